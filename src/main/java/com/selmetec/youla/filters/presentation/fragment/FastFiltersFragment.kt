/*
 * Hosts a horizontal strip of fast filters whose state, one-shot effects and navigation all come
 * from FastFiltersViewModel. onViewCreated binds views and creates the adapter, then
 * onActivityCreated subscribes to view state, view effects, route events, router dialog results
 * and adapter clicks, and finally sends Create. User actions and lifecycle callbacks become
 * FastFiltersUIEvent values passed to viewModel.accept. slideUp and slideDown animate the root's
 * translation and report their progress back to the view model. All subscriptions are disposed in
 * onDestroyView.
 */
package com.selmetec.youla.filters.presentation.fragment

import androidx.core.os.bundleOf
import com.selmetec.youla.intent.YIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.router.FastFiltersRouter
import com.selmetec.youla.filters.presentation.BaseFiltersView
import com.selmetec.youla.filters.presentation.adapter.FastFiltersAdapter
import com.selmetec.youla.impl.internal.presentation.animator.FastFiltersItemAnimator
import com.selmetec.youla.impl.internal.presentation.decorator.FastFiltersCollapsingButtonDecorator
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.filters.presentation.model.FastFiltersViewEffect
import com.selmetec.youla.filters.presentation.view_model.FastFiltersViewModel
import com.selmetec.youla.models.SLIDE_DOWN_FINISHED
import com.selmetec.youla.models.SLIDE_UP_STARTED
import com.selmetec.youla.models.events.BaseUiEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * onActivityCreated reads arguments with !!, so the fragment must be built here or otherwise be
 * given arguments.
 */
fun createFastFiltersFragment(fromStore: Boolean = false, storeId: String = "") =
    FastFiltersFragment().apply {
        arguments = bundleOf(
            YIntent.ExtraKeys.FILTER_FROM_STORE to fromStore,
            YIntent.ExtraKeys.FILTER_STORE_ID to storeId
        )
    }

class FastFiltersFragment : Fragment(), Injectable, BaseFiltersView {

    @Inject
    protected lateinit var vmFactory: ViewModelFactory<FastFiltersViewModel>
    @Inject
    lateinit var router: FastFiltersRouter

    private lateinit var viewModel: FastFiltersViewModel

    /**
     * Milliseconds, shared by slideUp and slideDown.
     */
    private val ANIM_DURATION = 250L
    /**
     * Backs clicks(); this class only emits visibility changes into it, at the end of the slide
     * animations.
     */
    private val clicks = PublishProcessor.create<UIEvent>()
    /**
     * Each subscription handle is disposed before it is resubscribed and again in onDestroyView,
     * so re-running onActivityCreated never stacks subscriptions.
     */
    private var viewEffectsDisposable: Disposable? = null
    private var viewStateDisposable: Disposable? = null
    private var adapterEventsDisposable: Disposable? = null
    private var routeEventsDisposable: Disposable? = null
    private var filterDialogDisposable: Disposable? = null

    /**
     * Negative strip height, set in onActivityCreated; slideUp moves the root by this amount to
     * hide it above its position.
     */
    private var upY = 0F
    private var adapter: FastFiltersAdapter? = null
    /**
     * Natural width of tv_wrapper, measured once per view; 0 means not yet measured and gates
     * installing the scroll listener.
     */
    private var collapseWidth = 0
    /**
     * Share of the label currently shown, kept between 0 and 1 by the scroll listener.
     */
    private var collapseAlpha = 1f
    /**
     * Copied from each view state so the BaseFiltersView getters can answer synchronously.
     */
    private var baloonsShowed: Boolean = false
    private var baloonsVisibilityChanging = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached before the route subscription below and detached in onDestroyView.
        router.attachActivity(activity!!)
        upY = -resources.getDimension(R.dimen.fast_filters_height)

