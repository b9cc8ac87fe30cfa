/*
 * Inflates the status layout into this frame and binds an ActiveSellerStatusInfo to it. Null hides
 * the view. A changed value updates the title and activated state, then either hides the inactive
 * group or shows the progress description and segment count. Clicks on the info button and on the
 * content container both go to statusClickListener.
 */
package com.selmetec.youla.activeseller.status.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.progress.ActiveSellerProgressView
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText

class ActiveSellerStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The last bound value. bind compares against it with data-class equality and skips identical
     * updates.
     */
    private var statusInfo: ActiveSellerStatusInfo? = null

    var statusClickListener: (() -> Unit)? = null

    /**
     * These lazy lookups work only after the layout is inflated in init.
     */
    private val contentContainer: View by lazyNone {
        findViewById(R.id.content_container)
    }
    private val titleView: TextComponent by lazyNone {
        findViewById(R.id.title_v)
    }
    private val infoButtonContainer: View by lazyNone {
        findViewById(R.id.info_btn_container)
    }

    private val progressView: ActiveSellerProgressView by lazyNone {
        findViewById(R.id.progress_v)
    }
    private val descriptionView: TextComponent by lazyNone {
        findViewById(R.id.progress_description_tc)
    }

    private val inactiveGroup: View by lazyNone {
        findViewById(R.id.inactive_group)
    }

    init {
        inflate(context, R.layout.active_seller_status_view, this)
        // The listener property is read at click time, so it can be assigned after construction.
        val contentClickListener: () -> Unit = { statusClickListener?.invoke() }
        // Must come after inflate, because this first access runs the findViewById lookup.
        infoButtonContainer.setOnClickListener { contentClickListener.invoke() }
        contentContainer.setOnClickListener { contentClickListener.invoke() }
    }

    private fun showActiveState() {
        // With the inactive group gone, no bottom padding is needed. The inactive state adds 8 dp
        // below the progress bar.
        setPadding(paddingLeft, paddingTop, paddingRight, 0)
        inactiveGroup.visibility = View.GONE
    }

    private fun showInactiveState(activeSellerStatusInfo: ActiveSellerStatusInfo) {
        setPadding(paddingLeft, paddingTop, paddingRight, 8.getDpToPx())
        descriptionView.updateText(activeSellerStatusInfo.progressDescription)
        // A null progress shows no filled segments. Values are segment counts because the progress
        // view's maximum is the segment limit.
        progressView.progress = activeSellerStatusInfo.progress ?: 0

        inactiveGroup.visibility = View.VISIBLE
    }

    fun bind(activeSellerStatusInfo: ActiveSellerStatusInfo?) {
        when {
            activeSellerStatusInfo == null -> {
                // Clearing the cache forces the next non-null bind to redraw, even if it matches
                // the value shown before hiding.
                statusInfo = null
                visibility = View.GONE
            }
            // An equal value leaves the view as it is, including its visibility.
            activeSellerStatusInfo != statusInfo -> {
                statusInfo = activeSellerStatusInfo
                // The activated state also propagates to child views.
                isActivated = activeSellerStatusInfo.isActive
                titleView.updateText(activeSellerStatusInfo.statusTitle)
                when {
                    activeSellerStatusInfo.isActive -> {
                        showActiveState()
                    }
                    else -> {
                        showInactiveState(activeSellerStatusInfo)
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }
}
