/*
 * Branding JSON keys plus a Parser case that copies a branding JSON object into the branding_image
 * and branding_rating ContentValues columns.
 */
@file:JvmName("ProductBrandingEntityKt")

package com.selmetec.youla.models.entity

import android.content.ContentValues
import com.selmetec.youla.database.parser.Parser
import org.json.JSONObject

const val PRODUCT_BRANDING_IMAGE_URL = "image_url"
const val PRODUCT_BRANDING_RATING = "rating"

val brandingEntityParserCase = object : Parser.ParserCase() {

    override fun parse(contentValues: ContentValues, json: Any) {
        // Throws ClassCastException if the branding value is not a JSONObject.
        json as JSONObject
        contentValues.put("branding_image", json.optString(PRODUCT_BRANDING_IMAGE_URL))
        // optDouble gives NaN when rating is missing or not numeric, and that NaN is stored as is.
        contentValues.put("branding_rating", json.optDouble(PRODUCT_BRANDING_RATING))
    }

    // The key that ties this case to the branding field in Parser.
    override fun getCaseKey(): String = "branding"
}
