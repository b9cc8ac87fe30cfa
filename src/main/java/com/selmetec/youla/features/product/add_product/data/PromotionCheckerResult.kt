package com.selmetec.youla.features.product.add_product.data

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the promotion check before a paid product is changed: whether the change
 * needs the user's confirmation, and the title and text of that confirmation.
 */
class PromotionCheckerResult(
    @SerializedName("need_confirm") val isNeedConfirm: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null
)
