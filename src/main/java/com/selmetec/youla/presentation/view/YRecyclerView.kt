package com.selmetec.youla.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.NO_DRAWABLE

/**
 * A list with pull-to-refresh, a loader under the last item and a placeholder (dummy) that
 * replaces the list when there is nothing to show. The child views are built here, so the view
 * needs no layout of its own.
 */
class YRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        clipToPadding = false
    }

    val swipeRefreshLayout: SwipeRefreshLayout = SwipeRefreshLayout(context).apply {
        addView(recyclerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private val bottomLoader = ProgressBar(context).apply {
        visibility = View.GONE
    }

    private val dummyImage = ImageView(context)

    private val dummyTitle = TextView(context).apply {
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
    }

    private val dummyDescription = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    private val dummyButton = Button(context)

    private val dummyView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
        addView(dummyImage)
        addView(dummyTitle)
        addView(dummyDescription)
        addView(dummyButton)
    }

    val isRefreshing: Boolean
        get() = swipeRefreshLayout.isRefreshing

    val rvPaddingTop: Int
        get() = recyclerView.paddingTop

    val rvPaddingBottom: Int
        get() = recyclerView.paddingBottom

    init {
        addView(swipeRefreshLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(
            bottomLoader,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        addView(
            dummyView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }

    fun setRefreshingEnabled(enabled: Boolean) {
        swipeRefreshLayout.isEnabled = enabled
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener { listener() }
    }

    fun setLoadingBottom(loading: Boolean) {
        bottomLoader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the placeholder over the list; the button appears only when the item names one.
     */
    fun showDummy(item: EmptyDummyItem) {
        if (item.imageRes == NO_DRAWABLE) {
            dummyImage.visibility = View.GONE
        } else {
            dummyImage.setImageResource(item.imageRes)
            dummyImage.visibility = View.VISIBLE
        }
        dummyTitle.text = item.title
        dummyTitle.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
        dummyDescription.text = item.description
        dummyDescription.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
        dummyButton.text = item.buttonText
        dummyButton.visibility = if (item.buttonText.isEmpty()) View.GONE else View.VISIBLE
        dummyView.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE
    }

    fun hideDummy() {
        dummyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    fun setDummyButtonListener(listener: (View) -> Unit) {
        dummyButton.setOnClickListener { listener(it) }
    }

    fun setDummyTopMargin(@DimenRes marginRes: Int) {
        val params = dummyView.layoutParams as FrameLayout.LayoutParams
        params.topMargin = resources.getDimensionPixelSize(marginRes)
        dummyView.layoutParams = params
    }

    fun setDummyGravity(gravity: Int) {
        val params = dummyView.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        dummyView.layoutParams = params
    }

    fun setRvPadding(rvPaddingStart: Int, rvPaddingTop: Int, rvPaddingEnd: Int, rvPaddingBottom: Int) {
        recyclerView.setPaddingRelative(rvPaddingStart, rvPaddingTop, rvPaddingEnd, rvPaddingBottom)
    }

    fun setRvPaddingBottom(bottom: Int) {
        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, bottom)
    }
}
