/*
 * Shows a titled, horizontally paged carousel of bundles that scrolls itself on a timer. `bind`
 * sets the title and creates a new adapter only when none exists or when the list switches between
 * one bundle and several. It then re-subscribes to scroll events from the shared processor,
 * submits the list and restarts the auto-scroll animation after a post. The auto-scroller is
 * paused while the surrounding list scrolls and when the view detaches, and resumed when scrolling
 * finishes or the view re-attaches. `clear` disposes the scroll subscription and cancels the
 * animation.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.animator.RTLAutoScrollerAnimator
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.bundle.presentation.BundleEntityItem
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.feed.bundle.presentation.toBundleEntity
import com.selmetec.youla.feed.bundle.presentation.toListBundleEntityItems
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import com.selmetec.youla.presentation.utils.ViewPagerCarouselAnalyticsHelper
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Processor

class IslandEndlessBundleViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val analyticsModel: CarouselAnalyticsModel,
    private val yExecutors: YExecutors
) : YViewHolder<BundlesItem>(parent.inflate(R.layout.feed_island_bundle_viewpager), processor) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val bundleListPager: ViewPager2 = itemView.findViewById(R.id.bundle_list_vp)
    private val sidePadding: Int = sidePaddingDp.dpToPx
    /**
     * Computed once, at construction, from the parent's current width. On a tablet in landscape it
     * centres a 600dp page and adds 4dp; with a density of 1 and a parent 1000px wide that is
     * (1000 - 600) / 2 + 4 = 204px. Elsewhere it is 12dp + 4dp = 16dp.
     */
    private val listPadding = if (parent.context.isTabletAndLandscape()) {
        (parent.width - bundleWidthDp.dpToPx) / 2 + innerPaddingDp.dpToPx
    } else {
        sidePaddingDp.dpToPx + innerPaddingDp.dpToPx
    }

    /**
     * The auto-scroller is given the same padding that multi-bundle mode applies to the pager.
     */
    private val autoScroller: RTLAutoScrollerAnimator =
        RTLAutoScrollerAnimator(bundleListPager, listPadding).apply {
            delay = 5000
        }

    /**
     * The lambdas read `adapter` each time they run, so they see the adapter that `bind` swapped
     * in. Before the first bind they yield null.
     */
    private val analyticsHelper = ViewPagerCarouselAnalyticsHelper<BundleEntityItem>(
        processor,
        analyticsModel,
        { adapter?.getItem(it) },
        { adapter?.getItem(it)?.id },
        { it?.let { BundleUIEvent.BundleShow(it.toBundleEntity()) } },
        bundleListPager
    )

    /**
     * Holds the scroll-event subscription; it is replaced on every bind and disposed in `clear`.
     */
    private var subscription: Disposable? = null
    private var adapter: IslandCarouselBundleAdapter? = null
    /**
     * Records the mode the current adapter was built for, so `bind` can tell when the adapter must
     * be rebuilt.
     */
    private var singleItem: Boolean = false

    init {
        // Turning off clipping lets neighbouring pages draw inside the pager's side padding. The
        // transformer puts an 8dp gap between pages, and three pages are kept alive off screen.
        with(bundleListPager) {
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            setClipToPadding(false)
            setClipChildren(false)
            setPageTransformer(MarginPageTransformer(marginDp.dpToPx))
        }
    }

    fun clear() {
        subscription?.dispose()
        autoScroller.cancelAnimation()
    }

    fun onAttach() {
        autoScroller.resume()
    }

    fun onDetach() {
        autoScroller.pause()
    }

    private fun subscribeToScrollEvents() {
        // Disposing first keeps repeated binds from stacking several subscriptions on the same
        // processor.
        subscription?.dispose()
        subscription = Flowable.fromPublisher(processor)
            .ofType<ProductUIEvent.RecyclerView>()
            .subscribeOn(yExecutors.computation())
            .observeOn(yExecutors.main())
            .subscribeBy(
                onError = {},
                onNext = { event ->
                    when (event) {
                        is ProductUIEvent.RecyclerView.ScrollStart -> autoScroller.pause()

                        is ProductUIEvent.RecyclerView.ScrollFinished -> autoScroller.resume()
                    }
                }
            )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: BundlesItem) {
        titleComponent.updateText(item.title)
        analyticsHelper.onBind()
        // One bundle counts as single mode; any other count, including zero, counts as multiple.
        val isSingle = item.bundles.size == 1

        // The adapter receives `isSingle` at construction, so a mode change needs a new adapter,
        // along with new padding on the pager.
        if (adapter == null || singleItem != isSingle) {
            singleItem = isSingle
            adapter = IslandCarouselBundleAdapter(
                imageLoader,
                processor,
                isSingle
            ).also { adapter ->
                bundleListPager.adapter = adapter
                // A single bundle gets only the 12dp side padding. Several bundles get the wider
                // `listPadding`, which leaves room for the neighbouring pages to show.
                if (singleItem) {
                    bundleListPager.setPadding(
                        sidePadding,
                        0,
                        sidePadding,
                        0
                    )
                } else {
                    bundleListPager.setPadding(
                        listPadding,
                        0,
                        listPadding,
                        0
                    )
                }
            }
        }

        subscribeToScrollEvents()

        adapter?.submitList(item.bundles.toListBundleEntityItems())

        // The animation is set up in a posted block, after this bind returns. Cancelling first
        // means a rebind restarts the animation from the adapter's start position instead of
        // running two at once.
        bundleListPager.post {
            adapter?.let { adapter ->
                autoScroller.cancelAnimation()
                autoScroller.prepareAnimation(adapter.itemCount, adapter.getStartPosition())
                autoScroller.startAnimation(LinearOutSlowInInterpolator())
            }
        }
    }

    companion object {
        /**
         * All of these are dp values except the page limit.
         */
        private const val sidePaddingDp = 12
        private const val innerPaddingDp = 4
        private const val marginDp = 8
        private const val bundleWidthDp = 600
        private const val OFFSCREEN_PAGE_LIMIT = 3
    }
}
