/*
 * Shares one Gson instance for writing any object and for reading JSON lists and maps of given
 * element classes.
 */
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON to and from objects, over Gson. Malformed JSON throws Gson's JsonSyntaxException.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonList(String json, Class<T> itemClass) {
        // TypeToken.getParameterized builds List<itemClass> at run time, so Gson makes items of
        // that class instead of generic maps; the cast is unchecked.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, itemClass).getType());
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> parseJsonMap(String json, Class<K> keyClass, Class<V> valueClass) {
        return (Map<K, V>) GSON.fromJson(json, TypeToken.getParameterized(Map.class, keyClass, valueClass).getType());
    }
}
