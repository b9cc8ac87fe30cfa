/*
 * Runs the chats list screen for a fragment. It inflates the layout, binds the recycler view and
 * sends user actions to ChatsViewModel as ViewModelEvents: pull-to-refresh, load-more scrolling,
 * the dummy's retry button, tab reselect and action sheet picks. It then renders what comes back.
 * Router events open a chat. Service events, together with events queued through the
 * pending-events delegate, switch between data, loading, empty and error states, show dialogs and
 * action sheets, and launch permission requests. Calls must follow the fragment lifecycle:
 * onCreateView, onViewCreated, onStart, onDestroyView, onDestroy.
 */
package com.selmetec.youla.messenger.ui.chats

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createEdgeEffectFactory
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.messenger.intent.MessengerActivityRunner
import com.selmetec.youla.messenger.ui.chats.events.RouterEvent
import com.selmetec.youla.messenger.ui.chats.events.ViewEvent
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.messenger.view.MessengerLoadMoreScrollListener
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.PendingEventsDelegate
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.delegate.SendToSettingsDialogImpl
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.OnTabSelected
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.utils.delegates.PendingUniqueEventsDelegate
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * Pending-events support comes from a PendingUniqueEventsDelegate; its pending service events are
 * merged into the service stream in onViewCreated.
 */
