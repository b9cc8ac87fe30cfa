/*
 * Drives the cashback offer dialog. load fetches the dialog info, optionally for one product. The
 * result and every later user action are reported as CashbackEvent items on a single
 * PublishSubject, which the screen reads through observe. A successful load stores the model, and
 * tryCashback reads it to either open the discounts screen or enable a single discount directly.
 * cancelDialog and tryCashback read the action saved by load, so load must run first.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import com.selmetec.youla.actions.CashbackBannerAction
import com.selmetec.youla.analitycs.helper.CashbackAnalytics
import com.selmetec.youla.models.AnalyticsData
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.cashback.CashbackDialogModel
import com.selmetec.youla.models.cashback.CashbackEvent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.services.DiscountsService
import com.selmetec.youla.services.PopupDialogService
import com.selmetec.youla.utils.rx.SchedulersTransformer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class CashbackBannerViewModel @Inject constructor(
    private val discountsService: DiscountsService,
    private val cashbackDialogService: PopupDialogService,
    private val workExecutor: Executor,
    private val analytics: CashbackAnalytics
) : ViewModel() {

    /**
     * Set by load. cancelDialog and tryCashback throw UninitializedPropertyAccessException if they
     * are called before it.
     */
    private lateinit var action: CashbackBannerAction

    /**
     * A PublishSubject does not replay, so an observer that subscribes after an event has been
     * emitted misses it. Subscribe to observe before calling load.
     */
    private val subject: PublishSubject<CashbackEvent> = PublishSubject.create()
    /**
     * Holds the last successfully loaded model. It stays null until a load succeeds, and until
     * then tryCashback only logs analytics.
     */
    private val dialogModel = AtomicReference<CashbackDialogModel>()
    private val compositeDisposable = CompositeDisposable()

    public fun observe(): Observable<CashbackEvent> = subject

    public fun load(action: CashbackBannerAction) {
        this.action = action
        val params = YParams()
        // Without a productId, the request is sent without a product_id parameter.
        action.productId?.let {
            params.add("product_id", it)
        }
        // Each call adds a new subscription and does not cancel earlier ones, so results from an
        // older load can still arrive.
        compositeDisposable.add(
            cashbackDialogService.loadCashbackDialogInfo(params)
                .compose(SchedulersTransformer.single2())
                .subscribe({ cbBannerLoadingSuccess(it) },
                    { cbBannerLoadingError(it) })
        )
    }

    public fun dismissDialog() {
        // The dismiss request runs on workExecutor, and its outcome, including errors, is ignored.
        // DialogDismissed is emitted immediately without waiting for the request.
        workExecutor.execute {
            cashbackDialogService.dismissCashbackDialog()
                .subscribe({}, {}) // dismiss no error handling
        }
        subject.onNext(CashbackEvent.DialogDismissed())
    }

    public fun cancelDialog() {
        // Logs the reminder button for the source saved by load, then emits BannerCancelled
        // without making any request.
        analytics.clickReminderDialogButton(action.source)
        subject.onNext(CashbackEvent.BannerCancelled())
    }

    public fun tryCashback() {
        analytics.clickTryDialogButton(action.source)
        dialogModel.get()?.let { model ->
            if (model.settings.isMultiple) {
                navigateToDiscountScreen(model.product)
            } else {
                enableDiscount(model.product)
            }
        }
    }

    private fun cbBannerLoadingSuccess(model: CashbackDialogModel) {
        // The model is stored before BannerLoaded is emitted, so an observer that reacts to the
        // event can already call tryCashback.
        dialogModel.set(model)
        subject.onNext(
            CashbackEvent.BannerLoaded(model)
        )
    }

    private fun cbBannerLoadingError(t: Throwable) {
        subject.onNext(
            CashbackEvent.BannerLoadingError(t)
        )
    }

    private fun enableDiscount(product: ProductEntity) {
        val id = product.id
        compositeDisposable.add(
            discountsService.enableSingleDiscount(id)
                .doOnSubscribe {
                    subject.onNext(
                        CashbackEvent.DiscountLoading()
                    )
                }
                .compose(SchedulersTransformer.single2())
                .subscribe({
                    // On success, the discount is recorded in analytics as applied from the popup,
                    // and then EnabledDiscount is emitted. A failure only emits DiscountError.
                    analytics.discountsApply(
                        SourceScreen.POPUP,
                        listOf(AnalyticsData.ProductDiscount(product))
                    )
                    subject.onNext(
                        CashbackEvent.EnabledDiscount()
                    )
                },
                    {
                        subject.onNext(CashbackEvent.DiscountError(it))
                    })
        )
    }

    private fun navigateToDiscountScreen(product: ProductEntity) {
        val id = product.id
        subject.onNext(
            CashbackEvent.DiscountScreenOpen(id)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the load and discount requests but leaves the subject open. The dismiss
        // request started in dismissDialog is not held here.
        compositeDisposable.clear()
    }
}
