/*
 * Supplies a ParserCase that flattens a JSON object of delivery links and texts into
 * ContentValues. Each FIELDS constant is both the JSON key that is read and, through getFieldName,
 * the base of the column name that is written.
 */
package com.selmetec.youla.base.database.api.model

import android.content.ContentValues
import com.selmetec.youla.base.database.api.utils.ParserCase
import kotlin.jvm.JvmField
import org.json.JSONObject

class DeliveryTexts {
    object FIELDS {
        const val LINK_DELIVERY_ENABLED = "link_delivery_enabled"
        const val LINK_DELIVERY_ENABLED_NAME = "link_delivery_enabled_name"
        const val LINK_DELIVERY_DISABLED = "link_delivery_disabled"
        const val LINK_DELIVERY_DISABLED_NAME = "link_delivery_disabled_name"

        const val TEXT_DELIVERY_ENABLED = "text_delivery_enabled"
        const val TEXT_DELIVERY_DISABLED = "text_delivery_disabled"
        const val TEXT_DELIVERY_UNAVAILABLE = "text_delivery_unavailable"

    }

    companion object {
        @JvmField
        val parserCase = object : ParserCase() {
            override fun parse(contentValues: ContentValues, json: Any?) {
                // Null or non-object input returns at once, leaving contentValues untouched, so
                // the delivery_texts flag stays unset.
                val obj = json as? JSONObject ?: return
                // The flag is set to true whenever an object arrives, even if none of the keys
                // below are present in it.
                contentValues.put("delivery_texts", true)
                // optString gives an empty string for a missing key, so every one of the seven
                // columns is always written, never left out or null.
                contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_ENABLED), obj.optString(FIELDS.LINK_DELIVERY_ENABLED))
                contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_ENABLED_NAME), obj.optString(FIELDS.LINK_DELIVERY_ENABLED_NAME))
                contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_DISABLED), obj.optString(FIELDS.LINK_DELIVERY_DISABLED))
                contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_DISABLED_NAME), obj.optString(FIELDS.LINK_DELIVERY_DISABLED_NAME))

                contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_ENABLED), obj.optString(FIELDS.TEXT_DELIVERY_ENABLED))
                contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_DISABLED), obj.optString(FIELDS.TEXT_DELIVERY_DISABLED))
                contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_UNAVAILABLE), obj.optString(FIELDS.TEXT_DELIVERY_UNAVAILABLE))
            }

            // The case key is the same string as the flag column written in parse.
            override fun getCaseKey(): String = "delivery_texts"
        }
    }
}
