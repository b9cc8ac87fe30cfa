/*
 * Attachment data for a story: optional button text, an optional route as an org.json JSONObject,
 * and optional typed data. Gson fills the product case through the SerializedName keys, so
 * renaming a Kotlin property does not change the JSON key it reads.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
data class StoryAttach(val buttonText: String?,
                       val routeJson: JSONObject?,
                       val data: AttachmentData?) {

    sealed class AttachmentData {
        /**
         * Gson can leave productName and price null despite their non-null types if those keys are
         * missing.
         */
        @Keep
        data class ProductAttachment(@SerializedName("product_id")
                                     val productId: String?,
                                     @SerializedName("title")
                                     val productName: String,
                                     @SerializedName("price")
                                     val price: String,
                                     @SerializedName("old_price")
                                     val oldPrice: String?,
                                     @SerializedName("discount_text")
                                     val discount: String?) : AttachmentData()
    }
}
