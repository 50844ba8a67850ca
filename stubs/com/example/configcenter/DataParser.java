// Stand-in for the config-center SDK (outside code): turns a config's key-values into its data class.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> data);
}
