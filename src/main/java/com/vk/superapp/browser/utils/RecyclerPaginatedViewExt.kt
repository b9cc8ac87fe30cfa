/*
 * Attaches card-style item decorations and tablet-aware paddings to a RecyclerPaginatedView. Each
 * update function builds a decoration that gets its block types from the adapter, unwrapped from
 * PaginatedRecyclerAdapter when wrapped. It parks that decoration in the vk_pending_decoration
 * tag, and a private restore function installs it once the RecyclerView can be modified, then
 * clears the tag. Paddings are applied next, widened from the screen width on tablet UI, where a
 * RecyclerPaginatedTabletDecoration is also set.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.safeDoActionWhileNotComputingLayout
import com.vk.core.extensions.safeUpdateAdapter
import com.vk.core.util.Screen
import com.vk.lists.BlockTypeProvider
import com.vk.lists.PaginatedRecyclerAdapter
import com.vk.lists.RecyclerPaginatedView
import com.vk.lists.decoration.CardItemDecorator
import com.vk.lists.decoration.ProfileRoundedCardItemDecoration
import com.vk.lists.decoration.RecyclerPaginatedTabletDecoration
import com.vk.lists.decoration.RoundedCardItemDecoration
import com.vk.superapp.browser.R
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Without decorProvider, the unwrapped adapter must implement BlockTypeProvider or the cast
 * throws. The returned decorator may still be waiting in the tag when this function returns.
 */
fun RecyclerPaginatedView.updateCardDecorator(
    decorProvider: CardItemDecorationProvider? = null,
    addFirstPadding: Boolean = true,
    topPadding: Int = 0
): CardItemDecorator {
    val isTablet = Screen.isTabletUI(recyclerView.context)
    val decoration = if (decorProvider == null) {
        val blockProvider = (
            recyclerView.adapter.let {
                if (it is PaginatedRecyclerAdapter) {
                    it.wrappedAdapter
                } else {
                    it
                }
            }
            ) as BlockTypeProvider

        CardItemDecorator(recyclerView, blockProvider, !isTablet)
    } else {
        decorProvider.provide(recyclerView, !isTablet)
    }
    val defaultPadding = Screen.dp(8f)
    // Only the third value varies: it is 8dp on tablet UI when addFirstPadding is set, and 0
    // otherwise.
    decoration.setPadding(
        Screen.dp(2f),
        Screen.dp(3f),
        if (isTablet && addFirstPadding) defaultPadding else 0,
        0
    )

    // Because the decoration is parked in the tag, a second call made before the restore runs
    // overwrites the waiting decoration instead of stacking a second one.
    this.setTag(R.id.vk_pending_decoration, decoration)
    recyclerView.safeUpdateAdapter {
        restoreItemDecoration(this@updateCardDecorator)
    }

    updatePaddings(recyclerView.context, top = topPadding)

    if (isTablet) {
        setDecoration(RecyclerPaginatedTabletDecoration())
    }

    return decoration
}

fun RecyclerPaginatedView.updatePaddings(
    context: Context,
    isRounded: Boolean = false,
    top: Int = 0,
    bottom: Int = 0
) {
    recyclerView.apply {
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Lets items scroll through the padding instead of being clipped at its edge.
        clipToPadding = false
        // Inside apply the receiver is the RecyclerView, so this call resolves to the
        // RecyclerView.updatePaddings overload rather than back to this function.
        updatePaddings(context, isRounded, top, bottom)
    }
}

fun RecyclerPaginatedView.updateRoundedCardDecorator(
    topPadding: Int = 0,
    shouldDrawTopPadding: Boolean = true,
    shouldDrawBottomPadding: Boolean = true,
    canRemoveTopCorners: Boolean = false
) {
    // The adapter is held in a Ref so the block-type lambda reads itemCount on each call, which
    // gives the live count as pages load.
    val adapterRef = Ref.ObjectRef<RecyclerView.Adapter<*>?>()
    adapterRef.element = recyclerView.adapter.let {
        if (it is PaginatedRecyclerAdapter) {
            it.wrappedAdapter
        } else {
            it
        }
    }
    val blockTypeProvider = adapterRef.element!! as BlockTypeProvider
    val isTabletUI = Screen.isTabletUI(context)

    setTag(
        R.id.vk_pending_decoration,
        RoundedCardItemDecoration(
            Screen.dpFloat(18f),
            Screen.dp(8)
        ) { position: Int ->
            var blockType = blockTypeProvider.getBlockType(position)
            // On tablet UI with a nonzero top padding, the provider's type passes through
            // unchanged unless canRemoveTopCorners is set.
            if (isTabletUI && topPadding != 0 && !canRemoveTopCorners) {
                return@RoundedCardItemDecoration blockType
            }

            // The first item clears bit 2 and sets bit 1: type 6 becomes 6 and not 2 = 4, then 4
            // or 1 = 5.
            if (position == 0) {
                blockType = blockType and 2.inv() or 1
            }

            // With bottom padding off, type 0 becomes 1, and on phones the last item clears bit 4
            // and sets bit 1, so type 6 becomes 3.
            if (!shouldDrawBottomPadding) {
                if (blockType == 0) {
                    blockType = 1
                }
                if (position == adapterRef.element!!.itemCount - 1 && !isTabletUI) {
                    blockType = blockType and 4.inv() or 1
                }
            }

            blockType
        }.apply {
            this.shouldDrawTopPadding = shouldDrawTopPadding
            // Tablet UI always draws the bottom padding, whatever the argument.
            this.shouldDrawBottomPadding = shouldDrawBottomPadding || isTabletUI
        }
    )
    recyclerView.safeDoActionWhileNotComputingLayout {
        restoreRoundedCardDecoration(this)
    }

    updatePaddings(context, isRounded = true, top = topPadding)

    if (isTabletUI) {
        setDecoration(RecyclerPaginatedTabletDecoration())
    }
}

