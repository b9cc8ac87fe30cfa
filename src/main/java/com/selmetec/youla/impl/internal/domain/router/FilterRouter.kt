/*
 * Turns filter-screen route events into Android navigation: fragment transactions, activity
 * launches and dialogs on the attached activity, or calls into the external router for the
 * location, subway, select-dialog and field-select screens. The host calls attachActivity before
 * events arrive and detachActivity when it goes away. Between those calls the activity field is
 * the shared state, and the handlers that use it read it into a local and check isAlive first.
 * User choices made in dialogs, or returned by the salary-type launcher, come back as
 * FilterUiEvent posts on the activity, which serves as the events delegate.
 */
package com.selmetec.youla.impl.internal.domain.router

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.impl.dependencies.FilterExternalRouter
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivityResultContract
import com.selmetec.youla.impl.internal.presentation.activity.createFilterPickCategoryIntent
import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer
import java.util.Stack
import javax.inject.Inject

/**
 * Implements RxJava's Consumer, so a stream of RouteEvent can be subscribed straight to accept.
 */
internal class FilterRouter @Inject constructor(
    private val externalRouter: FilterExternalRouter
) : Consumer<RouteEvent> {

    private var activity: BaseActivity? = null
    private var salaryTypeLauncher: ActivityResultLauncher<SalaryType?>? = null

    /**
     * Derived from activity on every read rather than stored, so callbacks that fire after
     * detachActivity find null and post nothing.
     */
    private val eventsDelegate: EventsDelegate?
        get() = activity

    /**
     * Attaches the external router to the same activity, so both routers target one host until
     * detachActivity.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        externalRouter.attachActivity(activity)
        // AndroidX requires registerForActivityResult before the activity is started, so this must
        // be attached early, such as from onCreate; a null salary type from the contract posts no
        // event.
        salaryTypeLauncher = activity.registerForActivityResult(
            SelectSalaryTypeActivityResultContract()
        ) { salaryType -> salaryType?.let { eventsDelegate?.postEvent(FilterUiEvent.SalaryTypeSelected(it)) } }
    }

    /**
     * After this, handlers that check the activity do nothing, and salary launches through the
     * null launcher are skipped.
     */
    fun detachActivity() {
        activity = null
        salaryTypeLauncher = null
        externalRouter.detachActivity()
    }

    /**
     * Route events not listed here, including other RouteEvent kinds, fall through to Unit and are
     * ignored.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is FilterRouteEvent.ShowFilterFragment -> showFilterFragment()
            is FilterRouteEvent.ShowCategories -> showCategories(route)
            is FilterRouteEvent.ShowLocationFragment -> showLocationFragment(route)
            is FilterRouteEvent.ShowPickerDialog -> showPickerDialog(route)
            is FilterRouteEvent.ShowLocationList -> showLocationList()
            is FilterRouteEvent.ShowAddressSubwayActivity -> showAddressSubwayActivity(route)
            is FilterRouteEvent.ShowSelectDialogFragment -> showSelectDialogFragment(route)
            is FilterRouteEvent.ShowFieldSelectActivity -> showFieldSelectActivity(route)
            is FilterRouteEvent.ShowAlertDialog -> showAlertDialog(route)
            is FilterRouteEvent.FinishWithCancelResult -> finishWithCancelResult(route)
            is FilterRouteEvent.ShowConfirmResetFilterDialog -> showConfirmResetDialog()
            is FilterRouteEvent.ShowSalarySelectActivity -> showSalarySelectActivity(route)
            is BaseRouteEvent.Close -> handleClose()
            else -> Unit
        }
    }

    /**
     * Holds fragment back-stack tags; handleClose pops one per close before falling back to the
     * activity's back handling.
     */
    private val fragmentTagStack = Stack<String>()

    private fun showFilterFragment() {
        // Copying to a local means the check and the use see the same instance even if activity is
        // cleared in between.
        val localActivity = activity
        if (localActivity.isAlive()) {
            val fragment: Fragment = FilterFragment()
            localActivity!!.supportFragmentManager.beginTransaction().run {
                setCustomAnimations(0, 0, 0, 0) // removes animation
                replace(android.R.id.content, fragment, "filters.fragment")
                // commitAllowingStateLoss avoids the exception a plain commit throws after state
                // is saved, at the cost of losing this transaction if the activity is later
                // restored.
                commitAllowingStateLoss()
            }
            // Runs the transaction now, so the FilterFragment is in place by the time this method
            // returns.
            localActivity.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showCategories(showCategories: FilterRouteEvent.ShowCategories) {
        val localActivity = activity
        if (localActivity.isAlive()) {
            // The result goes to the activity's onActivityResult under request code 3001, not
            // through this router.
            localActivity!!.startActivityForResult(
                createFilterPickCategoryIntent(localActivity, showCategories.initData),
                3001
            )
        }
    }

    private fun showLocationFragment(event: FilterRouteEvent.ShowLocationFragment) {
        externalRouter.showLocation(
            event.title,
            event.applyButtonText,
            event.showSearchCounter,
            event.radiusList,
            event.addNewAddress,
            event.startLocation,
            event.isDialog
        )
    }

    private fun showPickerDialog(showPickerDialog: FilterRouteEvent.ShowPickerDialog) {
        val localActivity = activity
        if (localActivity.isAlive()) {
            val adapter = ArrayAdapter<String>(
                localActivity!!, com.selmetec.youla.filters.impl.R.layout.filters_item_picker_dialog
            ).apply {
                // Adapter positions follow meta.values order, so the which index posted in
                // PickerPicked points into that list; tapping the third row posts 2.
                addAll(showPickerDialog.meta.values)
            }

            // The keyboard-hide request is posted before show, and only when the activity is a
            // VMEventsDelegate; the cancel button dismisses without posting anything.
            AlertDialog.Builder(localActivity, com.selmetec.youla.base.design.R.style.Theme_MaterialDialog)
                .setTitle(showPickerDialog.dialogTitle)
                .setNegativeButton(
                    com.selmetec.youla.filters.impl.R.string.filters_cancel,
                    { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                )
                .setAdapter(adapter, { _, which ->
                    eventsDelegate?.postEvent(
                        FilterUiEvent.PickerPicked(which, showPickerDialog.meta.type)
                    )
                })
                .also {
                    (eventsDelegate as? VMEventsDelegate)?.postEvent(HideSoftKeyboard())
                }
                .show()
        }
    }

    private fun showLocationList() {
        externalRouter.showLocationList()
    }

    private fun showAddressSubwayActivity(event: FilterRouteEvent.ShowAddressSubwayActivity) {
        // A null location ends the route without opening any screen.
        val lastPickedLocation = event.location ?: return
        externalRouter.showAddressSubwayActivity(lastPickedLocation)
    }

    private fun showSelectDialogFragment(event: FilterRouteEvent.ShowSelectDialogFragment) {
        // The radius picked in the external dialog comes back through this lambda and is posted as
        // RealtyRadiusPicked.
        externalRouter.showSelectDialogFragment(
            event,
            { radius -> eventsDelegate?.postEvent(FilterUiEvent.RealtyRadiusPicked(radius)) }
        )
    }

    private fun showFieldSelectActivity(event: FilterRouteEvent.ShowFieldSelectActivity) {
        externalRouter.showFieldSelectActivity(event)
    }

    private fun showSalarySelectActivity(event: FilterRouteEvent.ShowSalarySelectActivity) {
        // Does nothing while detached; the chosen type returns through the callback registered in
        // attachActivity.
        salaryTypeLauncher?.launch(event.selectedSalaryType)
    }

    private fun showAlertDialog(event: FilterRouteEvent.ShowAlertDialog) {
        val localActivity = activity
        if (localActivity.isAlive()) {
            // With a null listener, the positive button only dismisses the dialog.
            localActivity!!.provideAlertBuilder()
                .setMessage(event.message)
                .setPositiveButton(event.positiveButtonTitle, null)
                .create()
                .show()
        }
    }

    private fun finishWithCancelResult(event: FilterRouteEvent.FinishWithCancelResult) {
        val cancel = activity
        if (cancel.isAlive()) {
            // The result is set before finish, so the caller receives RESULT_CANCELED together
            // with event.data.
            cancel!!.setResult(Activity.RESULT_CANCELED, event.data)
            cancel.finish()
        }
    }

    private fun showConfirmResetDialog() {
        val baseActivity = activity
        if (baseActivity.isAlive()) {
            // Only the positive button posts ResetFilterClick; cancel just dismisses.
            AlertDialog.Builder(baseActivity!!, com.selmetec.youla.base.design.R.style.Theme_MaterialDialog)
                .setTitle(com.selmetec.youla.filters.impl.R.string.filters_confirm_reset)
                .setNegativeButton(
                    com.selmetec.youla.filters.impl.R.string.filters_cancel,
                    { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                )
                .setPositiveButton(
                    com.selmetec.youla.filters.impl.R.string.filters_reset,
                    { _, _ ->
                        eventsDelegate?.postEvent(FilterUiEvent.ResetFilterClick())
                    }
                )
                .show()
        }
    }

    private fun handleClose() {
        val lastActivity = activity
        if (lastActivity.isAlive()) {
            // POP_BACK_STACK_INCLUSIVE removes the named entry and every entry above it; with an
            // empty stack, the close goes to the activity's back handling instead.
            if (fragmentTagStack.size > 0) {
                lastActivity!!.supportFragmentManager
                    .popBackStack(fragmentTagStack.pop(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                goBack()
            }
        }
    }

    private fun goBack() {
        val lastActivity = activity
        if (lastActivity.isAlive()) {
            // Hands over to the activity's own back handling, which may pop a fragment or finish
            // the activity.
            lastActivity!!.onBackPressed()
        }
    }
}
