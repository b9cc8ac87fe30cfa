/*
 * Carries out promotions navigation by handing work to AppRouter, SupportHelper and
 * PromocodeIntent, keeping Android routing details out of the activity.
 */
package com.selmetec.youla.promociones.delegate

import android.app.Activity
import android.content.Context
import com.selmetec.youla.intent.PromocodeIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.support.SupportLinkProvider
import javax.inject.Inject
import org.json.JSONObject

class PromocionesIntentDelegateImpl @Inject constructor(
        private val appRouter: AppRouter,
        private val supportLinkProvider: SupportLinkProvider
) : PromocionesIntentDelegate {

    override fun openEnterPromoCodeScreen(activity: Activity, requestCode: Int) {
        val intent = PromocodeIntent()
        // Marks the promo code screen as opened from the promo code list.
        intent.withSourceScreen(SourceScreen.PROMO_CODE_LIST)
        // Started for a result, so the outcome comes back to the activity's onActivityResult under
        // the same requestCode.
        intent.executeForResult(activity, requestCode)
    }

    override fun openFromJson(action: JSONObject) {
        appRouter.handleRouteJson(action, 0)
    }

    override fun openSupport(context: Context, url: String) {
        // A new SupportHelper is built for each call around the given context.
        SupportHelper(context, supportLinkProvider).openUrl(url)
    }
}
