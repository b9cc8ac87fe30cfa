/*
 * Lays out a RecyclerView for wide screens. Each call to onConfigChanged reads the screen width in
 * dp, sets equal left and right padding when the width reaches TABLET_MIN_WIDTH, and posts a task
 * that swaps in a fresh CardItemDecorator. The constructor runs this once, and later configuration
 * changes take effect only when onConfigChanged is called again.
 */
package com.vk.lists.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.ext.updatePadding
import com.vk.core.util.Screen
import kotlin.math.max

class TabletUiHelper @JvmOverloads constructor(
    private val recyclerView: RecyclerView,
    private val updateDecorator: Boolean = true,
    private val updatePadding: Boolean = true,
    hideScrollBars: Boolean = true,
    private val isTabletResolver: () -> Boolean = { recyclerView.isTabletView() }
) {

    companion object {
        const val TABLET_MIN_WIDTH = 924
        const val TABLET_PADDING = 924

        private fun RecyclerView.isTabletView(): Boolean {
            return Screen.isTabletUI(context)
        }

        private fun updateDecoratorNow(helper: TabletUiHelper) {
            // RecyclerView does not allow adding or removing decorations while it computes layout,
            // so the update is skipped in that case.
            if (helper.recyclerView.isComputingLayout) {
                return
            }
            helper.updateCount = 0
            // The old decorator is removed before the new one is added, so only one stays
            // attached.
            helper.cardDecorator?.let { helper.recyclerView.removeItemDecoration(it) }
            helper.cardDecorator = CardItemDecorator(helper.recyclerView, { 1 }, !helper.isTabletWidth())
                .apply {
                    setDrawBackground(false)
                }
            helper.recyclerView.addItemDecoration(helper.cardDecorator!!)
        }
    }

    private var screenWidthDp = 0

    private var cardDecorator: CardItemDecorator? = null

    private var updateCount = 0

    private val updateDecoratorTask = Runnable {
        updateDecoratorNow(this)
    }

    init {
        onConfigChanged()
        if (hideScrollBars) {
            recyclerView.isVerticalScrollBarEnabled = false
        }
    }

    private fun applyPadding(view: View?) {
        view ?: return
        val padding = if (isTabletWidth() && updatePadding) {
            // Centers content in a column TABLET_MIN_WIDTH dp wide: at 1024 dp each side gets
            // (1024 - 924) / 2 = 50 dp, converted to pixels.
            Screen.dp(max(0, (screenWidthDp - TABLET_MIN_WIDTH) / 2).toFloat())
        } else {
            0
        }
        view.updatePadding(left = padding, right = padding)
    }

    private fun isTabletWidth(): Boolean {
        return screenWidthDp >= TABLET_MIN_WIDTH
    }

    private fun scheduleDecoratorUpdate() {
        if (updateDecorator && isTabletResolver()) {
            // Removing any pending task first keeps at most one update queued per view.
            recyclerView.removeCallbacks(updateDecoratorTask)
            recyclerView.post(updateDecoratorTask)
        }
    }

    fun cancelUpdateDecorator() {
        recyclerView.removeCallbacks(updateDecoratorTask)
    }

    fun onConfigChanged() {
        screenWidthDp = recyclerView.context.resources.configuration.screenWidthDp
        applyPadding(recyclerView)
        scheduleDecoratorUpdate()
    }
}
