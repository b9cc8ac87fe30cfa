/*
 * Prepares the launch of CreateProductActivity with an optional auth type, source screen and
 * category id in params. getTargetIntent also has a side effect: each call reports a create-ad
 * button press to AnalyticsManager.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.YApplication
import com.selmetec.youla.activities.product.CreateProductActivity
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.AuthType
import com.selmetec.youla.utils.ktx.isPaymentEnabled
import com.selmetec.youla.models.analytics.SourceScreen

class CreateProductIntent : YIntent() {

    private var authType: AuthType? = null
    private var sourceScreen: SourceScreen? = null
    private var categoryId: String? = null

    @Throws(IllegalArgumentException::class)
    override fun fillUpAndValidateParameters() {
        // Each optional value is written only when non-null; passing null to a with* method clears
        // an earlier value.
        authType?.let {
            params.putSerializable(ExtraKeys.AUTH_TYPE, it)
        }
        sourceScreen?.let { params.putParcelable(ExtraKeys.SOURCE_SCREEN, it) }
        // Under the key the current CreateProductIntent writes.
        categoryId?.let { params.putString("extra_category_id", it) }
    }

    /**
     * Every call sends the analytics event, so building the intent twice reports it twice. If the
     * account manager has no user, the payment flag sent is false.
     */
    public override fun getTargetIntent(context: Context): Intent {
        val app = YApplication.getApplication(context)
        val am = app.accountManager
        val user = am.user
        AnalyticsManager.SellerFlow.pressCreateAdButton(user?.isPaymentEnabled() ?: false)
        return Intent(context, CreateProductActivity::class.java)
    }

    fun withAuthType(authType: AuthType?): CreateProductIntent {
        this.authType = authType
        return this
    }

    fun withSourceScreen(sourceScreen: SourceScreen?): CreateProductIntent {
        this.sourceScreen = sourceScreen
        return this
    }

    fun withSelectedCategoryId(category: String?): CreateProductIntent {
        this.categoryId = category
        return this
    }
}
