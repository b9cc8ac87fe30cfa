/*
 * Builds an intent with the INTENT_COPY_TO_CLIPBOARD action and a plain-text type that carries
 * text, a product id and a toast message. The with* setters return this so calls can chain, and a
 * launcher from the base class validates the values and then starts the intent.
 */
package com.selmetec.youla.presentation.intent

import android.content.Context
import android.content.Intent

class CopyIntent : YIntent() {

    private var toastMessage = ""
    private var extraText: String? = null
    private var productId: String? = null

    override fun fillUpAndValidateParameters() {
        // At least one of extraText or productId must be non-empty. Otherwise execute catches and
        // logs the IllegalArgumentException and returns false.
        if (extraText.isNullOrEmpty() && productId.isNullOrEmpty()) {
            throw IllegalArgumentException("Here should be extraText or productId")
        }
        params.putString(YIntent.ExtraKeys.TOAST_MSG, toastMessage)
        params.putString(Intent.EXTRA_TEXT, extraText)
        params.putString(YIntent.ExtraKeys.PRODUCT_ID, productId)
    }

    override fun getTargetIntent(context: Context): Intent =
        Intent()
            .apply {
                putExtra(YIntent.ExtraKeys.TOAST_MSG, toastMessage)
                putExtra(YIntent.ExtraKeys.PRODUCT_ID, productId)
                putExtra(Intent.EXTRA_TEXT, extraText)
                action = INTENT_COPY_TO_CLIPBOARD
                type = "text/plain"
            }

    /**
     * Goes straight to getTargetIntent, so neither the check above nor the params Bundle is
     * applied.
     */
    fun getCopyIntent(context: Context): Intent? = getTargetIntent(context)

    fun withExtraText(extraText: String): CopyIntent {
        this.extraText = extraText
        return this
    }

    fun withProductId(productId: String): CopyIntent {
        this.productId = productId
        return this
    }

    fun withToastMessage(toastMessage: String): CopyIntent {
        this.toastMessage = toastMessage
        return this
    }
}
