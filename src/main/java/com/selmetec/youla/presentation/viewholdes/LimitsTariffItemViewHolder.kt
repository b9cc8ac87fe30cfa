/*
 * Renders one selectable tariff card and, on request, a drop-down popup that lists the tariff's
 * extra rows. bind fills the card's texts and rows and the popup's rows, a payload handler
 * refreshes only the selection, and taps send events on the shared processor. A ShowPopupView
 * event from that processor opens the popup, first asking the list to scroll when the popup would
 * pass the screen bottom. Dismissing it or pressing back scrolls the list back and emits
 * HidePopup. The popupShowing, popupCancelled and scrollOffset fields are shared between these
 * paths.
 */
package com.selmetec.youla.presentation.viewholdes

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selmetec.youla.base.utils.ktx.getCenterLocationView
import com.selmetec.youla.base.utils.ktx.getDisplayHeight
import com.selmetec.youla.base.utils.ktx.getDisplayWidth
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.view.recycler.NonTouchableRecyclerView
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsTariffItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.LimitsUIViewEffect
import com.selmetec.youla.presentation.adapters.LimitsTariffRowsAdapter
import com.selmetec.youla.presentation.adapters.UIViewEffect
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.diff.LimitsTariffPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.YBackHandler

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import org.reactivestreams.Processor

class LimitsTariffItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>, private val viewEffectProcessor: Processor<UIViewEffect, UIViewEffect>)
  : YViewHolder<LimitsTariffItem>(parent.inflate(R.layout.limits_item_tariff, false), processor), YBackHandler {

  private val popupOffsetY = itemView.resources.getDimensionPixelOffset(R.dimen.limits_tariff_popup_offset_y)
  private val popupMaxWidth = itemView.resources.getDimensionPixelOffset(R.dimen.limits_tariff_popup_max_width)

  private val container = itemView.findViewById<View>(R.id.container)
  private val checkedView = itemView.findViewById<View>(R.id.checked_iv)
  private val titleView = itemView.findViewById<TextView>(R.id.title_tv)
  private val statusView = itemView.findViewById<TextView>(R.id.status_tv)
  private val messageView = itemView.findViewById<TextView>(R.id.message_tv)
  private val badgeView = itemView.findViewById<TextView>(R.id.badge_tv)
  private val recyclerView = itemView.findViewById<NonTouchableRecyclerView>(R.id.recycler_view)

  private val displayHeight = itemView.context.getDisplayHeight()
  private val displayWidth = itemView.context.getDisplayWidth()

  private val popupWindow = PopupWindow(itemView.context)
  /**
   * Assigned inside setupPopup, which the init block calls before any bind, so bind can use it.
   */
  private lateinit var popupViewHolder: LimitsTariffPopupItemViewHolder

  private val rowsAdapter = LimitsTariffRowsAdapter(processor)
  private val disposables = CompositeDisposable()

  /**
   * Set only in bind, so the container click listener needs bind to have run first.
   */
  private lateinit var meta: LimitsItemMeta

  /**
   * Pixels the list was scrolled down to fit the popup; scrollBackAndHide scrolls by its negative
   * and resets it.
   */
  private var scrollOffset = 0

  /**
   * Stays true from showPopup until back is pressed or hideDelay after a dismiss, and blocks a
   * second show meanwhile.
   */
  private var popupShowing = false
  /**
   * Set by handleBack so a show still waiting out the scroll delay is dropped.
   */
  private var popupCancelled = false

  /**
   * Milliseconds, used both as the wait between scrolling and showing and as the wait before
   * popupShowing clears after a hide.
   */
  private val hideDelay = 250L

  init {
    recyclerView.adapter = rowsAdapter

    setupPopup(parent)

    container.setOnClickListener {
      processor.onNext(LimitsUIEvent.SelectLimitsItem(meta))
    }

    // Handles partial updates: the payload is cast to LimitsTariffPayload and only the selection
    // changes, without a full bind.
    registerHandler(3) { payload -> bindPayload(payload as LimitsTariffPayload) }

    // The cast assumes the processor is also a Flowable; the subscription lives until clear is
    // called.
    disposables.add((processor as Flowable<UIEvent>).filter { event -> event is LimitsUIEvent.ShowPopupView }
        .subscribe { event ->
          if (event is LimitsUIEvent.ShowPopupView) {
            showPopup(event.anchorView)
          }
        })
  }

  private fun setSelected(isSelected: Boolean) {
    container.isSelected = isSelected
    checkedView.visibility = if (isSelected) View.VISIBLE else View.GONE
  }

  private fun scrollBackAndHide() {
    // Undoes the scroll done in showPopup; after the reset, a later call scrolls by 0.
    viewEffectProcessor.onNext(LimitsUIViewEffect.SmoothScroll(-scrollOffset))
    scrollOffset = 0

    // The delayed clear means a ShowPopupView arriving within hideDelay of a dismiss is ignored.
    itemView.postDelayed({
      popupShowing = false
    }, hideDelay)

    processor.onNext(LimitsUIEvent.HidePopup())
  }

  private fun bindPayload(payload: LimitsTariffPayload) {
    setSelected(payload.item.isSelected)
  }

  @SuppressLint("InflateParams")
  private fun setupPopup(parent: ViewGroup) = with(popupWindow) {
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    width = popupMaxWidth
    isOutsideTouchable = true
    isFocusable = false
    setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(itemView.context, com.selmetec.youla.base.design_resources.R.color.transparent)))
    contentView = parent.inflate(R.layout.limits_item_tariff_popup, false)

    setOnDismissListener {
      scrollBackAndHide()
    }

    // The popup's own holder receives the same processor, so its row taps reach the same
    // subscribers as the card's taps.
    popupViewHolder = LimitsTariffPopupItemViewHolder(popupWindow.contentView, processor)
  }

  private fun showPopup(anchorView: View) {
    if (popupShowing) return

    popupShowing = true
    popupCancelled = false

    // Uses the content view's minimum height, not a measured height.
    val popupHeight = popupWindow.contentView.minimumHeight
    // The y of the anchor's centre plus the popup height. Example: centre y 1800 and popup height
    // 400 give 2200.
    val endHeight = anchorView.getCenterLocationView().second.toInt() + popupHeight

    // Gap between screen centre and anchor centre in x. Example: width 1080, centre x 300 gives
    // 240, passed as -240, shifting the popup left of the anchor.
    val xOff = displayWidth / 2 - anchorView.getCenterLocationView().first.toInt()

    // With display height 2000 and endHeight 2200, scrollOffset is 200, and the popup shows only
    // after the 250 ms scroll wait.
    if (endHeight > displayHeight) {
      scrollOffset = endHeight - displayHeight
      viewEffectProcessor.onNext(LimitsUIViewEffect.SmoothScroll(scrollOffset))

      anchorView.postDelayed({
        if (!popupCancelled) popupWindow.showAsDropDown(anchorView, -xOff, popupOffsetY)
      }, hideDelay)
    } else {
      popupWindow.showAsDropDown(anchorView, -xOff, popupOffsetY)
    }

    // Emitted on both branches, before a delayed show has actually opened the window.
    processor.onNext(LimitsUIEvent.ShowPopup(this))
  }

  /**
   * Disposes the ShowPopupView subscription; the holder does not call this itself.
   */
  fun clear() {
    disposables.clear()
  }

  override fun handleBack(): Boolean {
    // A show still pending after a scroll has no window to dismiss yet.
    val showPending = popupShowing && !popupWindow.isShowing

    popupCancelled = true
    popupShowing = false

    // Dismissing fires the dismiss listener, which scrolls back and emits HidePopup. A pending
    // show never reaches the listener, so it scrolls back and hides here.
    popupWindow.dismiss()
    if (showPending) scrollBackAndHide()

    // Back is always reported as handled, even when no popup was open.
    return true
  }

  override fun bind(item: LimitsTariffItem) {
    this.meta = item.meta

    setSelected(item.isSelected)

    titleView.text = item.title
    statusView.text = item.status
    statusView.visibility = if (statusView.text.isNotEmpty()) View.VISIBLE else View.GONE

    badgeView.text = item.badge
    badgeView.visibility = if (badgeView.text.isNotEmpty()) View.VISIBLE else View.GONE

    messageView.text = item.message
    messageView.visibility = if (messageView.text.isNotEmpty()) View.VISIBLE else View.GONE

    // The row list shows only when there are rows and no message, so a message replaces the rows.
    recyclerView.visibility = if (!item.rowItems.isEmpty() && messageView.visibility == View.GONE) View.VISIBLE else View.GONE
    rowsAdapter.setItems(item.rowItems)
    rowsAdapter.notifyDataSetChanged()

    // The popup rows are rebound on every bind, even while the popup is closed.
    popupViewHolder.bind(item.popupItems)
  }

}
