/*
 * Drives the product page's main block list, a two-column grid RecyclerView. Its adapter diffs
 * item lists on a worker executor, and its island decoration groups consecutive items of the same
 * section into rounded cards. attach must run first, because it creates the smooth scroller and
 * binds the view that every other public method touches. updateItems stores one section id per
 * position alongside the items, and the decoration rules and the optional item animator read those
 * ids to set spacing, corners and grouping. Scroll callbacks report visible credit adverts and
 * similar-advert impressions to the shared event consumer.
 */
package com.selmetec.youla.product.island.presentation

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.adverts.api.presentation.mt.SimilarAdShowHandler
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.addOnScrollListener
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import com.selmetec.youla.feed.island_decoration.DynamicIslandDecorationConfigurator
import com.selmetec.youla.feed.island_decoration.IslandDecoration
import com.selmetec.youla.feed.island_decoration.IslandDecorationItem
import com.selmetec.youla.feed.island_decoration.IslandItemAnimator
import com.selmetec.youla.feed.island_decoration.onAll
import com.selmetec.youla.feed.island_decoration.onSelector
import com.selmetec.youla.presentation.adapters.AdapterWrapper
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.presentation.adapter.IslandProductAdapter
import com.selmetec.youla.product.island.presentation.adapter.IslandProductAsyncDiffCallback
import com.selmetec.youla.product.island.presentation.adapter.IslandViewType
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import io.reactivex.functions.Consumer

/**
 * Column count for product cards, which sit two to a row in the grid.
 */
const val productCardsSpanCount = 2

/**
 * consumer receives every UI event the list produces: adapter events, visible credit adverts and
 * similar-advert impressions.
 */
