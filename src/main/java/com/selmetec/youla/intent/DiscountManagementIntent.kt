/*
 * Opens the discount management screen. It always passes the source screen, and passes a product
 * id only when one was set through the chainable withProductId.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.cashback.DiscountManagementActivity
import com.selmetec.youla.models.analytics.SourceScreen

class DiscountManagementIntent(private val source : SourceScreen) : YIntent() {

    private var productId: String? = null

    override fun fillUpAndValidateParameters() {
        params.putParcelable(YIntent.ExtraKeys.SOURCE_SCREEN, source)
        // A null product id leaves the key out rather than storing null under it.
        productId?.let {
            params.putString(YIntent.ExtraKeys.PRODUCT_ID, it)
        }
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, DiscountManagementActivity::class.java)
    }

    fun withProductId(productId: String?) : DiscountManagementIntent{
        this.productId = productId
        return this
    }
}
