/*
 * Turns route events from the filter screen's view model into Android navigation: swapping in the
 * filter fragment, starting activities, showing dialogs and closing or finishing the screen. It is
 * fed as an RxJava Consumer, and accept sends each known event type to one private handler. The
 * host activity must call attachActivity before events arrive and detachActivity on teardown. Most
 * handlers check that the stored activity is present and alive before touching it. Choices made in
 * dialogs and on the salary screen go back to the view model as FilterUiEvents, posted through the
 * activity acting as EventsDelegate.
 */
package com.selmetec.youla.filters.domain.router

import android.app.Activity
import android.app.AlertDialog
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.R
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.FinishWithCancelResult
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowAddressSubwayActivity
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowAlertDialog
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowCategories
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowConfirmResetFilterDialog
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowFieldSelectActivity
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowFilterFragment
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowLocationFragment
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowLocationList
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowPickerDialog
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowSalarySelectActivity
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent.ShowSelectDialogFragment
import com.selmetec.youla.filters.domain.provider.FilterExternalRouter
import com.selmetec.youla.filters.presentation.activity.SelectSalaryTypeActivityResultContract
import com.selmetec.youla.filters.presentation.activity.createFilterPickCategoryIntent
import com.selmetec.youla.filters.presentation.fragment.FilterFragment
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.functions.Consumer
import java.util.Stack
import javax.inject.Inject

