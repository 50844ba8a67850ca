/*
 * Converts ActionInfo values to and from JSON objects that carry an integer "type" tag, with
 * GotoAction also carrying its "uri". serialize picks the tag from the runtime subtype, and
 * deserialize maps the tag back to a subtype. A GotoAction or MenuAction therefore comes back from
 * a round trip as the same subtype.
 */
package com.yy.mobile.ui.home

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MenuInfoParser : JsonDeserializer<ActionInfo>, JsonSerializer<ActionInfo> {

    companion object {

        /**
         * These are the tag values written into "type". deserialize turns any value other than 1
         * or 2 into NoAction.
         */
        const val TYPE_NO_ACTION = 0
        const val TYPE_GOTO_ACTION = 1
        const val TYPE_MENU_ACTION = 2
    }

    override fun serialize(
            src: ActionInfo?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        // A null source is written as JSON null instead of an object.
        if (src == null) {
            return JsonNull.INSTANCE
        }

        // Only GotoAction writes a payload. Every other subtype but MenuAction is written as
        // TYPE_NO_ACTION and so reads back as NoAction.
        return when (src) {
            is GotoAction -> {
                JsonObject().apply {
                    addProperty("type", TYPE_GOTO_ACTION)
                    addProperty("uri", src.uri)
                }
            }
            is MenuAction -> JsonObject().apply { addProperty("type", TYPE_MENU_ACTION) }
            else -> {
                JsonObject().apply {
                    addProperty("type", TYPE_NO_ACTION)
                }
            }
        }
    }

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ActionInfo {
        // Null input, or an object with no "type", falls through to NoAction. Gson's asJsonObject
        // throws when the element is not an object.
        val jsonObject = json?.asJsonObject
        return when (jsonObject?.get("type")?.asInt) {
            // If "uri" is absent, this builds GotoAction(null).
            TYPE_GOTO_ACTION -> GotoAction(jsonObject.get("uri")?.asString)
            // MenuAction carries no payload, so a fresh instance stands in for whatever was
            // written.
            TYPE_MENU_ACTION -> MenuAction()
            else -> NoAction
        }
    }
}
