/*
 * Shows the cashback discount dialog, or else the daily bonus popup, when show is called for a
 * banner action. show first drops the action from alertManager and may stop early while an earlier
 * load is still running. It then subscribes to the banner view model's events under the key
 * vm_disposable and loads the current user once under data_load. The user's options decide whether
 * the view model loads the banner, and its events then drive the dialog, full-screen loading,
 * toasts and the discount screen. clearOnDetach disposes both subscriptions and dismisses the
 * dialog that calls share.
 */
package com.selmetec.youla.models.cashback

import com.selmetec.youla.R
import com.selmetec.youla.actions.CashbackBannerAction
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.helper.CashbackAnalytics
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.bonuses.DailyBonusDelegate
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.DiscountManagementIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.UserOptions
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.views.dialog.CashbackDialog
import com.selmetec.youla.vm.CashbackBannerViewModel
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class AlertDataHandler @Inject constructor(
    private val accountManager: YAccountManager,
    private val abConfigProvider: AbConfigProvider,
    private val imageLoader: ImageLoaderProvider,
    private val dailyBonusDelegate: DailyBonusDelegate,
    val viewModelFactory: ViewModelFactory<CashbackBannerViewModel>
) {
    private val compositeDisposablesMap: CompositeDisposablesMap = CompositeDisposablesMap()
    private val mAnalytics: CashbackAnalytics = CashbackAnalytics(YTracker.getInstance())
    /**
     * Must be assigned before show is called, since show calls clearAction on it first, and a
     * lateinit read before assignment throws.
     */
    lateinit var alertManager: AppAlertManager

    /**
     * Built on the first BannerLoaded event with that call's activity, then reused by later calls
     * until clearOnDetach sets it back to null.
     */
    private var dialog: CashbackDialog? = null
    /**
     * Last data load started by show and whether it is still running: set to true on subscribe and
     * to false on success or error, then read at the start of the next show.
     */
    private val loading: AtomicReference<LoadingModel> = AtomicReference()
    fun show(yActivity: YActivity, action: CashbackBannerAction) {
        alertManager.clearAction(action)
        dailyBonusDelegate.attachActivity(yActivity)
        // Example: a PUSH-sourced load still in progress makes this call return without
        // subscribing, while a finished load, or a load from another source, lets this call go on.
        val value: LoadingModel? = loading.get()
        if (value != null) {
            val actionSource: SourceScreen = value.action.source
            // A load started from a push, webview or deeplink is still running
            if (value.isLoading) {
                if (actionSource === SourceScreen.PUSH
                    || actionSource === SourceScreen.WEBVIEW
                    || actionSource === SourceScreen.WEBVIEW_POST
                    || actionSource === SourceScreen.DEEPLINK
                ) {
                    return
                }
            }
        }
        val showBonusesPopup: Boolean = abConfigProvider.provideAbTestConfig()
            .tests
            .showDailyBonusPopup
        val sourceScreen: SourceScreen = action.source
        val bannerViewModel: CashbackBannerViewModel = ViewModelRequest(
            viewModelFactory, CashbackBannerViewModel::class.java
        ).of(yActivity) as CashbackBannerViewModel
        compositeDisposablesMap.put(
            "vm_disposable",
            bannerViewModel.observe()
                .compose(SchedulersTransformer.observable2())
                .subscribe(object : Consumer<CashbackEvent> {
                    override fun accept(cashbackEvent: CashbackEvent) {
                        val type: CashbackEvent.Type = cashbackEvent.type
                        if (type == CashbackEvent.Type.CB_BANNER_LOADED) {
                            val model: CashbackDialogModel =
                                (cashbackEvent as CashbackEvent.BannerLoaded).component1()
                            if (dialog == null) {
                                dialog = CashbackDialog(yActivity, imageLoader)
                            }
                            val shownDialog: CashbackDialog? = dialog
                            // A dialog already on screen is left alone, so a repeated BannerLoaded
                            // event does not show it a second time.
                            if (shownDialog != null && !shownDialog.isShowing()) {
                                // An unauthorised account gets neither the dialog nor the
                                // analytics event.
                                if (!accountManager.isAuthorised()) {
                                    return
                                }
                                mAnalytics.showDialog(sourceScreen)
                                shownDialog.show(model)
                            }
                        } else if (type == CashbackEvent.Type.CB_DISCOUNT_ENABLED) {
                            yActivity.hideFullScreenLoading()
                            val activity: YActivity = yActivity
                            activity.showToast(activity.getString(R.string.cashback_discount_enabled))
                        } else if (type == CashbackEvent.Type.CB_DISCOUNT_ENABLING_ERROR) {
                            yActivity.hideFullScreenLoading()
                            yActivity.displayError((cashbackEvent as CashbackEvent.DiscountError).error)
                        } else if (type == CashbackEvent.Type.CB_DISCOUNT_SCREEN_OPEN) {
                            yActivity.hideFullScreenLoading()
                            val productId: String? = (cashbackEvent as CashbackEvent.DiscountScreenOpen).productId
                            val discountIntent = DiscountManagementIntent(sourceScreen)
                            discountIntent.withProductId(productId)
                            discountIntent.execute(yActivity)
                        } else if (type == CashbackEvent.Type.CB_DISCOUNT_LOADING) {
                            // Shown on CB_DISCOUNT_LOADING; the enabled, enabling error, screen
                            // open, banner close and banner loading error events all hide it
                            // again.
                            yActivity.showFullScreenLoading()
                        } else if (type == CashbackEvent.Type.CB_BANNER_CLOSE) {
                            yActivity.hideFullScreenLoading()
                        } else if (type == CashbackEvent.Type.CB_BANNER_LOADING_ERROR) {
                            yActivity.hideFullScreenLoading()
                            // The action itself decides whether a failed banner load still opens
                            // the discount management screen.
                            if (action.goToDiscountScreenOnError()) {
                                DiscountManagementIntent(sourceScreen).execute(yActivity)
                            }
                        }
                    }
                })
        )
        // Takes only the first user value, and loading is marked true on subscribe and false once
        // that value or an error arrives.
        compositeDisposablesMap.put(
            "data_load",
            accountManager.getUserObservable(null)
                .compose(SchedulersTransformer.flowable())
                .doOnSubscribe { loading.set(LoadingModel(action, true)) }
                .firstOrError()
                .doOnSuccess { loading.set(LoadingModel(action, false)) }
                .doOnError { loading.set(LoadingModel(action, false)) }
                .subscribe(object : Consumer<LocalUser> {
                    override fun accept(localUser: LocalUser) {
                        var showDiscountPopup = false
                        // An anonymous user never gets the discount popup, and for other users
                        // forceLoad overrides a false isDiscountPopup. Example: an anonymous user
                        // with the bonus flag on sees only the daily bonus popup.
                        if (!localUser.isAnonymous) {
                            val userOptions: UserOptions = localUser.options
                            showDiscountPopup = userOptions.isDiscountPopup
                                    || action.isForceLoad()
                        }
                        if (showDiscountPopup) {
                            bannerViewModel.load(action)
                        } else if (showBonusesPopup) {
                            dailyBonusDelegate.showDialog()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(th: Throwable) {
                        // A failed user load skips both popups and, if the action asks for it,
                        // opens the discount screen with PUSH as the source.
                        if (action.goToDiscountScreenOnError()) {
                            DiscountManagementIntent(SourceScreen.PUSH).execute(yActivity)
                        }
                    }
                })
        )
    }

    /**
     * Call when the activity detaches, so the next show builds a new dialog with its own activity.
     */
    fun clearOnDetach() {
        dailyBonusDelegate.clear()
        compositeDisposablesMap.clearAll()
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }
}
