/*
 * Routes filter-screen navigation requests to screens and dialogs hosted by one attached
 * BaseActivity. attachActivity must be called before any show call; until then, or after
 * detachActivity, the calls do nothing. Most show methods also skip work when the activity is not
 * alive. The location picker uses a result launcher from ChooseLocationDelegate, created at attach
 * time, and its result returns as a NewLocationChosen event posted on the activity. The other
 * screens start with fixed request codes or open a popup whose callback gets the picked index.
 */
package com.selmetec.youla.features.filters

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.features.dynamic.presentation.SelectionIntent
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem
import com.selmetec.youla.features.location.list.LocationListActivity
import com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity
import com.selmetec.youla.impl.dependencies.FilterExternalRouter
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import javax.inject.Inject

class FilterExternalRouterImpl @Inject constructor(
    private val chooseLocationDelegate: ChooseLocationDelegate,
) : FilterExternalRouter {
    /**
     * Cleared in detachActivity so the router stops holding the activity once it is detached.
     */
    private var activity: BaseActivity? = null
    /**
     * Created in attachActivity only when the activity is alive. showLocation depends on it.
     */
    private var activityLauncher: ActivityResultLauncher<ChooseLocationConfig>? = null

    override fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        if (activity.isAlive()) {
            // The callback captures the activity passed here, not the field, so the result is
            // posted to that activity.
            activityLauncher = chooseLocationDelegate.getActivityLauncher(activity) {
                postNewLocation(activity, it)
            }
        }
    }

    override fun detachActivity() {
        activity = null
        // The launcher is unregistered before being dropped, and the safe call makes a second
        // detach harmless.
        activityLauncher?.unregister()
        activityLauncher = null
    }

    override fun showAddressSubwayActivity(location: ExtendedLocation) {
        activity?.takeIf { it.isAlive() }?.let {
            AddressSubwayActivity.open(it, location)
        }
    }

    override fun showFieldSelectActivity(route: FilterRouteEvent.ShowFieldSelectActivity) {
        activity?.takeIf { it.isAlive() }?.let {
            // Each field value is copied into a SelectItem.Value with its id, selection flag,
            // order and icon. Multiselect and search follow the field's flags, and suggestions are
            // always empty.
            SelectionIntent()
                .withFieldId(route.field.id)
                .withTitle(route.field.name)
                .withValues(
                    route.field.values.map {
                        SelectItem.Value(it.id, it.value, it.isSelected, it.order, it.iconUrl)
                    }
                )
                .withSlug(route.field.slug)
                .useMultiselection(route.field.isMultiSelect)
                .useSearch(route.field.isFilterable)
                .withSuggests(emptyList())
                .executeForResult(
                    it,
                    128,
                )
        }
    }

    override fun showLocation(
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        radiusList: List<SelectableBubbleItem>,
        addNewAddress: Boolean,
        startLocation: ExtendedLocation,
        isDialog: Boolean,
    ) {
        // Each radius bubble's data is cast to Int, so a bubble with other data throws
        // ClassCastException. This method has no liveness check and does nothing when no launcher
        // was created.
        val chooseConfig = ChooseLocationConfig(
            title = title,
            applyButtonText = applyButtonText,
            showSearchCounter = showSearchCounter,
            radiusList = radiusList.map { RadiusBubbleItem(it.data as Int, it.text, it.selected) },
            addNewAddress = addNewAddress,
            startLocation = startLocation,
            isDialog = isDialog,
        )

        activityLauncher?.launch(chooseConfig)
    }

    override fun showLocationList() {
        activity?.takeIf { it.isAlive() }?.let {
            it.startActivityForResult(
                Intent(it, LocationListActivity::class.java),
                3003,
            )
        }
    }

    override fun showSelectDialogFragment(
        route: FilterRouteEvent.ShowSelectDialogFragment,
        onPicked: (Int) -> Unit,
    ) {
        activity?.takeIf { it.isAlive() }?.let {
            // Values get id -1 and their list index as order, so the dialog reports a position and
            // onPicked receives that index.
            createFilterSelectDialog(
                context = it,
                title = route.dialogTitle,
                values = route.values.mapIndexed { index, item ->
                    SelectItem.Value(-1, item.title, item.isSelected, index)
                },
                onItemsSelected = onPicked,
            ).show()
        }
    }

    private companion object {
        private fun postNewLocation(
            activity: BaseActivity?,
            result: ChooseLocationResult?,
        ) {
            // A null result posts nothing. Otherwise its extended location is sent as an event on
            // the given activity.
            result?.let { _ ->
                activity?.let {
                    it.postEvent(FilterUiEvent.NewLocationChosen(result.extendedLocation))
                }
            }
        }
    }
}
