/*
 * Runs a translucent proxy screen that hands its launching intent to the injected
 * ProxyActivityManager. It finishes itself once work moves elsewhere: starting another activity,
 * hiding the full-screen loader and showing a loading error each call finish. While open, it
 * executes the VAS intent of each StartFlow promotion event with itself as the context.
 * createInfoIntent builds the explicit intents that open it.
 */
package com.selmetec.youla.main.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.feature.payments.VasFeature
import com.selmetec.youla.di.qualifier.pam.InfoActivityQ
import com.selmetec.youla.domain.PromotionServiceEvents
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.activity.TranslucentActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

@StabilityInferred(parameters = 0)
class InfoActivity : BaseActivity(),
    TranslucentActivity,
    HasAndroidInjector,
    VasFeature {
    @Inject
    lateinit var promotionServiceDelegate: PromotionServiceDelegate

    @Inject
    lateinit var vasFlowInteractor: VasFlowInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @InfoActivityQ
    @Inject
    lateinit var proxyActivityManager: ProxyActivityManager

    private fun subscribeToStartFlow(){
        addDisposable(vasFlowInteractor.promotionServiceDispose)
        // Only StartFlow events pass the filter. They are observed on the main scheduler so
        // execute runs on the UI thread, and the subscription is registered through addDisposable
        // like the line above.
        addDisposable(promotionServiceDelegate
            .getServiceEvents()
            .filter { it is PromotionServiceEvents.StartFlow }
            .cast(PromotionServiceEvents.StartFlow::class.java)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe {
                it.vasIntent.execute(this)
            })
    }

    override val enableDefaultOverlay: Boolean = false
    override val activity: InfoActivity
        get() = this

    /**
     * Every launch through this overload finishes this screen right after, so the proxy does not
     * stay behind the activity it started.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        class InfoActivityBundleException(message: String, cause: Throwable) : Exception(message, cause)

        // A broken saved state is rethrown with the intent action that started this screen
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            // When the intent has no action, the template prints null, giving "Invalid bundle,
            // created at null".
            throw InfoActivityBundleException("Invalid bundle, created at ${getIntent().getAction()}", e)
        }
        // Subscribing comes before checkIntent so the event listener is set up before intent
        // handling begins.
        subscribeToStartFlow()
        try {
            // Any Throwable from intent handling, Errors included, is logged and closes the screen
            // instead of propagating out of onCreate.
            proxyActivityManager.checkIntent(intent, referrer)
        } catch (e: Throwable) {
            Timber.e(e)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        proxyActivityManager.unSubscribe()
    }

    override fun hideFullScreenLoading() {
        super.hideFullScreenLoading()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The manager sees the result only after the base class has handled it, and it gets this
        // activity to act on.
        proxyActivityManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun displayLoadingError(throwable: Throwable) {
        super.displayLoadingError(throwable)
        finish()
    }

}

/**
 * Each nullable argument is added only when non-null. Leaving redirectToMain at its null default
 * omits the extra, which differs from putting false, and createInfoIntent(ctx, null, null) yields
 * an intent holding just the fixed action.
 */
fun createInfoIntent(
    context: Context,
    action: Action?,
    category: String?,
    redirectToMain: Boolean? = null
): Intent = Intent(context, InfoActivity::class.java)
    .setAction("vc21155")
    .apply { if (category != null) addCategory(category) }
    .apply { if (action != null) putExtra("yaction", action) }
    .apply { if (redirectToMain != null) putExtra("redirect_to_main", redirectToMain) }

/**
 * Extras are merged after the action, so a bundle that also holds a "yaction" key replaces the
 * action passed in.
 */
fun createInfoIntent(context: Context, action: Action, extras: Bundle?): Intent = Intent(
    context,
    InfoActivity::class.java
)
    .setAction("vc21155")
    .putExtra("yaction", action)
    .apply { if (extras != null) putExtras(extras) }
