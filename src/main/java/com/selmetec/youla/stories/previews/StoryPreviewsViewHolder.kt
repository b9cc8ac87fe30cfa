/*
 * Binds a horizontal strip of story previews inside one row of an outer list to a
 * StoryPreviewsViewModel, and turns that view model's output into view changes. The inner
 * RecyclerView and its adapter are built once, in the constructor. Each bind subscribes to the
 * view state, which becomes the adapter's data, and to a stream of view effects: list
 * notifications, bottom sheets, toasts, shared-element mapping and progress animations. Adapter
 * clicks, activity lifecycle, window focus, detach, scroll and local broadcasts all reach the view
 * model as YUIEvent inputs. Destroy, recycle and failed-recycle all tear down through
 * prepareForDestroy, and the next bind rebuilds what it disposed.
 */
package com.selmetec.youla.stories.previews

import android.app.Activity
import android.app.SharedElementCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.Decorations
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ApplyDiffResult
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.DisableClickForMills
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.HideProgressNow
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.MapTransitionViewInPosition
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.NotifyDataSetChanged
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.NotifyInserted
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.NotifyItemChanged
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.NotifyItemRemoved
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ScrollToPosition
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.SetSharedElementCallback
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ShowActionsBottomSheet
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ShowPreviewAnimated
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ShowProgressTicks
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.StoryPreviewsViewEffect.ShowToast
import com.selmetec.youla.stories.previews.StoryPreviewsViewModel.ViewState
import com.selmetec.youla.views.WeakReferenceScrollChangedLIstener
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Processor

/**
 * The context must be a FragmentActivity, because the init block casts it unconditionally to reach
 * the view model store; any other context throws ClassCastException during construction.
 */
class StoryPreviewsViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoaderProvider,
    layoutInflater: LayoutInflater,
    context: Context,
    routeEventsPublisher: Processor<RouteEvent, RouteEvent>,
    viewModelFactory: ViewModelFactory<StoryPreviewsViewModel>,
    storiesAnalytics: StoriesAnalyticsImpl,
    searchIdProvider: SearchIdProvider?
) : YViewHolder<StoryPreviewsAdapterItem>(itemView, processor), LifecycleObserver,
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * Kept for broadcasts, toasts, the exit shared-element callback and lifecycle registration,
     * all of which check its runtime type before use.
     */
    internal val context: Context
    /**
     * Each of the three subscriptions is disposed before bind replaces it and again in
     * prepareForDestroy, so one holder never feeds the adapter or view model twice. Disposing an
     * already disposed RxJava Disposable is a no-op, so the repeated checks are harmless.
     */
    private var viewStateDisposable: Disposable? = null
    private var viewEffectDisposable: Disposable? = null
    private var clicksDisposable: Disposable? = null

    /**
     * The adapter publishes item clicks here and bind forwards them to the view model. Being a
     * PublishProcessor, it drops any click emitted while no subscription exists, for example after
     * a teardown and before the next bind.
     */
    private val clicks: PublishProcessor<UIEvent> = PublishProcessor.create<UIEvent>()

    /**
     * Obtained from the activity's ViewModelStore with the default key for the class, so every
     * holder of this type inside the same activity receives the same instance.
     */
    internal val viewModel: StoryPreviewsViewModel
    internal val adapter: StoryPreviewsAdapter
    private val receiver: BroadcastReceiver
    private val intentFilter: IntentFilter
    /**
     * Subscription to the selections of the currently shown actions sheet; it is replaced whenever
     * a new sheet is opened.
     */
    internal var dialogClicksDisposable: Disposable? = null

    /**
     * The last actions sheet shown; it is dismissed before a new one opens and on teardown, so at
     * most one sheet from this holder is visible at a time.
     */
    internal var bottomSheetDialog: BaseBottomSheetDialog<*>? = null

    init {
        this.context = context
        viewModel = ViewModelProvider(
            (context as FragmentActivity).viewModelStore,
            viewModelFactory
        ).get(StoryPreviewsViewModel::class.java)
        adapter =
            StoryPreviewsAdapter(
                layoutInflater,
                imageLoader,
                clicks,
                storiesAnalytics,
                searchIdProvider
            )
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    when (it.action) {
                        "com.selmetec.youla.stories.stories_open_creation_changed" -> if (itemView.context is StoryPreviewsHolder) {
                            viewModel.accept(YUIEvent.StoryNeedOpenCreationChanged((itemView.context as StoryPreviewsHolder).isNeedOpenCreation()))
                        }
                        // page changes are scoped to this view model instance
                        "com.selmetec.youla.stories.stories_page_changed" + System.identityHashCode(viewModel) ->
                            viewModel.accept(
                                YUIEvent.StoriesPagerSelectedGroupIdChanged(
                                    it.getStringExtra(
                                        YIntent.ExtraKeys.STORIES_PAGER_SELECTED_GROUP_ID
                                    )
                                )
                            )
                    }
                }
            }
        }
        // The handler casts every payload delivered under this key to YPayload.DecorationChanged,
        // so any other payload type here throws. Only Margins decorations change anything; other
        // decorations and null are ignored.
        registerHandler(322) { payload ->
            val decoration: Decorations? =
                (payload as YPayload.DecorationChanged).decoration
            if (decoration is Decorations.Margins) {
                applyMargins(decoration.top, decoration.bottom)
            }
        }
        // Route and search-id sources are handed to the shared view model on each construction, so
        // the most recently built holder's sources are the ones it holds.
        viewModel.setRouteEventProcessor(routeEventsPublisher)
        viewModel.setSearchIdProvider(searchIdProvider)
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv).layoutManager = layoutManager
        // The divider is added only when the drawable resolves; without it the list shows no
        // spacing decoration.
        val dividerItemDecoration: DividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val drawable: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.divider_8_vertical)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
            itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                .addItemDecoration(dividerItemDecoration)
        }
        // With a fixed size, adapter content changes do not make the RecyclerView re-measure
        // itself.
        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv).setHasFixedSize(true)
        (itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
            .itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv).adapter = adapter
        // Every scroll anywhere in the window's view tree reaches onScrollChanged, not only
        // scrolls of this row.
        itemView.viewTreeObserver.addOnScrollChangedListener(
            WeakReferenceScrollChangedLIstener(
                this
            )
        )
        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv).windowFocusChangeListener =
            object : StoryPreviewsRecyclerView.WindowFocusChangeListener {
                override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                    viewModel.accept(
                        YUIEvent.WindowFocusChanged(
                            hasWindowFocus
                        )
                    )
                }
            }
        // Only detach is reported; attach is deliberately empty because bind re-establishes state.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                viewModel.accept(YUIEvent.ViewDetached(itemView.id))
            }

            override fun onViewAttachedToWindow(v: View?) {}
        })
        // Must list the same scoped action string the receiver matches on; if the two
        // concatenations diverge, page-change broadcasts never arrive.
        intentFilter = IntentFilter()
        intentFilter.addAction("com.selmetec.youla.stories.stories_page_changed" + System.identityHashCode(viewModel))
        intentFilter.addAction("com.selmetec.youla.stories.stories_open_creation_changed")
        // Registers the resume and destroy handlers below; the observer is removed only in
        // onFailedToRecycle.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModel.accept(
            YUIEvent.Base(
                YUIEvent.RESUME
            )
        )
        // Clears any exit shared-element callback installed earlier, so a stale callback does not
        // keep forwarding mappings after returning to this screen.
        resetCallback()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Tears down subscriptions and the receiver before telling the view model, so no effect it
        // emits in response reaches views being destroyed.
        prepareForDestroy()
        viewModel.accept(
            YUIEvent.Base(
                YUIEvent.DESTROY
            )
        )
    }

    override fun bind(item: StoryPreviewsAdapterItem) {
        // Applies the item's own margins first; later DecorationChanged payloads can override them
        // without a full rebind.
        applyMargins(item.marginDecorations.top, item.marginDecorations.bottom)
        if (viewStateDisposable != null) {
            viewStateDisposable!!.dispose()
        }
        viewStateDisposable = viewModel.getViewStateFlowable()
            .subscribe(object : Consumer<ViewState> {
                override fun accept(viewState: ViewState) {
                    adapter.setData(viewState.data)
                }
            })
        if (viewEffectDisposable != null) {
            viewEffectDisposable!!.dispose()
        }
        viewEffectDisposable = viewModel.getViewEffects()
            .subscribe {
                when (it) {
                    is ApplyDiffResult -> {
                        // Applies a precomputed DiffUtil result to the adapter; the state
                        // subscription above has to have delivered the matching data for positions
                        // to line up.
                        it.diff.dispatchUpdatesTo(adapter)
                    }
                    is NotifyItemChanged -> {
                        adapter.notifyItemChanged(it.pos)
                    }
                    is NotifyInserted -> {
                        adapter.notifyItemInserted(it.pos)
                    }
                    is NotifyDataSetChanged -> {
                        adapter.notifyDataSetChanged()
                    }
                    is NotifyItemRemoved -> {
                        adapter.notifyItemRemoved(it.pos)
                    }
                    is ShowActionsBottomSheet -> {
                        // The previous sheet and its click subscription are discarded before the
                        // new sheet is wired, so selections from an old sheet cannot reach the
                        // view model.
                        bottomSheetDialog?.dismiss()
                        val dialog = ActionsBottomSheetDialog(itemView.context)
                        dialog.setTitle(it.title)
                        dialog.setDescription(it.description)
                        dialog.setItems(it.list)
                        dialogClicksDisposable?.dispose()
                        // Each selection in the sheet is wrapped as an ActionsBottomSheetClick and
                        // fed straight into the view model.
                        dialogClicksDisposable = dialog.selectedObservable.map {
                            YUIEvent.Click.ActionsBottomSheetClick(
                                it
                            )
                        }.subscribe(viewModel)
                        dialog.show()
                        bottomSheetDialog = dialog
                    }
                    is MapTransitionViewInPosition -> {
                        // Returns null when the row at that position is not laid out, for example
                        // when scrolled off screen, and then nothing is added to the map.
                        val iterator =
                            itemView.findViewById<RecyclerView>(R.id.rv)
                                .findViewHolderForAdapterPosition(it.pos)
                        if (iterator != null) {
                            // The map is the transition's own mutable map, typed read-only on the way.
                            val sharedElements = it.sharedElements as? MutableMap<String, View>
                            // Maps the row's clickable wrapper under the first transition name, so
                            // that view becomes the shared element for the exit or return
                            // transition.
                            sharedElements?.put(
                                it.names?.firstOrNull() ?: "",
                                iterator.itemView.findViewById<View>(
                                    R.id.clickable_wrapper
                                )
                            )
                        }
                    }
                    is ScrollToPosition -> {
                        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                            .scrollToPosition(it.pos)
                    }
                    is SetSharedElementCallback -> {
                        // The installed callback forwards the framework's own mutable names list
                        // and element map to the view model on every mapping pass.
                        if (context is Activity) {
                            (context as Activity).setExitSharedElementCallback(object :
                                SharedElementCallback() {
                                override fun onMapSharedElements(
                                    names: MutableList<String>,
                                    sharedElements: MutableMap<String, View>
                                ) {
                                    super.onMapSharedElements(names, sharedElements)
                                    viewModel.accept(
                                        YUIEvent.StoryPreviewsExitSharingCallback(
                                            names,
                                            sharedElements
                                        )
                                    )
                                }
                            })
                        }
                    }
                    is ShowToast -> {
                        // A BaseActivity shows the text its own way; any other context gets a
                        // plain long Toast.
                        if (context is BaseActivity) {
                            (context as BaseActivity).showToast(it.text)
                        } else {
                            Toast.makeText(context, it.text, Toast.LENGTH_LONG).show()
                        }
                    }
                    is ShowProgressTicks -> {
                        // Deferred to the next pre-draw of the list so that a row added or moved
                        // by a just-applied data change has been laid out and can be found.
                        OneShotPreDrawListener.add(
                            itemView.findViewById(R.id.rv),
                            Runnable {
                                val findViewHolderForAdapterPosition =
                                    itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                                        .findViewHolderForAdapterPosition(
                                            it.position
                                        )
                                // If the row is still not found, or is not a
                                // StoryPreviewViewHolder, the ticks are skipped silently.
                                if (findViewHolderForAdapterPosition != null && findViewHolderForAdapterPosition is StoryPreviewViewHolder) {
                                    findViewHolderForAdapterPosition.playProgressTicks(
                                        (it as ShowProgressTicks).ticks
                                    )
                                }
                            })
                    }
                    is HideProgressNow -> {
                        // Unlike progress ticks, this looks the row up at once; a row not
                        // currently laid out is skipped.
                        val findViewHolderForAdapterPosition =
                            itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                                .findViewHolderForAdapterPosition(it.pos)
                        if (findViewHolderForAdapterPosition != null && findViewHolderForAdapterPosition is StoryPreviewViewHolder) {
                            findViewHolderForAdapterPosition.hideProgressNow()
                        }
                    }
                    is ShowPreviewAnimated -> {
                        val findViewHolderForAdapterPosition =
                            itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                                .findViewHolderForAdapterPosition(it.pos)
                        if (findViewHolderForAdapterPosition != null && findViewHolderForAdapterPosition is StoryPreviewViewHolder) {
                            findViewHolderForAdapterPosition.showPreviewAnimated()
                        }
                    }
                    is DisableClickForMills -> {
                        // Passes the duration through unchanged; the list itself blocks touches
                        // for that long.
                        itemView.findViewById<StoryPreviewsRecyclerView>(R.id.rv)
                            .disableAllClicksForMills(it.mills)
                    }
                }
            }
        // The click stream is connected last of the three, after state and effects are already
        // being received.
        if (clicksDisposable != null) clicksDisposable!!.dispose()
        clicksDisposable = clicks.subscribe(viewModel)
        // Sent only after all three subscriptions exist, so whatever the view model emits in
        // reaction already has a subscriber here. The flag defaults to false when the context is
        // not a StoryPreviewsHolder.
        viewModel.accept(
            YUIEvent.StoryPreviewsBind(
                if (context is StoryPreviewsHolder) (context as StoryPreviewsHolder).isNeedOpenCreation() else false
            )
        )
        // Unregistering first keeps repeated binds from registering the same receiver twice, since
        // LocalBroadcastManager would otherwise deliver each broadcast once per registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    /**
     * Called for the outer list's recycle: it tears down like destroy but keeps the lifecycle
     * observer, because the holder can be bound again.
     */
    fun onViewRecycled() {
        prepareForDestroy()
        viewModel.accept(
            YUIEvent.Base(
                YUIEvent.RECYCLED
            )
        )
        resetCallback()
    }

    /**
     * When willRecycle is true nothing happens. Otherwise the holder will not be reused, so it is
     * fully detached, including from the activity lifecycle.
     */
    fun onFailedToRecycle(willRecycle: Boolean) {
        if (!willRecycle) {
            prepareForDestroy()
            viewModel.accept(
                YUIEvent.Base(
                    YUIEvent.FAILED_TO_RECYCLE
                )
            )
            resetCallback()
            if (context is FragmentActivity) {
                (context as FragmentActivity).lifecycle.removeObserver(this)
            }
        }
    }

    override fun onScrollChanged() {
        // Reports the row's vertical offset within its parent, letting the view model tell from
        // successive values whether the strip moved.
        viewModel.accept(YUIEvent.ScrollChanged(itemView.y))
    }

    /**
     * Only an Activity context can hold the callback; for other contexts this does nothing.
     */
    private fun resetCallback() {
        if (context is Activity) {
            (context as Activity).setExitSharedElementCallback(null)
        }
    }

    /**
     * Edits the existing layout params in place, with no requestLayout here, so the new margins
     * show on the next layout pass. Params that are not MarginLayoutParams are left untouched.
     */
    private fun applyMargins(top: Int, bottom: Int) {
        val lp = itemView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            var layoutParams: ViewGroup.MarginLayoutParams = lp
            layoutParams.topMargin = top
            layoutParams.bottomMargin = bottom
        }
    }

    /**
     * Shared teardown for destroy, recycle and failed recycle. The disposables are not nulled, so
     * a later bind disposes them again, which has no further effect.
     */
    private fun prepareForDestroy() {
        if (viewEffectDisposable != null) {
            viewEffectDisposable!!.dispose()
        }
        if (viewStateDisposable != null) {
            viewStateDisposable!!.dispose()
        }
        if (clicksDisposable != null) {
            clicksDisposable!!.dispose()
        }
        if (dialogClicksDisposable != null) {
            dialogClicksDisposable!!.dispose()
        }
        // Dismisses any open actions sheet, so it does not outlive the row that opened it.
        bottomSheetDialog?.dismiss()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        resetCallback()
    }

}
