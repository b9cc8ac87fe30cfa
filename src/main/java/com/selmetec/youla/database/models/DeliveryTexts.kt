/*
 * Turns the delivery_texts JSON object into ContentValues. A parser case keyed by "delivery_texts"
 * sets a delivery_texts flag and copies seven text and link strings, each stored under the column
 * name that getFieldName gives for its JSON key.
 */
package com.selmetec.youla.database.models

import android.content.ContentValues
import com.selmetec.youla.database.parser.Parser
import org.json.JSONObject

object DeliveryTexts {
    /**
     * These strings serve both as the JSON keys to read and as the input to getFieldName for the
     * columns written.
     */
    object FIELDS {
        val LINK_DELIVERY_ENABLED: String = "link_delivery_enabled"
        val LINK_DELIVERY_ENABLED_NAME: String = "link_delivery_enabled_name"
        val LINK_DELIVERY_DISABLED: String = "link_delivery_disabled"
        val LINK_DELIVERY_DISABLED_NAME: String = "link_delivery_disabled_name"
        val TEXT_DELIVERY_ENABLED: String = "text_delivery_enabled"
        val TEXT_DELIVERY_DISABLED: String = "text_delivery_disabled"
        val TEXT_DELIVERY_UNAVAILABLE: String = "text_delivery_unavailable"
    }

    @JvmField
    val parserCase: Parser.ParserCase = object: Parser.ParserCase() {
        override fun getCaseKey(): String {
            return "delivery_texts"
        }

        override fun parse(contentValues: ContentValues, json: Any) {
            // The cast throws ClassCastException if the value under this key is not a JSONObject.
            val jsonObject: JSONObject = json as JSONObject

            contentValues.put("delivery_texts", true)
            // optString yields an empty string when a key is missing, so all seven columns are
            // always written and never null.
            contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_ENABLED), jsonObject.optString(FIELDS.LINK_DELIVERY_ENABLED))
            contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_ENABLED_NAME), jsonObject.optString(FIELDS.LINK_DELIVERY_ENABLED_NAME))
            contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_DISABLED), jsonObject.optString(FIELDS.LINK_DELIVERY_DISABLED))
            contentValues.put(getFieldName(FIELDS.LINK_DELIVERY_DISABLED_NAME), jsonObject.optString(FIELDS.LINK_DELIVERY_DISABLED_NAME))
            contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_ENABLED), jsonObject.optString(FIELDS.TEXT_DELIVERY_ENABLED))
            contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_DISABLED), jsonObject.optString(FIELDS.TEXT_DELIVERY_DISABLED))
            contentValues.put(getFieldName(FIELDS.TEXT_DELIVERY_UNAVAILABLE), jsonObject.optString(FIELDS.TEXT_DELIVERY_UNAVAILABLE))
        }
    }
}
