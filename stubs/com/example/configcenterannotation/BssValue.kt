// Stand-in for the config-center SDK (outside code): the config key (and the field inside its JSON
// value) that a member of a config data class is read from.
package com.example.configcenterannotation

@Retention(AnnotationRetention.RUNTIME)
annotation class BssValue(val property: String, val key: String = "")