/**
 * Uses the same pending-tag flow as updateRoundedCardDecorator, but blockTypeModifier alone
 * decides each type from the provider's type, the position and the live item count.
 */
fun RecyclerPaginatedView.updateRoundedCardProfileDecorator(
    topPadding: Int = 0,
    blockTypeModifier: (type: Int, position: Int, itemCount: Int) -> Int,
    useItemOffset: (View, RecyclerView) -> Boolean
) {
    val adapterRef = Ref.ObjectRef<RecyclerView.Adapter<*>?>()
    adapterRef.element = recyclerView.adapter.let {
        if (it is PaginatedRecyclerAdapter) {
            it.wrappedAdapter
        } else {
            it
        }
    }
    val blockTypeProvider = adapterRef.element!! as BlockTypeProvider
    val isTabletUI = Screen.isTabletUI(context)

    setTag(
        R.id.vk_pending_decoration,
        ProfileRoundedCardItemDecoration(
            Screen.dpFloat(20f),
            Screen.dp(8),
            { blockTypeModifier(blockTypeProvider.getBlockType(it), it, adapterRef.element!!.itemCount) },
            useItemOffset
        )
    )
    recyclerView.safeDoActionWhileNotComputingLayout {
        restoreRoundedProfileDecoration(this)
    }

    updatePaddings(context, isRounded = true, top = topPadding)

    if (isTabletUI) {
        setDecoration(RecyclerPaginatedTabletDecoration())
    }
}

/**
 * Horizontal padding is symmetric and nonzero only on tablet UI; top and bottom replace the
 * existing padding exactly as given.
 */
fun RecyclerView.updatePaddings(
    context: Context,
    isRounded: Boolean = false,
    top: Int = 0,
    bottom: Int = 0
) {
    val horizontal = if (Screen.isTabletUI(context)) {
        context.getTabletPadding(isRounded)
    } else {
        0
    }
    setPadding(horizontal, top, horizontal, bottom)
}

@Suppress("MagicNumber")
fun Context.getTabletPadding(isRounded: Boolean): Int {
    val screenWidth = resources.configuration.screenWidthDp
    if (isRounded) {
        return Screen.dp(
            max(
                (screenWidth - 800).toFloat() / 2f,
                64f
            )
        )
    }

    return Screen.dp(
        max(
            (screenWidth - 924).toFloat() / 2f,
            16f
        )
    )
}

private fun restoreItemDecoration(
    recyclerPaginatedView: RecyclerPaginatedView,
) {
    val pending =
        recyclerPaginatedView.getTag(R.id.vk_pending_decoration) as RecyclerView.ItemDecoration?

    if (pending != null) {
        recyclerPaginatedView.setItemDecoration(pending)
        recyclerPaginatedView.setTag(R.id.vk_pending_decoration, null)
    }
}

private fun restoreRoundedCardDecoration(
    recyclerPaginatedView: RecyclerPaginatedView,
) {
    (recyclerPaginatedView.getTag(R.id.vk_pending_decoration) as? RecyclerView.ItemDecoration)?.let {
        recyclerPaginatedView.setItemDecoration(it)
        recyclerPaginatedView.setTag(R.id.vk_pending_decoration, null)
    }
}

private fun restoreRoundedProfileDecoration(
    recyclerPaginatedView: RecyclerPaginatedView,
) {
    (recyclerPaginatedView.getTag(R.id.vk_pending_decoration) as? RecyclerView.ItemDecoration)?.let {
        recyclerPaginatedView.setItemDecoration(it)
        recyclerPaginatedView.setTag(R.id.vk_pending_decoration, null)
    }
}