class ChatsFragmentDelegate(
    private val chatsViewModel: ChatsViewModel,
    private val imageLoader: ImageLoader,
    private val messengerActivityRunner: MessengerActivityRunner,
    private val settingsProvider: SettingsProvider,
    private val permissionsDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>
) : PendingEventsDelegate by PendingUniqueEventsDelegate() {

    private val disposable = CompositeDisposable()
    /**
     * Holds the router and service event subscriptions made in onViewCreated; cleared in
     * onDestroyView so no event reaches views that are gone.
     */
    private val disposableRouter = CompositeDisposable()
    /**
     * Holds the permission-result subscription; cleared in onDestroyView alongside
     * disposableRouter.
     */
    private val disposableUI = CompositeDisposable()
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * delegate; used only to delay scrollRunnable.
     */
    private val handler = Handler()

    /**
     * These view references are set in onViewCreated and nulled in onDestroyView; the handlers
     * null-check them, so events arriving with no view bound do nothing to the UI.
     */
    private var context: Context? = null
    private var recyclerView: YRecyclerView? = null
    private var shimmerWrapper: ViewGroup? = null

    /**
     * Non-null from the moment showActionSheet builds a sheet until clearActionSheet runs.
     */
    private var actionSheet: ActionSheetComponent? = null

    /**
     * Invoked on pull-to-refresh just before Refresh is sent; set through setClearScrollCallback
     * and dropped in onDestroyView.
     */
    private var clearScrollCallback: (() -> Unit)? = null
    /**
     * Invoked on every Data update and again by scrollRunnable; set through setScrollCallback and
     * dropped in onDestroyView.
     */
    private var scrollCallback: (() -> Unit)? = null

    /**
     * Each post first removes the pending one, so this runs once, 1000 ms after the last scroll or
     * data update. For example, scrolls at 0, 300 and 700 ms make it fire at 1700 ms.
     */
    private val scrollRunnable = Runnable {
        scrollCallback?.invoke()
    }

    /**
     * Taken from the view model once at construction, so the same consumer and streams are reused
     * each time the view is recreated.
     */
    private val viewModelEventsConsumer: Consumer<ViewModelEvent> = chatsViewModel.getViewModelEventsConsumer()
    private val routerEvents: Observable<RouterEvent> = chatsViewModel.getRouterEventsObservable()
    private val serviceEvents: Observable<ServiceEvent> = chatsViewModel.getViewEventsObservable()

    /**
     * Built on first use from the context bound at that moment; both callers run inside
     * context?.let, so context is non-null when they reach it.
     */
    private val sendToSettingsDialog: SendToSettingsDialog by lazyNone {
        SendToSettingsDialogImpl(context!!)
    }

    private fun handleRouterEvent(routerEvent: RouterEvent) {
        // Router events that arrive while no view is bound are dropped.
        val context = context ?: return

        when (routerEvent) {
            is RouterEvent.OpenChat -> messengerActivityRunner.openChat(context, routerEvent.chatEntity)
        }
    }

    /**
     * Applies each service event to the current views; view calls are null-safe, so events
     * arriving after onDestroyView change nothing on screen.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is ViewEvent.ErrorMessage -> {
                // Stops the refresh spinner; the error itself is shown only if the context
                // implements ErrorDelegate, otherwise nothing is displayed.
                recyclerView?.isRefreshing = false
                (context as? ErrorDelegate)?.displayLoadingError(event.throwable)
            }
            is BaseServiceEvent.RequestPermissions -> {
                // The result returns through permissionsDelegate.uiEvents, subscribed in
                // onViewCreated, and goes back to the view model as PermissionsResult.
                permissionsDelegate.launch(event)
            }
            is ViewEvent.Update -> {
                val viewState = event.viewState
                // Each of the four states sets list visibility, the refresh flags, the dummy, the
                // adapter items and the shimmer, so the screen never keeps parts of a previous
                // state.
                when (viewState) {
                    is ViewState.Data -> {
                        recyclerView?.run {
                            visibility = View.VISIBLE
                            isRefreshing = false
                            isRefreshingEnabled = true

                            hideDummy()

                            (recyclerView.adapter as ChatsAdapter).run {
                                // Items are replaced before notifying; a null diffResult means no
                                // diff was computed, so every row is rebound instead of animating
                                // changes.
                                setItems(viewState.items)
                                val diffResult = viewState.diffResult
                                if (diffResult == null) {
                                    notifyDataSetChanged()
                                } else {
                                    diffResult.dispatchUpdatesTo(this)
                                }

                                // The scroll callback runs right away and once more one second
                                // later through the restarted scrollRunnable.
                                scrollCallback?.invoke()
                                this@ChatsFragmentDelegate.handler.run {
                                    removeCallbacks(scrollRunnable)
                                    postDelayed(scrollRunnable, 1000)
                                }
                            }
                        }

                        shimmerWrapper?.visibility = View.GONE
                    }
                    is ViewState.Loading -> {
                        // While loading, the list is hidden and emptied, refresh is disabled and
                        // only the shimmer is visible.
                        recyclerView?.run {
                            visibility = View.GONE
                            isRefreshing = false
                            isRefreshingEnabled = false

                            (recyclerView.adapter as ChatsAdapter).run {
                                setItems(emptyList())
                                notifyDataSetChanged()
                            }
                        }

                        shimmerWrapper?.visibility = View.VISIBLE
                    }
                    is ViewState.Empty -> {
                        // The list stays visible with an empty-chats dummy and refresh enabled, so
                        // the user can still pull to reload.
                        recyclerView?.run {
                            visibility = View.VISIBLE
                            isRefreshing = false
                            isRefreshingEnabled = true

                            val resources = resources
                            val title = resources.getString(R.string.chats_is_empty)
                            val description = resources.getString(R.string.chats_empty_description)
                            val dummyItem = EmptyDummyItem(
                                com.selmetec.youla.base.design_resources.R.drawable.ic_messenger_pic_empty_chats,
                                title,
                                description
                            )

                            showDummy(dummyItem)

                            (recyclerView.adapter as ChatsAdapter).run {
                                setItems(emptyList())
                                notifyDataSetChanged()
                            }
                        }

                        shimmerWrapper?.visibility = View.GONE
                    }
                    is ViewState.Error -> {
                        // Refresh is disabled here; the dummy gets a button label, and
                        // setDummyButtonListener turns that button into a Retry event.
                        recyclerView?.run {
                            visibility = View.VISIBLE
                            isRefreshing = false
                            isRefreshingEnabled = false

                            val resources = resources
                            val title = resources.getString(R.string.no_connection)
                            val description = resources.getString(R.string.no_connection_description)
                            val button = resources.getString(R.string.try_again)
                            val dummyItem = EmptyDummyItem(
                                com.selmetec.youla.base.design_resources.R.drawable.pic_offline,
                                title,
                                description,
                                button
                            )

                            showDummy(dummyItem)

                            (recyclerView.adapter as ChatsAdapter).run {
                                setItems(emptyList())
                                notifyDataSetChanged()
                            }
                        }

                        shimmerWrapper?.visibility = View.GONE
                    }
                }

            }
            is OnTabSelected -> scrollToTop()
            is ViewEvent.ShowBottomSheet -> showActionSheet(event.chatId, event.items)
            is ViewEvent.ShowPermissionDeniedForeverDialog -> context?.let {
                // The positive button opens the app's settings using the context captured by let.
                sendToSettingsDialog.showSendToSettingsDialog(
                    event.titleId,
                    null,
                    iconRes = event.iconRes,
                    onPositiveClick = { messengerActivityRunner.openAppDefaultSettings(it) }
                )
            }
            is ViewEvent.ShowFsiPermissionDeniedDialog -> context?.let {
                // Uses fixed title and description strings and routes the positive button to the
                // full-screen-intent settings.
                sendToSettingsDialog.showSendToSettingsDialog(
                    R.string.fsi_permission_title,
                    R.string.fsi_permission_description,
                    onPositiveClick = { messengerActivityRunner.openAppFsiSettings(it) }
                )
            }
        }
    }

    /**
     * clearActionSheet runs first and sets actionSheet to null, so the check below passes and a
     * new sheet is built for every event.
     */
    private fun showActionSheet(chatId: String, items: List<ActionSheetItem>) {
        val context = context ?: return
        clearActionSheet()

        if (actionSheet == null) {
            actionSheet = ActionSheetComponent.Builder(context)
                .items(items)
                .button(R.string.cancel_)
                .setCancelListener { clearActionSheet() }
                .setCloseListener { clearActionSheet() }
                .setSelectListener { _, _ ->
                    viewModelEventsConsumer.accept(ViewModelEvent.Delete(chatId))
                    // The select listener ignores both of its arguments, so any item sends Delete
                    // for this chatId, then drops the sheet reference.
                    clearActionSheet()
                }
                .build()
                .also { it.show() }
        }
    }

    /**
     * Also clears disposable; only the reference is dropped here, which lets the next
     * showActionSheet build a new sheet.
     */
    private fun clearActionSheet() {
        disposable.clear()
        actionSheet = null
    }

    /**
     * The !! throws if the inflated layout has no view with the rv id.
     */
    private fun findRecyclerView(view: View): YRecyclerView {
        recyclerView = view.findViewById(com.selmetec.youla.messenger.R.id.rv)
        return recyclerView!!
    }

    private fun findShimmerWrapper(view: View): ViewGroup {
        shimmerWrapper = view.findViewById(com.selmetec.youla.messenger.R.id.shimmer_wrapper)
        return shimmerWrapper!!
    }

    /**
     * Reached on OnTabSelected; the item-count guard skips the scroll when there is no adapter or
     * it is empty.
     */
    private fun scrollToTop() {
        val itemCount = recyclerView?.recyclerView?.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            recyclerView?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View =
        inflater.inflate(com.selmetec.youla.messenger.R.layout.fragment_chats, container, false)

    /**
     * Sends a new Start each time the fragment starts, not just once.
     */
    fun onStart() {
        viewModelEventsConsumer.accept(ViewModelEvent.Start())
    }

    fun onDestroy() {
        chatsViewModel.onDestroy()
    }

    /**
     * Order matters: the pending scrollRunnable is removed before callbacks are nulled, and
     * subscriptions are cleared before view references go, so nothing touches a destroyed view.
     */
    fun onDestroyView() {
        clearActionSheet()

        chatsViewModel.onDetach()

        handler.removeCallbacks(scrollRunnable)
        disposableRouter.clear()
        disposableUI.clear()

        clearScrollCallback = null
        context = null
        recyclerView = null
        scrollCallback = null
        shimmerWrapper = null
    }

    fun onViewCreated(view: View) {
        // Context is bound first because the handlers and the lazily built dialog depend on it.
        context = view.context

        findRecyclerView(view)
            .apply {
                // Hidden until the first Data, Empty or Error update makes it visible.
                visibility = View.GONE

                // Configures the inner RecyclerView that YRecyclerView wraps.
                with(recyclerView) {
                    adapter = ChatsAdapter(viewModelEventsConsumer, imageLoader)

                    val npaLinearLayoutManager = NpaLinearLayoutManager(view.context)

                    layoutManager = npaLinearLayoutManager

                    setHasFixedSize(true)

                    addItemDecoration(ChatsDividerItemDecoration(view.context))
                    // Sends LoadMore once scrolling nears the end, with the distance set by
                    // settingsProvider.chatsThreshold.
                    addOnScrollListener(
                        MessengerLoadMoreScrollListener(
                            settingsProvider.chatsThreshold,
                            npaLinearLayoutManager
                        ) {
                            viewModelEventsConsumer.accept(ViewModelEvent.LoadMore())
                        }
                    )
                    createEdgeEffectFactory(com.selmetec.youla.base.design_resources.R.color.ui_accent)
                }

                setDummyButtonListener { viewModelEventsConsumer.accept(ViewModelEvent.Retry()) }
                // The clear-scroll callback runs before Refresh, so the host's scroll state is
                // reset before new data arrives.
                setOnRefreshListener {
                    clearScrollCallback?.invoke()
                    viewModelEventsConsumer.accept(ViewModelEvent.Refresh())
                }
            }

        // Stays hidden until a Loading state shows it.
        findShimmerWrapper(view).visibility = View.GONE
        val toolbar = view.findViewById<View>(com.selmetec.youla.messenger.R.id.toolbar)
        toolbar.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.TOP_ONLY)

        disposableRouter += routerEvents.subscribe(::handleRouterEvent)

        // Queued pending events and live view-model service events share one handler and one
        // disposable.
        disposableRouter += getPendingServiceEvents().toObservable().mergeWith(serviceEvents).subscribe(::handleServiceEvent)

        // Only PermissionsResult UI events are forwarded; any other event from the delegate is
        // ignored.
        disposableUI += permissionsDelegate.uiEvents.subscribe { event ->
            (event as? BaseUiEvent.PermissionsResult)?.let {
                viewModelEventsConsumer.accept(ViewModelEvent.PermissionsResult(it.requestCode, it.permissions))
            }
        }
        // Called after every subscription above is in place; onDestroyView calls onDetach to match
        // it.
        chatsViewModel.onAttach()

        recyclerView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll movement restarts the one-second wait before scrollRunnable runs.
                handler.run {
                    removeCallbacks(scrollRunnable)
                    postDelayed(scrollRunnable, 1000)
                }
            }
        })

        val list = recyclerView!!.recyclerView
        // Posted so the jump to the first item happens after the pending layout pass rather than
        // on an unlaid list.
        list.post {
            list.scrollToPosition(0)
        }
    }

    fun setClearScrollCallback(callback: () -> Unit) {
        clearScrollCallback = callback
    }

    fun setScrollCallback(callback: () -> Unit) {
        scrollCallback = callback
    }
}
