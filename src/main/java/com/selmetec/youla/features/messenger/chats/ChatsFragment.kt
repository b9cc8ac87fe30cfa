/*
 * Hosts the chats list screen by forwarding view, lifecycle and pending-event calls to a
 * ChatsFragmentDelegate. onCreate builds that delegate from the injected fields and a lazily
 * created permission delegate, so injection must finish before onCreate. After the view exists, an
 * AnalyticsScrollDelegate is attached to the recycler so chats ad items are reported through
 * ChatsAdShowHandler. The chats delegate can also ask for a zero-offset re-check of visible items,
 * or for a reset of the scroll state, through two callbacks.
 */
package com.selmetec.youla.features.messenger.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.messenger.ui.chats.ChatsFragmentDelegate
import com.selmetec.youla.messenger.ui.chats.ChatsViewModel
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.presentation.delegate.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.interfaces.MainFragmentChildren
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import javax.inject.Inject
import timber.log.Timber

class ChatsFragment : BaseFragment(), MainFragmentChildren, Injectable, PendingEventsDelegate {

    @Inject
    lateinit var chatsViewModel: ChatsViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var messengerActivityRunner: MessengerActivityRunner

    @Inject
    lateinit var messengerAnalyticsProvider: MessengerAnalyticsProvider

    @Inject
    lateinit var settingsProvider: SettingsProvider

    /**
     * Assigned in onCreate. Every lifecycle and pending-event override reads it, so none of them
     * may run before onCreate.
     */
    private lateinit var chatsFragmentDelegate: ChatsFragmentDelegate

    @Suppress("MaxLineLength")
    private var permissionDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>? =
      null

    /**
     * Creates the permission delegate on first call and returns that same instance afterwards.
     * onCreate and onViewCreated both call this, so the delegate handed to the chats delegate is
     * the one later added as a lifecycle observer. The string key is fixed.
     */
    private fun obtainPermissionDelegate(activity: ComponentActivity): ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>> {
        if (permissionDelegate == null) {
            permissionDelegate = createActivityResultPermissionDelegate(
                activity,
                "ChatsFragment_permissions"
            ) { shouldShowRequestPermissionRationale(it) }
        }

        return requireNotNull(permissionDelegate)
    }

    /**
     * Passes zero offsets so the scroll delegate re-examines the visible items without a real
     * scroll. Any Throwable is logged with Timber and not rethrown.
     */
    private fun notifyScrolled(delegate: AnalyticsScrollDelegate<*>, view: RecyclerView) {
        try {
            delegate.onScrolled(view, 0, 0)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    private fun clearScroll(delegate: AnalyticsScrollDelegate<*>) {
        delegate.clear()
    }

    override fun getPendingServiceEvents(): Flowable<ServiceEvent> =
        chatsFragmentDelegate.getPendingServiceEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All five arguments must be ready here: the four injected fields and the permission
        // delegate.
        chatsFragmentDelegate = ChatsFragmentDelegate(
            chatsViewModel,
            imageLoader,
            messengerActivityRunner,
            settingsProvider,
            obtainPermissionDelegate(requireActivity())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return chatsFragmentDelegate.onCreateView(inflater, container)
    }

    /**
     * The chats delegate is released before the base class finishes destroying the fragment.
     */
    override fun onDestroy() {
        chatsFragmentDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The chats delegate drops its view state before the base class tears the view down.
        chatsFragmentDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        chatsFragmentDelegate.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added to the fragment lifecycle, not the view lifecycle, so it keeps the
        // fragment's lifetime.
        lifecycle.addObserver(obtainPermissionDelegate(requireActivity()))
        // The chats delegate sets up the recycler here, so the adapter and layout manager read
        // below must already exist.
        chatsFragmentDelegate.onViewCreated(view)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Both casts assume the layout gives the recycler a ListDelegationAdapter and a
            // LinearLayoutManager. Anything else throws ClassCastException.
            val adapter = adapter as ListDelegationAdapter<List<AdapterItem>>
            val layoutManager = layoutManager as LinearLayoutManager
            val delegate = AnalyticsScrollDelegate(
                AdapterWrapper.ListDelegation(adapter),
                layoutManager,
                ChatsAdShowHandler(messengerAnalyticsProvider)
            )

            // Real scrolls reach the analytics delegate through this listener. The two callbacks
            // below let the chats delegate trigger a re-check or a reset without any scroll.
            addOnScrollListener(delegate)
            chatsFragmentDelegate.setScrollCallback { notifyScrolled(delegate, this@apply) }
            chatsFragmentDelegate.setClearScrollCallback { clearScroll(delegate) }
        }
    }

    /**
     * Pending events are queued in the chats delegate and exposed again through
     * getPendingServiceEvents.
     */
    override fun postPendingEvent(event: ServiceEvent) {
        chatsFragmentDelegate.postPendingEvent(event)
    }
}
