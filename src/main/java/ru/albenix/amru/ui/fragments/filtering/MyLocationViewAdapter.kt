/*
 * Handles taps on the regions screen's "my location" row. Each tap first checks the fine-location
 * permission through FragmentPermissionRequester. Only once the permission is held does it read
 * the last user location on the UI scheduler and send its coordinates to the server's region
 * lookup. The region found replaces the fragment's whole selection before selectItems runs, and a
 * failed location read shows the permission snackbar.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.Manifest
import androidx.databinding.ViewDataBinding

import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.Region
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.listener.FragmentPermissionRequester
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * The "my location" row of the regions screen. A tap finds the region of the user's last known
 * location and returns it as the only choice; without the location permission it asks for it, and
 * a refused permission shows the settings snackbar.
 */
internal class MyLocationViewAdapter(private val fragment: RegionsChoiceFragment) : BindingAdapter<ViewDataBinding> {

    override fun onCreate(binding: ViewDataBinding, type: Int) {
        binding.root.setOnClickListener {
            // Built on each tap so the check reflects the permission state at that moment.
            val requester = FragmentPermissionRequester(fragment, REQUEST_CODE_LOCATION)
                .usePermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            if (!requester.hasPermission()) {
                // When the platform says a rationale should be shown, the snackbar is shown
                // instead of a new system request.
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    fragment.showPermissionDeniedSnackBar()
                } else {
                    requester.requestPermission()
                }
                // Without the permission this tap ends here and no location is read.
                return@setOnClickListener
            }
            // Observed on the UI scheduler because the success path touches the fragment and its
            // views.
            fragment.locationProvider.lastUserLocation
                .observeOn(Registry.registry().uiScheduler)
                .subscribe({ location ->
                    fragment.serverApi.getKladdrByCoordinates(
                        arrayOf(location.lat.toString(), location.lng.toString()),
                        ExtendedRequestCallback.callback(Action<Region> { region ->
                            if (fragment.isAdded) {
                                // Cleared first so the found region ends up as the single selected
                                // item.
                                fragment.selectedRegions.clear()
                                fragment.selectedRegions.add(region)
                                fragment.selectItems()
                            }
                        })
                    )
                }, { fragment.showPermissionDeniedSnackBar() })
        }
    }

    override fun onBind(binding: ViewDataBinding, type: Int) {
    }

    private companion object {
        /**
         * Request code that marks this location request among the fragment's permission results.
         */
        const val REQUEST_CODE_LOCATION = 202
    }
}
