/*
 * Shows the stored call history. When the view is created it shows a progress indicator and asks
 * the history service for the records; the callback, passed through wrapOnUi, then shows either an
 * empty view or a list adapter with swipe-to-dismiss. Tapping a record logs an analytics event and
 * opens the advert detail screen. Tapping its phone refreshes the record's time, saves it, updates
 * it in the adapter and places a call that needs CALL_PHONE. The binding and adapter exist only
 * between view creation and onDestroyView.
 */
package ru.albenix.amru.ui.fragments

import android.Manifest.permission.CALL_PHONE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import ru.am.kutils.sugar.Action
import ru.am.kutils.setElevationCompat
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.layoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCallHistoryBinding
import ru.albenix.amru.db.repositories.models.CallRecord
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.adapter.CallHistoryAdapter
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.swipetodismiss.setUpSwipeToDismiss

open class CallHistoryFragment : BaseFragment() {
    final override val analytics: Analytics

    private var binding: FragmentCallHistoryBinding? = null

    private val historyService = Registry.registry().callHistoryService

    private var adapter: CallHistoryAdapter? = null
    /**
     * Both actions are created with the fragment, before any view exists; they read adapter and
     * binding only when clicked, so they see the values current at that moment.
     */
    private val itemClickAction = createItemClickAction()
    private val phoneClickAction = createPhoneClickAction()
    private val advertAnalyticsTracker = Registry.registry().run {
        AdvertAnalyticsTracker(
            konevAnalytics,
            analyticsLog,
            analyticsExecutor,
            analyticsTracker
        )
    }

    /**
     * Runs after the property initialisers above it, so advertAnalyticsTracker is already built
     * when it is passed here.
     */
    init {
        analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    }

    override fun buildNavigation(): NavigationBuilder<*> = navigation(layoutFactory { inflater, _ ->
        binding = FragmentCallHistoryBinding.inflate(inflater)
        binding!!.root
    })
        .custom()
        .toolbarTitleRes(R.string.call_history_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarLayout!!.appBarLayout
            .setElevationCompat(resources.getDimension(R.dimen.shadow_height_small))
        initList()
    }

    private fun initList() {
        // The callback below captures this local copy, so it keeps using the binding of the view
        // that made the request even if the field changes.
        val binding = binding!!
        binding.rvList.setHasFixedSize(true)
        binding.progressLayout!!.tlpvProgress.visibility = VISIBLE
        historyService.getHistory(wrapOnUi { result ->
            binding.progressLayout!!.tlpvProgress.visibility = GONE
            // An empty result creates no adapter, so adapter stays null for this view.
            if (result.isEmpty()) {
                binding.amvEmpty.visibility = VISIBLE
            } else {
                adapter = CallHistoryAdapter(
                    result,
                    itemClickAction,
                    phoneClickAction,
                    historyService.repository
                )
                binding.rvList.adapter = adapter
                setUpSwipeToDismiss(binding.rvList, adapter!!)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter?.removeForeverIfHas()
        adapter = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the call-phone request code is handled here.
        if (requestCode == PERMISSION_REQUEST_CALL_PHONE && isPermissionDenied(grantResults)) {
            showPermissionDeniedSnackBar()
        }
    }

    /**
     * True only when at least one result exists and the first one is not granted; an empty array,
     * as after a cancelled request, shows nothing.
     */
    private fun isPermissionDenied(grantResults: IntArray) =
        grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED

    private fun showPermissionDeniedSnackBar() {
        val snackbar = Snackbar.make(
            activity!!.findViewById(android.R.id.content),
            R.string.call_permission,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(
            R.string.snackbar_action_settings,
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI makes the settings screen open on this app's own details
                        // page.
                        data = Uri.fromParts("package", context!!.packageName, null)
                    }
                    startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING)
                }
            })
        snackbar.show()
    }

    private fun createItemClickAction() = object : Action<CallRecord> {
        override fun apply(element: CallRecord) {
            with(advertAnalyticsTracker) {
                // The registered advert is set only around the event call and cleared right after,
                // so the event is tied to this record's advert alone.
                registeredAdvertIdentifiable = advertIdentifiable(element.advertId)
                analytics.historyCalls.vdpAdvert()
                registeredAdvertIdentifiable = null
            }
            changeFragment(AdvertDetailFragment().apply {
                argAdvertId = element.advertId
                brandAndModel = element.carName
            }, true)
        }
    }

    private fun createPhoneClickAction() = object : Action<CallRecord> {
        override fun apply(element: CallRecord) {
            adapter?.removeForeverIfHas()
            // The time is refreshed before saving so the stored record carries the new call time.
            element.updateTime()
            historyService.saveRecord(element, wrapOnUi {
                // The first visible position is read before the adapter changes; if the list was
                // at the top, it is scrolled back to position 0 after the update.
                val recyclerViewPosition =
                    (binding?.rvList?.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                adapter!!.update(element)
                if (recyclerViewPosition == 0) binding?.rvList?.scrollToPosition(0)
            })
            startCallIntent(element.phone)
            with(advertAnalyticsTracker) {
                registeredAdvertIdentifiable = advertIdentifiable(element.advertId)
                analytics.historyCalls.rc()
                registeredAdvertIdentifiable = null
            }
        }
    }

    private fun startCallIntent(phone: String) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is requested first.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        // The first lambda runs when the permission is refused and shows the same settings
        // snackbar; the second starts the call.
        requestThenRun(
            arrayListOf(CALL_PHONE),
            { showPermissionDeniedSnackBar() },
            { startActivity(intent) }
        )
    }

    companion object {
        /**
         * Compared with requestCode in onRequestPermissionsResult to decide whether to show the
         * denial snackbar.
         */
        const val PERMISSION_REQUEST_CALL_PHONE = 1
        const val REQUEST_CODE_PERMISSION_SETTING = 201
    }
}
