/*
 * Turns filter route events into navigation. Category and filter screens go to an external router,
 * while range, select and location choices open one tracked dialog whose results are re-emitted on
 * a shared stream. No event has any effect until attachActivity supplies an activity, and each
 * branch quietly does nothing when that activity is gone or no longer alive. Opening a dialog
 * dismisses the previous one and cancels its result subscription. detachActivity cancels the
 * current subscription and drops the activity.
 */
package com.selmetec.youla.filters.domain.router

import com.selmetec.youla.impl.internal.domain.router.FastFilterExternalRouter
import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.filters.presentation.fragment.BaseFilterDialog
import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.filters.presentation.fragment.RangeFilterDialog
import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.utils.ktx.isAlive

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class FastFiltersRouter @Inject constructor(
    private val fastFiltersFragment: FastFiltersFragment,
    private val externalRouter: FastFilterExternalRouter
) : Consumer<YRouteEvent> {

    private val DIALOG_TAG = "filter_dialog"

    private var activity: FragmentActivity? = null
    private var dialog: BaseFilterDialog? = null

    private var filterDialogDisposable: Disposable? = null

    /**
     * Results from whichever dialog is open are pushed here. A PublishProcessor has no replay, so
     * only subscribers present at the moment of emission receive a result.
     */
    private val _processor: PublishProcessor<FilterDialogResult> = PublishProcessor.create()

    val processor: Flowable<FilterDialogResult> = _processor

    /**
     * Steps run in order: dismiss the old dialog, cancel its forwarding, then subscribe to and
     * show the new one. The old dialog is dismissed even when the activity check below fails.
     */
    private fun showDialog(newDialog: BaseFilterDialog) {
        dialog?.dismiss()
        filterDialogDisposable?.dispose()
        // With no live activity, the new dialog is neither subscribed nor shown, and `dialog`
        // keeps the old instance that was just dismissed.
        activity?.takeIf { it.isAlive() }?.also {
            // The subscription is kept so that the next showDialog or detachActivity can stop
            // forwarding this dialog's results.
            filterDialogDisposable = newDialog.result.subscribe {
                _processor.onNext(it)
            }
            newDialog.show(it.supportFragmentManager, DIALOG_TAG)

            dialog = newDialog
        }
    }

    /**
     * Routes the events no dialog needs to the external router, turns dialog events into a dialog
     * instance, and ignores all other events.
     */
    override fun accept(route: YRouteEvent) = when (route) {
        is FilterRouteEvent.FiltersCategory -> {
            activity?.takeIf { it.isAlive() }?.also {
                externalRouter.showFilterCategories(
                    it,
                    fastFiltersFragment,
                    route.category,
                    route.isFromStore,
                    route.storeId
                )
            }
            // `?.also` yields FragmentActivity?, so this Unit keeps the branch, and the whole
            // `when`, typed as Unit to match accept.
            Unit
        }
        is FilterRouteEvent.ChangeFilter -> {
            activity?.takeIf { it.isAlive() }?.also {
                externalRouter.showFilter(
                    it,
                    route.focusFieldId,
                    route.isFromStore,
                    route.storeId
                )
            }
            Unit
        }
        is FilterRouteEvent.ShowRangeDialog ->
            showDialog(
                RangeFilterDialog(
                    route.title,
                    route.showReset,
                    route.from,
                    route.to,
                    route.rangeType
                )
            )
        is FilterRouteEvent.ShowSelectDialog ->
            showDialog(
                SelectFilterDialog(
                    route.title,
                    route.noValues,
                    route.items
                )
            )

        is FilterRouteEvent.ShowLocationDialog -> showDialog(
            externalRouter.getLocationFilterDialog(
                route.title,
                route.selectableBubbleItems,
                route.extendedLocation
            )
        )
        else -> Unit
    }

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        // Only the result subscription ends; the dialog itself is not dismissed, so choices made
        // in it after detach are not forwarded.
        filterDialogDisposable?.dispose()
        this.activity = null
    }
}