class IslandProductBlocksDelegate(
    private val context: Context,
    executors: YExecutors,
    imageLoader: ImageLoader,
    advertDelegateFactory: MtNativeAdvertDelegateFactory,
    useIslandItemAnimator: Boolean,
    private val consumer: Consumer<UIEvent>
) {
    /**
     * Corner radius of 20 dp, used by decorateAll and by the bottom-corner rules for grid cells.
     */
    private val cornerRadius by lazyNone { 20.dpToPxF }
    private val bottomMargin by lazyNone { 8.dpToPx }
    /**
     * Side padding of 10 dp and bottom padding of 4 dp, applied only to product cards and stubs in
     * decorateProductCard.
     */
    private val paddings by lazyNone {
        Rect(
            10.dpToPx,
            0,
            10.dpToPx,
            4.dpToPx
        )
    }
    /**
     * The page color goes to the decoration, while solidBackgroundColor fills each island in
     * decorateAll.
     */
    private val pageBackgroundColor by lazyNone { context.getColorCompat(R.color.background_page) }
    private val solidBackgroundColor by lazyNone { context.getColorCompat(R.color.background_solid) }
    /**
     * Created on first access, which happens in attach at blocks.adapter. It takes smoothScroller,
     * so smoothScroller must already be assigned by then.
     */
    private val adapter by lazy {
        IslandProductAdapter(
            IslandProductAsyncDiffCallback().toAsyncDiffConfig(executors.workerExecutor),
            imageLoader,
            smoothScroller,
            ::smoothScrollToItem,
            advertDelegateFactory,
            Consumer(::dispatchEvent)
        )
    }
    /**
     * Built only when the flag is on, and it looks up section ids by position through
     * getSectionIdAt. When the flag is off, null leaves the list with no item animations.
     */
    private val itemAnimator =
        if (useIslandItemAnimator) IslandItemAnimator(::getSectionIdAt) else null
    /**
     * Kept as one instance so that scrollToTop and release can remove a pending post by identity.
     */
    private val scrollToTopRunnable = Runnable { scrollToTopIfNotEmpty() }
    private lateinit var smoothScroller: IslandSmoothScrollerDelegate
    private lateinit var blocks: RecyclerView

    /**
     * Section id for each adapter position, replaced in updateItems. Any position past the end
     * reads as null in every lookup below.
     */
    private var sectionIds: List<String> = emptyList()

    /**
     * The adapter receives this as a callback. Negative positions are ignored, and any other
     * position starts scrolling 150 ms later.
     */
    internal fun smoothScrollToItem(position: Int) {
        if (position < 0) return

        blocks.apply { postDelayed({ startSmoothScroll(position) }, 150) }
    }

    /**
     * Reuses the single scroller from attach and retargets it for each request. Without a layout
     * manager nothing happens.
     */
    private fun startSmoothScroll(position: Int) {
        with(blocks) {
            smoothScroller.targetPosition = position
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Adds to the current bottom padding instead of replacing it. For example, 24 px of padding
     * plus a 48 px inset gives 72 px, and each later call adds the inset again.
     */
    fun applyInsets(insets: Insets) {
        blocks.setPaddingBottomPx(blocks.paddingBottom + insets.bottom)
    }

    /**
     * Must be called once the view exists and before any other public method, because
     * smoothScroller and blocks are lateinit and those methods read them.
     */
    fun attach(rootView: View) {
        with(rootView.context) {
            // Product cards, stubs and card shimmers take one of the two spans, and every other
            // view type takes the full row. For example, card, card, banner, card lays out as one
            // row of two cards, then the banner, then a half-width card.
            val gridLayoutManager = NpaGridLayoutManager(this, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter.getItemViewType(position)) {
                            IslandViewType.PRODUCT_CARD -> 1
                            IslandViewType.STUB -> 1
                            IslandViewType.PRODUCT_CARD_SHIMMER -> 1
                            else -> 2
                        }
                    }
                }
            }

            // Assigned before blocks.adapter below, because reading adapter for the first time
            // creates it with this scroller.
            smoothScroller = IslandSmoothScrollerDelegate(context)
            blocks = rootView.findViewById(com.selmetec.youla.product.R.id.blocks)
            // onBlocksScrolled runs on every scroll step, not once per gesture.
            blocks.addOnScrollListener { recyclerView, dx, dy ->
                onBlocksScrolled(recyclerView, dx, dy)
            }
            blocks.adapter = adapter
            blocks.layoutManager = gridLayoutManager
            blocks.itemAnimator = itemAnimator
            // The configurators are listed in this order: first a base rule for every position,
            // then pairs of a predicate and the change it selects.
            blocks.setItemDecorations(
                IslandDecoration(
                    DynamicIslandDecorationConfigurator(
                        mutableListOf<DynamicIslandDecorationConfigurator.Configurator>().apply {
                            onAll { position, viewType, holder ->
                                decorateAll(this, position, viewType, holder)
                            }
                            // Joins an item to the one above it when both share a section id, by
                            // clearing its top corners and top margin.
                            onSelector(
                                { position, viewType, holder ->
                                    isSameSectionAsPrevious(position, viewType, holder)
                                },
                                { position, viewType, holder ->
                                    resetTopSpacing(this, position, viewType, holder)
                                }
                            )
                            // Joins an item to the one below it in the same section, by clearing
                            // its bottom corners and bottom margin.
                            onSelector(
                                { position, viewType, holder ->
                                    isSameSectionAsNext(position, viewType, holder)
                                },
                                { position, viewType, holder ->
                                    resetBottomSpacing(this, position, viewType, holder)
                                }
                            )
                            // Position 0 gets square top corners.
                            onSelector(
                                { position, viewType, holder ->
                                    isFirstItem(position, viewType, holder)
                                },
                                { position, viewType, holder ->
                                    resetTopCorners(this, position, viewType, holder)
                                }
                            )
                            // Half-width cards and stubs get paddings and corners that depend on
                            // their column, from decorateProductCard.
                            onSelector(
                                { position, viewType, holder ->
                                    isProductCardOrStub(position, viewType, holder)
                                },
                                { position, viewType, holder ->
                                    decorateProductCard(this, position, viewType, holder)
                                }
                            )
                            // Shimmer placeholders go through decorateGridItem, which uses 16 dp
                            // and 6 dp paddings instead of the card paddings.
                            onSelector(
                                { position, viewType, holder ->
                                    isProductCardShimmer(position, viewType, holder)
                                },
                                { position, viewType, holder ->
                                    decorateGridItem(this, position, viewType, holder)
                                }
                            )
                        },
                        pageBackgroundColor
                    )
                )
            )
            val widthCalculationHelper = AdapterWrapper.AsyncListDiffer(adapter)
            // The analytics scroll delegate reads the adapter's current list and the grid layout.
            // Each shown slot is reported as a SimilarNativeAdvert.Show carrying the analytic
            // banner type and the slot id; bannerType is not passed on.
            val handler = SimilarAdShowHandler(object : SimilarAdShowHandler.SimilarAdShowHandlerCallback {
                override fun adShow(
                    bannerType: String,
                    analyticBannerType: String,
                    slotId: Any
                ) {
                    consumer.accept(
                        IslandProductUiAction.SimilarNativeAdvert.Show(
                            analyticBannerType,
                            slotId
                        )
                    )
                }
            })
            val analyticsScrollDelegate = AnalyticsScrollDelegate(widthCalculationHelper, gridLayoutManager, handler)
            blocks.addOnScrollListener(analyticsScrollDelegate)
        }
    }

    /**
     * Releases the scroller and drops any scroll to top that is still waiting. attach must have
     * run before this.
     */
    fun release() {
        smoothScroller.release()
        blocks.removeCallbacks(scrollToTopRunnable)
    }

    /**
     * Removing the pending post first makes repeated calls within 150 ms collapse into a single
     * scroll, timed from the last call.
     */
    fun scrollToTop() {
        blocks.removeCallbacks(scrollToTopRunnable)
        blocks.postDelayed(scrollToTopRunnable, 150)
    }

    /**
     * Does nothing while the adapter holds no items.
     */
    private fun scrollToTopIfNotEmpty() {
        if (adapter.items.isNotEmpty()) {
            blocks.scrollToPosition(0)
        }
    }

    /**
     * sectionIds must line up with items index by index, so entry i is the section of item i.
     * commitCallback runs after the adapter applies the list, and when the item animator is on,
     * decorations are then recomputed for the new positions.
     */
    fun updateItems(
        items: List<AdapterItem>,
        sectionIds: List<String>,
        commitCallback: () -> Unit
    ) {
        this.sectionIds = sectionIds
        adapter.setItems(items) {
            commitCallback()
            if (itemAnimator != null) blocks.invalidateItemDecorations()
        }
    }

    fun updatePaddingBottom(@Px bottom: Int) {
        blocks.setPaddingBottomPx(bottom)
    }

    /**
     * Returns true only when a view holder exists for the position and getLocalVisibleRect, which
     * writes into boundsRect, reports some part of its view as visible.
     */
    private fun RecyclerView.isItemVisibleOn(position: Int): Boolean {
        val viewHolder = findViewHolderForAdapterPosition(position) ?: return false
        val boundsRect = Rect()
        getHitRect(boundsRect)
        return viewHolder.itemView.getLocalVisibleRect(boundsRect)
    }

    private fun dispatchEvent(uiEvent: UIEvent) {
        consumer.accept(uiEvent)
    }

    /**
     * For the last item the next lookup is null, so it counts as the same section only when its
     * own id is also absent.
     */
    private fun isSameSectionAsNext(
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        return sectionIds.getOrNull(index) == sectionIds.getOrNull(index + 1)
    }

    private fun isSameSectionAsPrevious(
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        // At index 0 the previous id is null, so the first item is joined upward only when its own
        // id is null as well.
        return sectionIds.getOrNull(index) == sectionIds.getOrNull(index - 1)
    }

    private fun isFirstItem(
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        return index == 0
    }

    private fun isProductCardOrStub(
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        return viewType == IslandViewType.PRODUCT_CARD || viewType == IslandViewType.STUB
    }

    private fun isProductCardShimmer(
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        return viewType == IslandViewType.PRODUCT_CARD_SHIMMER
    }

    /**
     * Sizes a shimmer cell by its span: the left column gets 16 dp outer and 6 dp inner padding,
     * and the right column gets the mirror image.
     */
    private fun decorateGridItem(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Leaves the item unchanged when the holder's layout params are not grid params.
        val layoutParams = holder.itemView.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // isLastRow below is true when this item's section id equals that of the next row's first
        // position, and also when both ids are absent. For index 6 in the right column (spanIndex
        // 1), position 6 + 2 - 1 = 7 is checked.
        val spanIndex = layoutParams.spanIndex
        val isLeftColumn = spanIndex == 0
        // Compares with the first item of the next grid row
        val isLastRow = sectionIds.getOrNull(index) == sectionIds.getOrNull(index + 2 - spanIndex)
        val horizontalSpacing = 16.dpToPx
        val verticalSpacing = 6.dpToPx
        val bottomSpacing = 18.dpToPx

        item.paddings.apply {
            left = if (isLeftColumn) horizontalSpacing else verticalSpacing
            right = if (isLeftColumn) verticalSpacing else horizontalSpacing
            // When isLastRow is true the cell gets 18 dp of bottom padding and no bottom margin.
            // Otherwise it gets 16 dp of padding and an 8 dp margin.
            bottom = if (isLastRow) bottomSpacing else horizontalSpacing
        }
        item.margins.apply {
            bottom = if (isLastRow) 0 else 8.dpToPx
        }
        // Bottom corners are rounded only when isLastRow is false, and only on the outer side:
        // bottom-left for the left column, bottom-right for the right column.
        item.corners.set(
            bottomRightCornerRadius = if (isLastRow || isLeftColumn) 0f else cornerRadius,
            bottomLeftCornerRadius = if (isLastRow || isLeftColumn.not()) 0f else cornerRadius
        )
    }

    private fun decorateProductCard(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // The layout params are cast without a check, so this rule expects the holder to be laid
        // out by a GridLayoutManager.
        val spanIndex = (holder.itemView.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        val isLeftColumn = spanIndex == 0
        // Compares with the first item of the next grid row
        val isLastRow = sectionIds.getOrNull(index) == sectionIds.getOrNull(index + 2 - spanIndex)
        // Only the outer side gets the 10 dp padding. The bottom is 4 dp when isLastRow holds and
        // 6 dp otherwise.
        item.paddings.apply {
            left = if (isLeftColumn) paddings.left else 0
            right = if (isLeftColumn) 0 else paddings.right
            bottom = if (isLastRow) paddings.bottom else 6.dpToPx
        }
        item.margins.apply {
            bottom = if (isLastRow) 0 else bottomMargin
        }
        item.corners.set(
            bottomRightCornerRadius = if (isLastRow || isLeftColumn) 0f else cornerRadius,
            bottomLeftCornerRadius = if (isLastRow || isLeftColumn.not()) 0f else cornerRadius
        )
    }

    private fun resetTopCorners(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        item.corners.apply {
            topLeft = 0f
            topRight = 0f
        }
    }

    private fun resetBottomSpacing(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        item.corners.apply {
            bottomLeft = 0f
            bottomRight = 0f
        }
        item.margins.bottom = 0
    }

    private fun resetTopSpacing(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        item.corners.apply {
            topLeft = 0f
            topRight = 0f
        }
        item.margins.top = 0
    }

    /**
     * Sets the base look for every position: a solid fill, all corners rounded at cornerRadius and
     * an 8 dp bottom margin. Positions beyond adapter.items get a margin of 0.
     */
    private fun decorateAll(
        item: IslandDecorationItem,
        index: Int,
        viewType: Int,
        holder: RecyclerView.ViewHolder
    ) {
        item.apply {
            color = solidBackgroundColor
            corners.set(cornerRadius)
            margins.bottom = if (index < adapter.items.size) bottomMargin else 0
        }
    }

    /**
     * Passed to the item animator. Returns null when the position has no section id.
     */
    private fun getSectionIdAt(position: Int): String? = sectionIds.getOrNull(position)

    /**
     * Scans every position on each scroll call and sends AdvertCreditButton for each credit advert
     * that is at least partly visible, so the same advert can be reported many times during one
     * scroll.
     */
    private fun onBlocksScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter ?: return

        for (position in 0 until adapter.itemCount) {
            if (adapter.getItemViewType(position) == IslandViewType.AD_CREDIT &&
                recyclerView.isItemVisibleOn(position)
            ) {
                consumer.accept(IslandProductUiAction.Show.AdvertCreditButton())
            }
        }
    }
}
