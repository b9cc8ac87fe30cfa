/*
 * Shows a horizontal strip of quick filter chips next to a filter button whose label shrinks as
 * the list scrolls toward it. View calls, adapter clicks and router dialog results are turned into
 * FastFiltersUIEvent values and sent to FastFiltersViewModel. Its state stream is rendered into
 * the adapter with DiffUtil and into the applied-count badge. Its effect stream drives slide
 * animations, adapter notifications and whether the action filter is visible. Views and the
 * adapter are built in onViewCreated, which runs before onActivityCreated, so adapter click wiring
 * there can find the adapter; onDestroyView disposes the subscriptions and sends Destroy.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.presentation.BaseFiltersView
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.router.FastFiltersRouter
import com.selmetec.youla.impl.internal.presentation.adapter.FastFiltersAdapter
import com.selmetec.youla.impl.internal.presentation.adapter.FastFiltersDiffCallback
import com.selmetec.youla.impl.internal.presentation.animator.FastFiltersItemAnimator
import com.selmetec.youla.impl.internal.presentation.decorator.FastFiltersCollapsingButtonDecorator
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersViewEffect
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersViewState
import com.selmetec.youla.impl.internal.presentation.view_model.FastFiltersViewModel
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Also serves as an AndroidInjector host, handing out dispatchingFragmentsInjector to anything
 * injected through this fragment.
 */
