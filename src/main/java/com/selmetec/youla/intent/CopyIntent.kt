/*
 * Builds an implicit intent with a custom copy-to-clipboard action and plain-text type that
 * carries the text, product id and toast message. The same three values also go into params once
 * validation passes.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

class CopyIntent : YIntent() {

    private var extraText: String? = null
    private var productId: String? = null
    /**
     * Defaults to an empty string, so TOAST_MSG is always present even without withToastMessage.
     */
    private var toastMessage: String = ""

    override fun fillUpAndValidateParameters() {
        // At least one of extraText or productId must be non-empty. For example, a CopyIntent that
        // only had withToastMessage called throws here.
        if (extraText.isNullOrEmpty() && productId.isNullOrEmpty()) {
            throw IllegalArgumentException("Here should be extraText or productId")
        }

        params.putString(ExtraKeys.TOAST_MSG, toastMessage)
        params.putString(Intent.EXTRA_TEXT, extraText)
        params.putString(ExtraKeys.PRODUCT_ID, productId)
    }

    override fun getTargetIntent(context: Context): Intent {
        // No component is set, so the intent resolves only through its action and type.
        return Intent().apply {
            putExtra(ExtraKeys.TOAST_MSG, toastMessage)
            putExtra(ExtraKeys.PRODUCT_ID, productId)
            putExtra(Intent.EXTRA_TEXT, extraText)
            action = "com.selmetec.youla.CopyToClipBoard"
            type = "text/plain"
        }
    }

    /**
     * A public wrapper that returns exactly what getTargetIntent builds.
     */
    fun getCopyIntent(context: Context): Intent {
        return getTargetIntent(context)
    }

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
