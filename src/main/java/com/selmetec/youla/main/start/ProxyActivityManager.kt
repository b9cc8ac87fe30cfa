/*
 * Routes an intent received by the proxy start screen down one of three paths: copying text to the
 * clipboard, redirecting a "youla"-scheme view link to the main screen, or turning the intent into
 * an Action that ProxyActionHandler opens. The Rx work runs on the work scheduler and delivers its
 * result on the main scheduler. Each subscription is stored under a fixed key in the disposables
 * map from DisposableDelegateImpl. The owner should call unSubscribe when it goes away so that
 * those subscriptions are cleared.
 */
package com.selmetec.youla.main.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.requireStringExtra
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ClipboardCallback
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.social.share.Sharer
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber

const val SCHEME_YOULA = "youla"

@StabilityInferred(parameters = 0)
class ProxyActivityManager(
    private val appRouter: YAppRouter,
    private val sharers: Map<@JvmSuppressWildcards String, Sharer>,
    private val appLinkDataFabric: AppLinkDataFabric,
    private val productsRepository: ProductsRepository,
    private val proxyActionHandler: ProxyActionHandler,
    private val callback: ClipboardCallback,
    private val schedulersFactory: SchedulersFactory
) : DisposableDelegate by DisposableDelegateImpl() {

    private var sharerKey: String? = null

    private fun openAsAction(
        intent: Intent,
        activityReferrer: Uri?
    ) {
        // Если в интенте есть Action, сразу его открываем
        val action = intent.getParcelableExtra<Action>("yaction")
        // A ready Action passed in the "yaction" extra is handled directly, with no link parsing.
        if (action != null) {
            proxyActionHandler.handleAction(action)
        } else {
            // Строим Action из intent и информации о реферере
            disposables["openAsAction"] = appLinkDataFabric.buildAppLinkData(intent, activityReferrer)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    proxyActionHandler.handleAction(it.action)
                }, {
                    // If building the link data fails, the error is logged and the router falls
                    // back to tryToGetInApp instead of opening an Action.
                    Timber.e(it)
                    appRouter.tryToGetInApp()
                })
        }
    }

    private fun redirectYoulaLink(intent: Intent) {
        // The link's data string is taken out of the router's handledUris before the redirect, so
        // the router does not keep this URI among those it has already handled.
        appRouter.handledUris.remove(intent.dataString)
        proxyActionHandler.redirectDeepLinkToMain(intent)
    }

    private fun copyIntentTextToClipboard(intent: Intent) {
        // A missing EXTRA_TEXT becomes an empty string, which the error branch below relies on.
        val intentText: String = intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        val productId = intent.getStringExtra("y_extra_key_prid")
        val toastMsg = intent.requireStringExtra("y_extra_key_toast_msg")
        callback.showLoading()
        disposables["intentCopy"] = Single.just(intentText)
            .zipWith(productId?.let {
                productsRepository.getProductEntity(it)
                    .map(ProductEntity::shareUrl)
            } ?: Single.just(""),
                BiFunction<String, String, String> { s1, s2 -> if (s2.isBlank()) s1 else s2 })
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ text: String ->
                callback.copyTextToClipboard(text, toastMsg)
            }, { e: Throwable ->
                Timber.e(e)
                // If the product lookup fails, the intent text is copied instead. If there is no
                // text either, the activity is finished.
                if (intentText.isEmpty()) {
                    callback.finishActivity()
                } else {
                    callback.copyTextToClipboard(intentText, toastMsg)
                }
            })
    }

    /**
     * The clipboard action is checked first, so a copy intent never reaches the link handling.
     * Every other intent is either a youla-scheme redirect or is resolved into an Action.
     */
    fun checkIntent(intent: Intent, activityReferrer: Uri? = null) = when (intent.action) {
        "com.selmetec.youla.CopyToClipBoard" -> copyIntentTextToClipboard(intent)
        else -> when {
            isYoulaSchemeLink(intent) -> redirectYoulaLink(intent)
            else -> openAsAction(
                intent = intent,
                activityReferrer = activityReferrer
            )
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity result goes only to the sharer stored under sharerKey. If no such entry
        // exists, the result is ignored.
        sharers[sharerKey]?.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun unSubscribe() = with(this) { clearAll() }
}

/**
 * Returns true only for ACTION_VIEW with the scheme exactly "youla". An intent with no data gives
 * false.
 */
fun isYoulaSchemeLink(i: Intent): Boolean =
    Intent.ACTION_VIEW == i.action && SCHEME_YOULA == i.data?.scheme
