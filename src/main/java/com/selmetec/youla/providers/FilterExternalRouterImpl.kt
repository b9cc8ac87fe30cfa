/*
 * Routes filter-screen navigation requests to Android screens, dialogs and a choose-location flow,
 * and all of it depends on an activity being attached first. attachActivity stores the activity
 * and, if it is alive, registers a choose-location launcher. That launcher's result becomes a
 * NewLocationChosen event, which is posted back only when the activity implements EventsDelegate.
 * The other navigation methods do nothing when the activity is missing or not alive, and
 * showLocation does nothing without a launcher. detachActivity clears both references, so calls
 * must be paired with the activity's lifecycle.
 */
package com.selmetec.youla.providers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.location.AddressSubwayActivity
import com.selmetec.youla.features.location.list.LocationListActivity
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.filters.domain.provider.FilterExternalRouter
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.fragments.SelectDialogFragment
import com.selmetec.youla.intent.SelectionIntent
import com.selmetec.youla.models.dynamic.SelectItem
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.ktx.isAlive
import javax.inject.Inject

internal class FilterExternalRouterImpl @Inject constructor(
    private val chooseLocationDelegate: ChooseLocationDelegate
) : FilterExternalRouter {

    /**
     * Set by attachActivity and cleared by detachActivity; while null, every navigation call
     * except showLocation is ignored.
     */
    private var activity: BaseActivity? = null
    /**
     * Registered only if the activity was alive at attach time, so it can stay null even while an
     * activity is attached.
     */
    private var chooseLocationLauncher: ActivityResultLauncher<ChooseLocationConfig>? = null

    override fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        if (activity.isAlive()) {
            // The callback captures this activity parameter rather than the field, so a result is
            // posted to the activity that registered it.
            chooseLocationLauncher = chooseLocationDelegate.getActivityLauncher(activity) { result ->
                postLocationChosen(activity, result)
            }
        }
    }

    override fun showAddressSubwayActivity(location: ExtendedLocation) {
        // Reads the field once into a local so the liveness check and the launch use the same
        // reference.
        val activity = this.activity
        if (activity.isAlive()) {
            AddressSubwayActivity.open(activity, location)
        }
    }

    override fun showFieldSelectActivity(route: FilterRouteEvent.ShowFieldSelectActivity) {
        val activity = this.activity
        if (activity.isAlive()) {
            // The selection screen reports back to the activity's result handling under request
            // code 128.
            SelectionIntent()
                .withFieldId(route.field.id)
                .withTitle(route.field.name)
                .withValues(route.field.values.map {
                    // Each field value keeps its id, selected state, order and icon, so the screen
                    // opens with the current choices marked.
                    SelectItem.Value(it.id, it.value, it.isSelected, it.order, it.iconUrl)
                })
                .withSlug(route.field.slug)
                .useMultiselection(route.field.isMultiSelect)
                .useSearch(route.field.isFilterable)
                .withSuggests(emptyList())
                .executeForResult(activity, 128)
        }
    }

    override fun showLocation(
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        radiusList: List<SelectableBubbleItem>,
        addNewAddress: Boolean,
        startLocation: ExtendedLocation,
        isDialog: Boolean
    ) {
        // No launcher means nothing happens here. Each radius bubble's data must be an Int, or the
        // cast throws.
        chooseLocationLauncher?.launch(
            ChooseLocationConfig(
                title = title,
                applyButtonText = applyButtonText,
                showSearchCounter = showSearchCounter,
                radiusList = radiusList.map { RadiusBubbleItem(it.data as Int, it.text, it.selected)},
                addNewAddress = addNewAddress,
                startLocation = startLocation,
                isDialog = isDialog
            )
        )
    }

    override fun showLocationList() {
        val activity = this.activity
        if (activity.isAlive()) {
            val intent = Intent(activity, LocationListActivity::class.java)
            // The location list reports back to the activity under request code 3003.
            activity.startActivityForResult(intent, 3003)
        }
    }

    override fun showSelectDialogFragment(
        route: FilterRouteEvent.ShowSelectDialogFragment,
        onPicked: (Int) -> Unit
    ) {
        val activity = this.activity
        if (activity.isAlive()) {
            // Options get id -1 and their list index as order, so only the position identifies a
            // choice.
            val values = route.values.mapIndexed { index, filterRadiusItem ->
                SelectItem.Value(-1L, filterRadiusItem.title, filterRadiusItem.isSelected, index)
            }

            SelectDialogFragment.newInstance(null, route.dialogTitle, values, false, false).apply {
                // Reports the index of the first selected entry in selectedItems, or -1 if none is
                // selected; for example, selected flags [false, true] give 1.
                setCallback { _, selectedItems ->
                    val selectedIndex = selectedItems.indexOfFirst { it.isSelected }

                    onPicked(selectedIndex)
                }
            }.show(activity.supportFragmentManager, null)
        }
    }

    private fun postLocationChosen(activity: BaseActivity, result: ChooseLocationResult?) {
        // A null result posts nothing.
        if (result != null) {
            (activity as? EventsDelegate)?.postEvent(
                FilterUiEvent.NewLocationChosen(result.extendedLocation)
            )
        }
    }

    override fun detachActivity() {
        activity = null
        // The launcher is unregistered before being dropped; showLocation then does nothing until
        // the next attach.
        chooseLocationLauncher?.unregister()
        chooseLocationLauncher = null
    }
}
