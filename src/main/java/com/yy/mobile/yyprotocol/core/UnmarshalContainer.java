/*
 * Each reader pops a Uint32 element count and then that many elements, appending them to the
 * caller's container, which is not cleared first. Nested maps recurse through
 * unmarshalMapStringString, so the bytes must follow exactly the writer's order, or later pops
 * read the wrong fields.
 */
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads containers that MarshalContainer's layout wrote (a Uint32 count, then the elements) into
 * the container given.
 */
public class UnmarshalContainer {

    public static void unmarshalColString(Unpack up, Collection<String> col) {
        // The count is read as unsigned through longValue, so a count with the top bit set loops
        // until the buffer underflows rather than skipping. A count of 0 adds nothing, and a Set
        // given as the collection collapses duplicates.
        for (long i = up.popUint32().longValue(); i > 0; i--) {
            col.add(up.popString());
        }
    }

    public static void unmarshalMapStringString(Unpack up, Map<String, String> map) {
        for (long i = up.popUint32().longValue(); i > 0; i--) {
            // Among duplicate keys, the later value replaces the earlier one.
            String key = up.popString();
            map.put(key, up.popString());
        }
    }

    public static void unmarshalMapStringMapStringString(Unpack up, Map<String, Map<String, String>> map) {
        for (long i = up.popUint32().longValue(); i > 0; i--) {
            String key = up.popString();
            // Each outer key gets its own new HashMap, filled by the nested read before it is
            // stored.
            Map<String, String> value = new HashMap<>();
            unmarshalMapStringString(up, value);
            map.put(key, value);
        }
    }

    public static void unmarshalColMapStringString(Unpack up, Collection<Map<String, String>> col) {
        for (long i = up.popUint32().longValue(); i > 0; i--) {
            Map<String, String> value = new HashMap<>();
            unmarshalMapStringString(up, value);
            col.add(value);
        }
    }
}
