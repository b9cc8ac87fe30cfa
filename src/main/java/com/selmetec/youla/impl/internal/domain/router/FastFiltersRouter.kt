/*
 * Turns route events from the fast-filter screen into on-screen actions. It shows range,
 * salary-range and select dialogs, shows a category-suggestions bottom sheet, and hands the
 * location, category and full-filter screens to FastFilterExternalRouter. Results from its own
 * dialogs and from the location dialog are merged into one PublishProcessor, which callers read
 * through getProcessor. It tracks at most one dialog and one sheet, and closes the old one before
 * it shows a new one. Call attachActivity before events arrive; detachActivity closes whatever is
 * showing and drops the activity.
 */
package com.selmetec.youla.impl.internal.domain.router

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.base.design_resources.R as BaseR
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.presentation.fragment.BaseFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.impl.internal.presentation.fragment.RangeFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.SalaryRangeFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.SelectFilterDialog
import com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.createFilterCategorySuggestsBottomSheetFragment
import com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsInitData
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import timber.log.Timber

class FastFiltersRouter @Inject constructor(
    private val fastFiltersFragment: FastFiltersFragment,
    private val externalRouter: FastFilterExternalRouter
) : Consumer<RouteEvent> {

    /**
     * Set by attachActivity and cleared by detachActivity. Each path that shows something checks
     * it with isAlive first.
     */
    private var activity: FragmentActivity? = null

    private val dialogTag = "filter_dialog"

    /**
     * A PublishProcessor emits only to current subscribers, so a result sent while nobody
     * subscribes to getProcessor is not kept.
     */
    private val resultProcessor = PublishProcessor.create<FilterDialogResult>()
    /**
     * Exposed as a plain Flowable so callers can read results but cannot push their own.
     */
    private val results: Flowable<FilterDialogResult> = resultProcessor

    private var dialog: DialogFragment? = null
    private var bottomSheet: BottomSheetComponent? = null
    /**
     * Connects the current dialog's result stream to resultProcessor. It is disposed whenever that
     * dialog is replaced or the activity detaches.
     */
    private var resultSubscription: Disposable? = null
    private var pendingBottomSheet: BottomSheetComponent? = null

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * back and dismiss can throw a RuntimeException, for example an IllegalStateException after
     * the host has saved its state. The error is logged and both references are cleared in
     * finally. If back throws, dismiss is skipped for that call.
     */
    fun detachActivity() {
        try {
            bottomSheet?.back()
            dialog?.dismiss()
        } catch (error: RuntimeException) {
            Timber.e(error)
        } finally {
            dialog = null
            bottomSheet = null
        }
        resultSubscription?.dispose()
        this.activity = null
    }

    fun getProcessor(): Flowable<FilterDialogResult> = results

    /**
     * Clearing the field stops a later call, or detachActivity, from acting on a sheet that is
     * already closed.
     */
    private fun dismissBottomSheet() {
        bottomSheet?.let {
            it.back()
            bottomSheet = null
        }
    }

    /**
     * Any open sheet is closed first, so at most one is tracked. The non-null assertion relies on
     * accept having checked isAlive before this call.
     */
    private fun showCategorySuggestsSheet(route: FilterRouteEvent.OpenCategorySuggestsBottomSheet) {
        dismissBottomSheet()
        val selectedActivity = this.activity!!
        val initData = FilterCategorySuggestsInitData(
            route.suggestedCategories,
            route.category,
            route.isFromStore,
            route.storeId
        )

        val title = selectedActivity.getString(R.string.filter_pick_category_title)
        // Loads the shared close icon and tints it with the primary icon colour. The tint is
        // skipped when the drawable is null.
        fun getCloseIcon(context: Context): Drawable? {
            val drawable = context.getDrawableCompat(BaseR.drawable.ic_close)
            val header_view_icon_tint = BaseR.color.icon_primary
            drawable?.setTint(context.getColorCompat(header_view_icon_tint))
            return drawable
        }
        val headerData = BottomSheetHeaderData(
            getCloseIcon(context = selectedActivity),
            title
        )

        val content = BottomSheetComponent.Content(
            headerData,
            createFilterCategorySuggestsBottomSheetFragment(
                initData
            ),
            BottomSheetComponent.Size.WRAP_CONTENT
        )

        BottomSheetComponent().apply {
            // Closing through dismissBottomSheet clears the field the same way a
            // CloseCategorySuggestsBottomSheet event does.
            startOnClickListener = View.OnClickListener {
                dismissBottomSheet()
            }
        }.also {
            it.replace(content, BottomSheetComponent.Animation.PUSH)
            // The sheet goes into the fast-filters fragment's child manager, while showDialog uses
            // the activity's manager.
            val manager = fastFiltersFragment.childFragmentManager
            it.show(manager)
            bottomSheet = it
        }
    }

    /**
     * The previous dialog is dismissed and its subscription disposed even when the activity is not
     * alive. The new dialog is subscribed, shown under dialogTag and stored only when the activity
     * is alive.
     */
    private fun showDialog(newDialog: BaseFilterDialog) {
        dialog?.dismiss()
        resultSubscription?.dispose()

        if (activity.isAlive()) {
            // Each dialog result is re-emitted on resultProcessor, so getProcessor subscribers get
            // every dialog type through one stream.
            resultSubscription = newDialog.result
                .subscribe { result: FilterDialogResult ->
                    resultProcessor.onNext(result)
                }

            newDialog.show(activity!!.supportFragmentManager, dialogTag)
            dialog = newDialog
        }
    }

    /**
     * Event types not matched here are ignored. The three dialog branches skip the isAlive check
     * because showDialog makes it.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is FilterRouteEvent.FiltersCategory -> {
                if (activity.isAlive()) {
                    externalRouter.showFilterCategories(activity!!, fastFiltersFragment, route.initData)
                }
            }
            is FilterRouteEvent.OpenCategorySuggestsBottomSheet -> {
                if (activity.isAlive()) {
                    showCategorySuggestsSheet(route)
                }
            }
            is FilterRouteEvent.CloseCategorySuggestsBottomSheet -> {
                if (activity.isAlive()) {
                    dismissBottomSheet()
                }
            }
            is FilterRouteEvent.ChangeFilter -> {
                if (activity.isAlive()) {
                    externalRouter.showFilter(
                        activity!!,
                        route.focusFieldId,
                        route.source,
                        route.storeId,
                        route.suggestedCategories
                    )
                }
            }
            is FilterRouteEvent.ShowRangeDialog -> {
                showDialog(RangeFilterDialog(
                    route.title,
                    route.showReset,
                    route.showSearchCount,
                    route.from,
                    route.to,
                    route.rangeType
                ))
            }
            is FilterRouteEvent.ShowSalaryRangeDialog -> {
                showDialog(SalaryRangeFilterDialog
                    (
                    route.title,
                    route.showReset,
                    route.showSearchCount,
                    route.from,
                    route.to,
                    route.selectedSalaryType
                ))
            }
            is FilterRouteEvent.ShowSelectDialog -> {
                showDialog(SelectFilterDialog(
                    route.title,
                    route.showSearchCount,
                    route.noValues,
                    route.items
                ))
            }
            is FilterRouteEvent.ShowLocationDialog -> {
                if (activity.isAlive()) {
                    // Results are pushed with offer, not onNext. In RxJava 2, offer returns false
                    // and emits nothing when a subscriber has no outstanding request, so no
                    // backpressure error is signalled.
                    externalRouter.getLocationFilterDialog(
                        context = activity!!,
                        title = route.title,
                        applyButtonText = route.applyButtonText,
                        showSearchCounter = route.showSearchCount,
                        selectableBubbleItems = route.selectableBubbleItems,
                        extendedLocation = route.extendedLocation,
                        onDialogResult = { result: FilterDialogResult ->
                            resultProcessor.offer(result)
                        }
                    )
                }
            }
        }
    }
}
