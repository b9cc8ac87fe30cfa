/*
 * Provides a top-level ParserCase that copies a branding JSON object's image URL and rating into
 * ContentValues as branding_image and branding_rating.
 */
package com.selmetec.youla.base.database.api.model

import android.content.ContentValues
import com.selmetec.youla.base.database.api.utils.ParserCase
import org.json.JSONObject

const val PRODUCT_BRANDING_RATING = "rating"
const val PRODUCT_BRANDING_IMAGE_URL = "image_url"

val brandingEntityParserCase = object: ParserCase() {
    override fun parse(contentValues: ContentValues, json: Any?) {
        // Any input that is not a JSONObject, null included, leaves contentValues unchanged.
        if (json is JSONObject) {
            contentValues.put("branding_image",
                json.optString(PRODUCT_BRANDING_IMAGE_URL)
            )

            // optDouble returns NaN when the rating is missing or not numeric, and that NaN is
            // what gets stored.
            contentValues.put("branding_rating",
                json.optDouble(PRODUCT_BRANDING_RATING)
            )
        }
    }

    override fun getCaseKey(): String = "branding"
}