        // Keeps the existing view model if this callback runs again on the same instance.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(viewModelStore, vmFactory)[FastFiltersViewModel::class.java]
        }

        viewStateDisposable?.dispose()
        viewStateDisposable = viewModel.viewStateFlowable.subscribe {
            adapter?.setData(it.items)
            baloonsShowed = it.isBaloonsShowed
            baloonsVisibilityChanging = it.baloonsVisibilityChanging

            // A positive count replaces the icon with the number; zero or less shows the icon.
            if (it.appliedCount > 0) {
                counter_tv.visibility = View.VISIBLE
                icon_iv.visibility = View.GONE

                val prevText = counter_tv.text
                counter_tv.text = it.appliedCount.toString()
                // Decorations are recalculated only when the shown text actually changes, e.g. 9
                // to 10, because the collapsing decorator derives its offset from collapsing_fl's
                // width.
                if (prevText != counter_tv.text) {
                    rv.invalidateItemDecorations()
                }
            } else {
                counter_tv.visibility = View.GONE
                icon_iv.visibility = View.VISIBLE
            }
        }

        viewEffectsDisposable?.dispose()
        viewEffectsDisposable =
                viewModel.viewEffects.subscribe {
                    // Effects are one-off commands applied directly to the adapter or the slide
                    // animations.
                    when (it) {
                        is FastFiltersViewEffect.SlideUp -> slideUp(it.duration, it.notify)
                        is FastFiltersViewEffect.SlideDown -> slideDown(it.notify)
                        is FastFiltersViewEffect.ApplyDiff -> adapter?.let { adapter ->
                            it.diff.dispatchUpdatesTo(adapter)
                        }
                        is FastFiltersViewEffect.NotifyDatasetChanged -> adapter?.notifyDataSetChanged()
                        is FastFiltersViewEffect.NotifyRemoved -> adapter?.notifyItemRemoved(it.pos)
                        is FastFiltersViewEffect.NotifyInserted -> adapter?.notifyItemInserted(it.pos)
                    }
                }

        routeEventsDisposable?.dispose()
        // Route events are not subscribed without an activity.
        if (activity != null) {
            routeEventsDisposable = viewModel.getRouteEvents().subscribe(router)
        }

        filterDialogDisposable?.dispose()
        // Results delivered by the router are fed back to the view model as events.
        filterDialogDisposable = router.processor.subscribe {
            viewModel.accept(FastFiltersUIEvent.FilterDialogResultReceive(it))
        }

        adapterEventsDisposable?.dispose()
        // The adapter already exists here because onViewCreated runs before this callback; clicks
        // go straight into the view model.
        adapterEventsDisposable = adapter?.getClickEvents()?.subscribe(viewModel)

        // Create is sent after every subscription is in place, so anything the view model emits in
        // response already has a subscriber.
        val arguments = arguments!!
        viewModel.accept(FastFiltersUIEvent.Create(arguments))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater = LayoutInflater.from(context)

        root = view.findViewById(R.id.root)
        collapsing_fl = view.findViewById(R.id.collapsing_fl)
        tv_wrapper = view.findViewById(R.id.tv_wrapper)
        rv = view.findViewById(R.id.rv)
        filter_ll = view.findViewById(R.id.filter_ll)
        counter_tv = view.findViewById(R.id.counter_tv)
        icon_iv = view.findViewById(R.id.icon_iv)
        // A new adapter per view; onDestroyView drops it.
        adapter = FastFiltersAdapter(inflater)

        rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        rv.adapter = adapter

        // The default divider is kept if the custom drawable cannot be resolved.
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.divider_8_vertical)
            if (drawable != null) {
                itemDecor.setDrawable(drawable)
            }
        }
        rv.addItemDecoration(itemDecor)

        root.setBackgroundResource(R.color.background_main_96)

        // Reset on each new view so the label is measured again and the listener is added to the
        // new RecyclerView.
        collapseWidth = 0
        collapseAlpha = 1f

        // Offset equals the button's width plus the hidden part of the label, measuredWidth +
        // collapseWidth*(1 - alpha); e.g. 200, 80 and alpha 0.25 give 260.
        rv.addItemDecoration(FastFiltersCollapsingButtonDecorator {
            (collapsing_fl.measuredWidth - collapseWidth * (collapseAlpha - 1)).toInt()
        })

        rv.itemAnimator = FastFiltersItemAnimator()

        // Shrinks and fades the filter button label as the first item scrolls under it
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only runs while item 0 has a view holder; once it scrolls away the last values
                // stay.
                val vh = recyclerView.findViewHolderForAdapterPosition(0)
                if (vh != null) {
                    val end = collapsing_fl.measuredWidth - collapseWidth * (collapseAlpha - 1)
                    // Example: collapseWidth 80, end 260, item left 220 gives (220-260+80)/80 =
                    // 0.5, so the label becomes 40 px wide at half opacity.
                    collapseAlpha = min(1f, max(0f, (vh.itemView.left - end + collapseWidth) / collapseWidth))

                    tv_wrapper.layoutParams.width = (collapseWidth * collapseAlpha).toInt()
                    tv_wrapper.requestLayout()

                    tv_wrapper.alpha = collapseAlpha
                }
            }
        }

        filter_ll.setOnClickListener {
            viewModel.accept(FastFiltersUIEvent.FiltersClick())
        }

        // The label width is unknown until layout, so measuring waits for the first layout pass
        // when needed.
        if (!ViewCompat.isLaidOut(tv_wrapper) || tv_wrapper.isLayoutRequested) {
            tv_wrapper.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed at once so this runs for a single layout pass only.
                    v.removeOnLayoutChangeListener(this)
                    // Guard so the scroll listener is added at most once per view.
                    if (collapseWidth == 0) {
                        collapseWidth = tv_wrapper.width
                        rv.addOnScrollListener(scrollListener)
                        rv.scrollToPosition(0)
                    }
                }
            })
        } else {
            if (collapseWidth == 0) {
                collapseWidth = tv_wrapper.width
                rv.addOnScrollListener(scrollListener)
                rv.scrollToPosition(0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.filters_fast_fragment, container, false)

    /**
     * Disposes everything first so no emission reaches views or the adapter after they are
     * released; the view model is told last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewEffectsDisposable?.dispose()
        viewStateDisposable?.dispose()
        adapterEventsDisposable?.dispose()
        routeEventsDisposable?.dispose()
        filterDialogDisposable?.dispose()
        adapter = null
        router.detachActivity()
        viewModel.accept(FastFiltersUIEvent.Destroy())
    }

    /**
     * Results are forwarded without inspection; the view model decides what the request codes
     * mean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.accept(FastFiltersUIEvent.ActivityResult(requestCode, resultCode, data))
    }

    override fun clicks(): Observable<UIEvent> = clicks.toObservable()

    override fun update(filter: Filter) {
        viewModel.accept(FastFiltersUIEvent.FilterChanged(filter))
    }

    /**
     * Cancelling first stops a pending or running slideUp from finishing after this animation and
     * undoing it.
     */
    override fun slideDown(notify: Boolean) {
        root.animate().cancel()
        root.animate()
                .translationY(0F)
                .setDuration(ANIM_DURATION)
                .setStartDelay(0L)
                .withStartAction { }
                .withEndAction {
                    viewModel.accept(FastFiltersUIEvent.Base(SLIDE_DOWN_FINISHED))
                    // Visibility is reported only while the fragment is still added;
                    // SLIDE_DOWN_FINISHED is sent regardless.
                    if (notify && isAdded) {
                        clicks.onNext(BaseUiEvent.ChangeVisibility(true))
                    }
                }
                .start()
    }

    /**
     * SLIDE_UP_STARTED fires when the animation actually starts, that is after the delay, not when
     * this is called.
     */
    override fun slideUp(delay: Long, notify: Boolean) {
        root.animate().cancel()
        root.animate()
                .translationY(upY)
                .setDuration(ANIM_DURATION)
                .setStartDelay(delay)
                .withStartAction { viewModel.accept(FastFiltersUIEvent.Base(SLIDE_UP_STARTED)) }
                .withEndAction { if (notify) clicks.onNext(BaseUiEvent.ChangeVisibility(false)) }
                .start()
    }

    /**
     * Root height in pixels; 0 before layout.
     */
    override val height get() = root.height

    override val isVisibilityChanging get() = baloonsVisibilityChanging

    override val isBaloonsShowed get() = baloonsShowed

    override fun onVisibilityChanged(visible: Boolean) {
        viewModel.accept(FastFiltersUIEvent.VisibilityChanged(visible))
    }

    /**
     * Assigned in onViewCreated; reading them earlier throws.
     */
    private lateinit var root: View
    private lateinit var collapsing_fl: View
    private lateinit var tv_wrapper: View
    private lateinit var rv: RecyclerView
    private lateinit var filter_ll: View
    private lateinit var counter_tv: TextView
    private lateinit var icon_iv: View
}
