/*
 * A translucent activity that takes the intent it was launched with and passes it to
 * ProxyActivityManager, then closes itself once that work leads somewhere. It listens for
 * promotion-service StartFlow events and runs their VAS intent against this activity. Several
 * exits end it: a failed intent check, hiding the full-screen loader, a loading error, or starting
 * any other activity. Activity results are forwarded to the proxy manager, and its subscriptions
 * are released in onDestroy.
 */
package com.selmetec.youla.activities.info

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.VasFeature
import com.selmetec.youla.domain.PromotionServiceEvents
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.proxy.ProxyActivityManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

class InfoActivity : YActivity(), TranslucentActivity, HasAndroidInjector, VasFeature {

    @Inject
    lateinit var proxyActivityManager: ProxyActivityManager

    @Inject
    lateinit var promotionServiceDelegate: PromotionServiceDelegate

    @Inject
    lateinit var vasFlowInteractor: VasFlowInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        subscribe()
        // Any Throwable from checking the intent is logged and ends the activity, so a bad launch
        // intent never leaves an empty translucent screen open.
        try {
            proxyActivityManager.checkIntent(intent)
        } catch (e: Throwable) {
            Timber.e(e)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        proxyActivityManager.unSubscribe()
    }

    /**
     * Results of activities launched during the flow go back to the proxy manager, which receives
     * this activity as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        proxyActivityManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun hideFullScreenLoading() {
        super.hideFullScreenLoading()
        finish()
    }

    override fun displayLoadingError(e: Throwable) {
        super.displayLoadingError(e)
        finish()
    }

    /**
     * Every launch from here also finishes this activity, so after it hands off to the next
     * screen, pressing back does not return to it.
     */
    override fun startActivity(inIntent: Intent) {
        super.startActivity(inIntent)
        finish()
    }

    private fun subscribe() {
        addDisposable(
                vasFlowInteractor.promotionServiceDispose
        )

        // Only StartFlow events pass the filter. The cast then gives typed access to vasIntent,
        // and transform applies the schedulers from SchedulersFactory before the intent runs with
        // this activity.
        addDisposable(promotionServiceDelegate.serviceEvents
                .filter { it is PromotionServiceEvents.StartFlow }
                .cast(PromotionServiceEvents.StartFlow::class.java)
                .transform(schedulersFactory)
                .subscribe { it.vasIntent.execute(this) }
        )
    }
}