class FilterRouter @Inject constructor(
    private val externalRouter: FilterExternalRouter
) : Consumer<RouteEvent> {

    /**
     * Set in attachActivity and cleared in detachActivity, so between those calls the router holds
     * no activity at all.
     */
    private var activity: BaseActivity? = null
    /**
     * Registered in attachActivity and null while detached, which makes launchSalarySelect a no-op
     * then.
     */
    private var salaryTypeLauncher: ActivityResultLauncher<SalaryType>? = null
    /**
     * Fragment back-stack entry names; closeScreen pops the top name while any remain, otherwise
     * it falls back to the activity's own back handling.
     */
    private val backStack = Stack<String>()

    /**
     * Must run while the activity is being created, because registerForActivityResult throws once
     * the activity has reached STARTED. It also hands the activity to externalRouter, so screens
     * opened there share this host.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        externalRouter.attachActivity(activity)

        // Подписка на результат выбора типа зарплаты
        salaryTypeLauncher = activity.registerForActivityResult(
            SelectSalaryTypeActivityResultContract()
        ) { selectedSalaryType ->
            selectedSalaryType?.let {
                // A null result posts nothing; a chosen type goes back to the view model as
                // SalaryTypeSelected.
                this.getDelegate()?.postEvent(FilterUiEvent.SalaryTypeSelected(it))
            }
        }
    }

    /**
     * Clears both references and detaches externalRouter; handlers here that run afterwards find
     * no activity or launcher.
     */
    fun detachActivity() {
        this.activity = null
        salaryTypeLauncher = null
        externalRouter.detachActivity()
    }

    /**
     * Dispatches on the event's runtime type; any RouteEvent not listed falls to else and is
     * ignored.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is ShowFilterFragment -> showFilterFragment()
            is ShowAddressSubwayActivity -> showAddressSubwayActivity(route)
            is ShowCategories -> showCategories(route)
            is ShowPickerDialog -> showPickerDialog(route)
            is ShowLocationFragment -> showLocationFragment(route)
            is ShowConfirmResetFilterDialog -> showConfirmResetDialog()
            is ShowLocationList -> showLocationList()
            is ShowFieldSelectActivity -> showFieldSelectActivity(route)
            is ShowSelectDialogFragment -> showSelectDialogFragment(route)
            is ShowAlertDialog -> showAlertDialog(route)
            is ShowSalarySelectActivity -> launchSalarySelect(route)
            is FinishWithCancelResult -> finishWithCancelResult(route)
            is BaseRouteEvent.Close -> closeScreen()
            else -> Unit
        }
    }

    private fun showFilterFragment() {
        activity?.let {
            if (it.isAlive()) {
                val fragment = FilterFragment()
                // Replaces whatever fills the activity's content view with a new FilterFragment
                // under FILTER_FRAGMENT_TAG, with all four animations set to 0.
                // commitAllowingStateLoss lets this run even after state has been saved, but the
                // change is then not kept if the activity is restored.
                it.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(0, 0, 0, 0)
                    .replace(android.R.id.content, fragment, FILTER_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
                // Runs the commit now rather than on a later main-thread pass, so the fragment is
                // attached by the time this method returns.
                it.supportFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun showLocationFragment(route: ShowLocationFragment) {
        // Passes every field of the event through unchanged; the location screen itself is opened
        // by externalRouter.
        externalRouter.showLocation(
            title = route.title,
            applyButtonText = route.applyButtonText,
            showSearchCounter = route.showSearchCounter,
            radiusList = route.radiusList,
            addNewAddress = route.addNewAddress,
            startLocation = route.startLocation,
            isDialog = route.isDialog
        )
    }

    private fun showAddressSubwayActivity(route: ShowAddressSubwayActivity) {
        // Without a location, nothing is shown.
        route.location?.let {
            externalRouter.showAddressSubwayActivity(it)
        }
    }

    private fun showCategories(route: ShowCategories) {
        activity?.let {
            if (it.isAlive()) {
                val intent = createFilterPickCategoryIntent(
                    context = it,
                    initData = route.initData
                )
                // The picked category returns through the activity's onActivityResult under
                // REQUEST_CATEGORY, not through a launcher as the salary screen does.
                it.startActivityForResult(
                    intent,
                    REQUEST_CATEGORY
                )
            }
        }
    }

    private fun showFieldSelectActivity(route: ShowFieldSelectActivity) {
        externalRouter.showFieldSelectActivity(route)
    }

    private fun showLocationList() {
        externalRouter.showLocationList()
    }

    private fun showSelectDialogFragment(route: ShowSelectDialogFragment) {
        // The callback receives the picked value and forwards it to the view model as
        // RealtyRadiusPicked.
        externalRouter.showSelectDialogFragment(route) {
            this@FilterRouter.getDelegate()?.postEvent(
                FilterUiEvent.RealtyRadiusPicked(it)
            )
        }
    }

    private fun closeScreen() {
        // Copied to a local so that the value checked is the same one used below.
        val activity = activity
        if (activity.isAlive()) {
            // Pops the most recently recorded entry and everything above it; with no entries, it
            // defers to the activity's back handling.
            if (backStack.size > 0) {
                activity!!.supportFragmentManager.popBackStack(
                    backStack.pop(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                handleBackPressed()
            }
        }
    }

    private fun handleBackPressed() {
        if (activity.isAlive()) {
            activity!!.onBackPressed()
        }
    }

    private fun launchSalarySelect(route: ShowSalarySelectActivity) {
        // The current selection is passed as the salary screen's input.
        this.salaryTypeLauncher?.launch(route.selectedSalaryType)
    }

    private fun showAlertDialog(route: ShowAlertDialog) {
        activity?.let {
            if (it.isAlive()) {
                // The only button has a null listener, so pressing it just dismisses the dialog.
                it.provideAlertBuilder()
                    .setMessage(route.message)
                    .setPositiveButton(route.positiveButtonTitle, null)
                    .create()
                    .show()
            }
        }
    }

    private fun showConfirmResetDialog() {
        activity?.let {
            if (it.isAlive()) {
                // Cancel only dismisses; Reset posts ResetFilterClick, and the dialog closes
                // itself after either button.
                AlertDialog.Builder(it, com.selmetec.youla.core.R.style.Theme_MaterialDialog)
                    .setTitle(R.string.filters_confirm_reset)
                    .setNegativeButton(R.string.filters_cancel) { di, _ ->
                        di.dismiss()
                    }
                    .setPositiveButton(R.string.filters_reset) { _, _ ->
                        this@FilterRouter.getDelegate()?.postEvent(
                            FilterUiEvent.ResetFilterClick()
                        )
                    }
                    .show()
            }
        }
    }

    private fun showPickerDialog(dialog: ShowPickerDialog) {
        activity?.let {
            if (it.isAlive()) {
                val adapter = ArrayAdapter<String>(
                    it, R.layout.filters_item_picker_dialog
                )
                // One row per entry of meta.values in list order, so the reported index is a
                // position in that list; for example, tapping the third row posts positionIndex 2
                // with meta.type.
                adapter.addAll(dialog.meta.values)

                val builder = AlertDialog.Builder(
                    it, com.selmetec.youla.core.R.style.Theme_MaterialDialog
                )
                    .setTitle(dialog.dialogTitle)
                    .setNegativeButton(R.string.filters_cancel) { di, _ ->
                        di.dismiss()
                    }
                    .setAdapter(adapter) { _, index ->
                        this@FilterRouter.getDelegate()?.postEvent(
                            FilterUiEvent.PickerPicked(
                                positionIndex = index,
                                type = dialog.meta.type
                            )
                        )
                    }
                // Posted before show(), so the keyboard is asked to hide before the dialog
                // appears.
                this.getDelegate()?.postEvent(HideSoftKeyboard())
                builder.show()
            }
        }
    }

    private fun finishWithCancelResult(route: FinishWithCancelResult) {
        val activity = activity
        if (activity.isAlive()) {
            // Hands route.data back to the caller with RESULT_CANCELED; setResult has to come
            // before finish for the caller to receive it.
            activity!!.setResult(Activity.RESULT_CANCELED, route.data)
            activity.finish()
        }
    }

    /**
     * The activity doubles as the event sink; while detached this is null and every postEvent
     * through it is skipped.
     */
    private fun getDelegate(): EventsDelegate? = activity

    companion object {
        private const val FILTER_FRAGMENT_TAG = "filters.fragment"
        /**
         * Request code for the category picker started in showCategories.
         */
        private const val REQUEST_CATEGORY = 3001
    }
}
