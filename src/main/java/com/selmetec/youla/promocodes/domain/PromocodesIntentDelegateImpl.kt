/*
 * Implements the promocodes navigation by delegating: JSON actions go to AppRouter, support URLs
 * go to SupportHelper, and promocode entry goes to a PromocodeIntent.
 */
package com.selmetec.youla.promocodes.domain

import android.app.Activity
import android.content.Context
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.intent.PromocodeIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.utils.SupportHelper
import javax.inject.Inject
import org.json.JSONObject

class PromocodesIntentDelegateImpl @Inject constructor(
        private val appRouter: AppRouter,
        private val supportHelper: SupportHelper
) : PromocodesIntentDelegate {

    override fun openEnterPromocode(activity: Activity, requestCode: Int) {
        // This is PromocodeIntent, not PromocodesIntent. It is tagged with source PROMO_CODE_LIST
        // and started for a result with the caller's requestCode, so the activity must match that
        // code when the result arrives.
        PromocodeIntent()
                .withSourceScreen(SourceScreen.PROMO_CODE_LIST)
                .executeForResult(activity, requestCode)
    }

    override fun openFromJson(action: JSONObject) {
        // The route source is always the default screen, not the promocode list.
        appRouter.handleRouteJson(action, Source(Source.Screen.DEFAULT))
    }

    override fun openSupport(context: Context, url: String) {
        supportHelper.openUrl(url)
    }
}
