/*
 * Chats tab fragment that hands most of its view work to ChatsFragmentDelegate and adds
 * ad-impression analytics to the chat list. init() must run before the view is created, because it
 * builds the permission delegate and the ChatsFragmentDelegate that onCreateView and onViewCreated
 * use. The injected fields must already be set at that point. onViewCreated attaches an
 * AnalyticsScrollDelegate to the delegate's recycler, so scrolling and delegate-triggered rechecks
 * report visible chats ads through ChatsAdShowHandler. View teardown and release are forwarded to
 * the delegate's onDestroyView and onDestroy.
 */
package com.selmetec.youla.features.chats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.analitycs.helper.AdapterWrapper
import com.selmetec.youla.analitycs.helper.AnalyticsScrollDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.fragments.main.mauntable.MauntableFragment
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate
import com.selmetec.youla.messenger.ui.chats.ChatsFragmentDelegate
import com.selmetec.youla.messenger.ui.chats.ChatsViewModel
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.presentation.delegate.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.OnTabSelected
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import timber.log.Timber

class ChatsFragment : MauntableFragment() {

    @Inject
    lateinit var chatsViewModel: ChatsViewModel

    @Inject
    lateinit var messengerActivityRunner: MessengerActivityRunner

    @Inject
    lateinit var messengerImageLoaderDelegate: MessengerImageLoaderDelegate

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var settingsProvider: SettingsProvider

    @Inject
    lateinit var messengerAnalyticsProvider: MessengerAnalyticsProvider

    /**
     * Built in init(); any lifecycle callback reached before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatsFragmentDelegate: ChatsFragmentDelegate

    /** Made in init() with the activity; it registers its launcher when the fragment is created. */
    private lateinit var permissionDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>

    /**
     * Mount and unmount do nothing here; the work happens in the view lifecycle callbacks.
     */
    override fun mount() {}
    override fun unmount() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return chatsFragmentDelegate.onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the permission delegate to the fragment lifecycle; this runs again on each view
        // creation.
        lifecycle.addObserver(permissionDelegate)
        chatsFragmentDelegate.onViewCreated(view)

        // These lookups and casts need chatsFragmentDelegate.onViewCreated to have run first,
        // since the delegate inflates the list and sets its adapter and layout manager. Any other
        // adapter or layout manager type throws ClassCastException.
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView)

        val adapter = recycler.adapter as ListDelegationAdapter<List<AdapterItem>>
        val layoutManager = recycler.layoutManager as LinearLayoutManager

        val showEventHandler = ChatsAdShowHandler(messengerAnalyticsProvider)

        val delegation = AdapterWrapper.ListDelegation(adapter)
        // The handler accepts only ChatsAdMeta items, so other chat rows produce no show events.
        val analyticsScrollDelegate = AnalyticsScrollDelegate(delegation, layoutManager, showEventHandler)

        recycler.addOnScrollListener(analyticsScrollDelegate)

        // Calling onScrolled with zero deltas re-runs the visibility check without a real scroll;
        // any error is logged instead of crashing the callback.
        chatsFragmentDelegate.setScrollCallback {
            try {
                analyticsScrollDelegate.onScrolled(recycler, 0, 0)
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
        // Lets the delegate reset the scroll delegate's state when it asks.
        chatsFragmentDelegate.setClearScrollCallback {
            analyticsScrollDelegate.clear()
        }
    }

    override fun onDestroyView() {
        // The delegate releases its view state before the base class tears down the view.
        chatsFragmentDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun containerIndex(): Int = 4000

    override fun onReselect(): Boolean {
        // The delegate scrolls the list to the top when it handles the reselected tab.
        chatsFragmentDelegate.postPendingEvent(OnTabSelected(true))
        // Returning true reports the reselect as handled.
        return true
    }

    override fun release() {
        // Paired with init(): the delegate built there is destroyed before the base release.
        chatsFragmentDelegate.onDestroy()
        super.release()
    }

    override fun init(a: CasaActivity) {
        super.init(a)
        // The key names this launcher registration, and the rationale check is answered by the
        // activity.
        permissionDelegate = createActivityResultPermissionDelegate(a, "ChatsFragment_permissions") {
            a.shouldShowRequestPermissionRationale(it)
        }
        chatsFragmentDelegate = ChatsFragmentDelegate(
                chatsViewModel,
                imageLoader,
                messengerActivityRunner,
                settingsProvider,
                permissionDelegate
        )
    }
}
