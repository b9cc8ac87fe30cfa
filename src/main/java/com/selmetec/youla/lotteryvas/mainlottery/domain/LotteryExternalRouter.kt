/*
 * Declares the navigation calls the lottery feature needs: product creation and choice, promotions
 * for a product id, and a web page by url.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import io.reactivex.Flowable

interface LotteryExternalRouter {
    fun showNewProductScreen(context: Context)
    fun showChooseProductScreen()
    fun showPromotionsScreen(activity: BaseActivity, productId: String)
    /**
     * Takes a result registry and lifecycle and returns a Flowable of UIEvent.
     */
    fun registerChooseProductActivityResult(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent>

    fun showWebView(context: Context, url: String)
}