class FastFiltersFragment :
    BaseFragment(R.layout.filters_fast_fragment),
    Injectable,
    BaseFiltersView,
    HasAndroidInjector {

    @Inject
    lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var router: FastFiltersRouter

    /**
     * Emits only ChangeVisibility events, after a slide animation ends with notify set; hosts read
     * it through clicks().
     */
    private val viewEvents: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * Duration in milliseconds shared by slideUp and slideDown.
     */
    private val animationDuration = 250L

    private lateinit var viewModel: FastFiltersViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<FastFiltersViewModel>
    /**
     * Created in onViewCreated and cleared in onDestroyView, so every use goes through a safe call
     * and does nothing while no view exists.
     */
    private var adapter: FastFiltersAdapter? = null

    /**
     * Negative strip height set in onActivityCreated; slideUp moves root by this, e.g. a 48px
     * dimension gives -48 and lifts the strip by its own height.
     */
    private var hiddenOffset: Float = 0f
    /**
     * Both flags are copied from each view state in renderState and reported through
     * isBaloonsShowed and isVisibilityChanging.
     */
    private var baloonsShowed: Boolean = false
    private var baloonsVisibilityChanging: Boolean = false

    /**
     * Each stream keeps its own handle so onActivityCreated can dispose the old one before
     * resubscribing, which stops repeated calls from stacking subscriptions.
     */
    private var viewStateDisposable: Disposable? = null
    private var viewEffectsDisposable: Disposable? = null
    private var clickDisposable: Disposable? = null
    private var routerDisposable: Disposable? = null
    private var routeEventsDisposable: Disposable? = null

    private lateinit var root: View
    private lateinit var collapsingLayout: View
    private lateinit var tvWrapper: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var filterLayout: View
    private lateinit var counterText: TextView
    private lateinit var iconView: View


    /**
     * Full laid-out width of tvWrapper, captured once; 0 means not yet measured and also stops the
     * scroll listener from being added twice. collapsingScale is the shown fraction of that width,
     * from 0 to 1.
     */
    private var collapsingWidth: Int = 0
    private var collapsingScale: Float = 1f

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        router.attachActivity(requireActivity())
        hiddenOffset = -resources.getDimension(com.selmetec.youla.filters.api.R.dimen.fast_filters_height)

        // The view model is fetched only once per fragment instance; a later onActivityCreated
        // reuses it.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this.viewModelStore, vmFactory)
                .get(FastFiltersViewModel::class.java)
        }

        disposables += uiEvents
            .subscribe(viewModel)

        viewStateDisposable?.dispose()
        viewStateDisposable = viewModel.viewStateFlowable
            .subscribe { renderState(it) }

        viewEffectsDisposable?.dispose()
        viewEffectsDisposable = viewModel.viewEffects
            .subscribe { handleViewEffect(it) }

        routeEventsDisposable?.dispose()
        // Route events are subscribed only while an activity is present, matching attachActivity
        // above.
        if (activity != null) {
            routeEventsDisposable = viewModel.getRouteEvents()
                .subscribe(router)
        }

        routerDisposable?.dispose()
        // Dialog results from the router come back as FilterDialogResultReceive events.
        routerDisposable = router.getProcessor()
            .subscribe(this::onFilterDialogResult)

        clickDisposable?.dispose()
        // Stays null when there is no adapter, so no click subscription is made.
        clickDisposable = adapter
            ?.getClickEvents()
            ?.subscribe(viewModel)
        // Sent after every subscription is in place, so whatever the view model emits in response
        // reaches them.
        viewModel.accept(FastFiltersUIEvent.Create(requireArguments()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewStateDisposable?.dispose()
        viewEffectsDisposable?.dispose()
        routerDisposable?.dispose()
        routeEventsDisposable?.dispose()
        clickDisposable?.dispose()
        // Dropping the adapter makes renderState, handleViewEffect and isEmpty do nothing until a
        // new view is built.
        adapter = null
        router.detachActivity()
        viewModel.accept(FastFiltersUIEvent.Destroy())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view.findViewById(R.id.root)
        collapsingLayout = view.findViewById(R.id.collapsing_fl)
        tvWrapper = view.findViewById(R.id.tv_wrapper)
        recyclerView = view.findViewById(R.id.rv)
        filterLayout = view.findViewById(R.id.filter_ll)
        counterText = view.findViewById(R.id.counter_tv)
        iconView = view.findViewById(R.id.icon_iv)

        adapter = FastFiltersAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val dividerDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        // The custom drawable is set only when both the context and the drawable exist; otherwise
        // the divider keeps its default.
        context?.let {
            ContextCompat.getDrawable(it, com.selmetec.youla.base.design_resources.R.drawable.shape_divider_8_vertical)
        }?.let {
            dividerDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(dividerDecoration)

        root.setBackgroundResource(com.selmetec.youla.base.design_resources.R.color.background_page)

        // Reset for each new view, so the layout logic below measures the new tvWrapper again.
        collapsingWidth = 0
        collapsingScale = 1f
        // Left offset for the list. Since collapsingScale is at most 1, the second term adds
        // collapsingWidth*(1-scale): measuredWidth 140, collapsingWidth 120 and scale 0.5 give
        // 140+60=200.
        recyclerView.addItemDecoration(FastFiltersCollapsingButtonDecorator {
            if (collapsingLayout.visibility == View.VISIBLE) {
                (collapsingLayout.measuredWidth - collapsingWidth * (collapsingScale - 1f)).toInt()
            } else {
                // With the collapsing button gone, only the standard margin is kept.
                resourceProvider.getDimensionPixelSize(com.selmetec.youla.core.R.dimen.fast_filter_vertical_margin)
            }
        })

        recyclerView.itemAnimator = FastFiltersItemAnimator()

        val onScrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Runs only while the first item has a view holder; once it scrolls out of
                    // reach the scale keeps its last value.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                    if (viewHolder != null) {
                        val recyclerLeft = viewHolder.itemView.left.toFloat()
                        val recyclerLeftBound =
                            collapsingLayout.measuredWidth - collapsingWidth * (collapsingScale - 1f)
                        // Clamped to 0..1 from how far the first item sits past the bound. With
                        // collapsingWidth 120 and bound 200: left 200 gives 1, left 140 gives 0.5,
                        // left 80 or less gives 0.
                        collapsingScale = min(
                            1f, max(
                                0f,
                                (recyclerLeft - recyclerLeftBound + collapsingWidth) / collapsingWidth
                            )
                        )

                        val params = tvWrapper.layoutParams
                        params.width = (collapsingWidth * collapsingScale).toInt()

                        tvWrapper.alpha = collapsingScale

                        // The new width is applied on a later main-thread pass instead of inside
                        // the scroll callback.
                        tvWrapper.post {
                            tvWrapper.layoutParams = params
                        }
                    }
                }
            }

        filterLayout.setOnClickListener { onFiltersClick() }
        // Uses the width now if tvWrapper is already measured; otherwise it waits for its first
        // layout. Scrolling to 0 starts the list at its start with the label at full width.
        if (tvWrapper.isLaidOut && !tvWrapper.isLayoutRequested) {
            if (collapsingWidth == 0) {
                collapsingWidth = tvWrapper.width
                recyclerView.addOnScrollListener(onScrollListener)
                recyclerView.scrollToPosition(0)
            }
        } else {
            tvWrapper.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed on the first call, so the width is captured from one layout only.
                    tvWrapper.removeOnLayoutChangeListener(this)
                    if (collapsingWidth == 0) {
                        collapsingWidth = tvWrapper.width
                        recyclerView.addOnScrollListener(onScrollListener)
                        recyclerView.scrollToPosition(0)
                    }
                }
            })
        }
    }

    private fun onFiltersClick() = viewModel.accept(FastFiltersUIEvent.FiltersClick())

    override fun clicks(): Observable<UIEvent> = viewEvents.toObservable()

    override fun getHeight(): Int = root.height

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun isBaloonsShowed(): Boolean = baloonsShowed

    /**
     * Returns false while the adapter is null, since null is not equal to 0.
     */
    override fun isEmpty(): Boolean = adapter?.itemCount == 0

    override fun isVisibilityChanging(): Boolean = baloonsVisibilityChanging

    override fun onVisibilityChanged(visible: Boolean) {
        viewModel.accept(FastFiltersUIEvent.VisibilityChanged(isVisible = visible))
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun slideDown(notify: Boolean) {
        // Any running slide is cancelled first, so a new one starts from the current translation
        // instead of competing with it.
        root.animate().cancel()

        // Translation 0 returns the strip to its laid-out position.
        root.animate().translationY(0f)
            .setDuration(animationDuration)
            .setStartDelay(0L)
            .withStartAction { onSlideStart() }
            .withEndAction { notifyVisibilityShown(notify) }
            .start()
    }

    override fun slideUp(delay: Long, notify: Boolean) {
        root.animate().cancel()

        // Starts after the given delay and ends hidden at hiddenOffset.
        root.animate().translationY(hiddenOffset)
            .setDuration(animationDuration)
            .setStartDelay(delay)
            .withEndAction { notifyVisibilityHidden(notify) }
            .start()
    }

    override fun update(filter: Filter) = viewModel.accept(FastFiltersUIEvent.FilterChanged(filter = filter))

    private fun onSlideStart() { }

    private fun notifyVisibilityShown(notify: Boolean) {
        // Only the shown notification also checks isAdded, so it is dropped if the fragment has
        // been detached by the time the animation ends.
        if (notify && this.isAdded) viewEvents.onNext(BaseUiEvent.ChangeVisibility(true))
    }

    private fun notifyVisibilityHidden(notify: Boolean) {
        if (notify) viewEvents.onNext(BaseUiEvent.ChangeVisibility(false))
    }

    private fun onFilterDialogResult(result: FilterDialogResult) =
        viewModel.accept(FastFiltersUIEvent.FilterDialogResultReceive(result = result))

    /**
     * The diff compares the adapter's current items with the new ones, so it must be computed
     * before setData replaces them; dispatching afterward sends moves and changes instead of a
     * full reload.
     */
    private fun renderState(viewState: FastFiltersViewState) = viewState.run {
        adapter?.also { adapter ->
            DiffUtil.calculateDiff(
                FastFiltersDiffCallback(
                    this@FastFiltersFragment.adapter?.items ?: listOf(),
                    items
                )
            ).also { diffResult ->
                adapter.setData(items)
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
        baloonsShowed = isBaloonsShowed
        this@FastFiltersFragment.baloonsVisibilityChanging = baloonsVisibilityChanging
        // A positive count replaces the icon with the number. Decorations are invalidated only
        // when the text changes, because the decorator's offset reads collapsingLayout's width.
        if (appliedCount > 0) {
            counterText.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            val lastText = counterText.text
            counterText.text = appliedCount.toString()
            if (lastText != counterText.text) {
                recyclerView.invalidateItemDecorations()
            }
        } else {
            counterText.visibility = View.GONE
            iconView.visibility = View.VISIBLE
        }
    }

    /**
     * Turns each one-off effect from the view model into an animation, an adapter notification or
     * a visibility change.
     */
    private fun handleViewEffect(viewEffect: FastFiltersViewEffect) = viewEffect.let { effect ->
        when (effect) {
            is FastFiltersViewEffect.SlideUp -> slideUp(effect.duration, effect.notify)
            is FastFiltersViewEffect.SlideDown -> slideDown(effect.notify)
            is FastFiltersViewEffect.NotifyDatasetChanged -> adapter?.notifyDataSetChanged()
            is FastFiltersViewEffect.NotifyRemoved -> adapter?.notifyItemRemoved(effect.pos)
            is FastFiltersViewEffect.NotifyInserted -> adapter?.notifyItemInserted(effect.pos)
            is FastFiltersViewEffect.ShowActionFilter -> {
                // This toggles which branch the collapsing decorator uses, so its offsets are
                // recomputed right after.
                collapsingLayout.visibility = if (effect.isShown) View.VISIBLE else View.GONE
                recyclerView.invalidateItemDecorations()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingFragmentsInjector
}
