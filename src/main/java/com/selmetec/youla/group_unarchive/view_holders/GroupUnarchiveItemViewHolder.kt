/*
 * Shows one archived product as a selectable list row and sends taps back through the shared event
 * processor. The constructor finds the views and wires them once. Each full bind refreshes every
 * field. The payload handler registered under 321 updates just the id and checkbox state, so a
 * partial refresh leaves the image and texts already on screen. productId is written by both paths
 * and read by the click listener, so a click reports whichever item was set last.
 */
package com.selmetec.youla.group_unarchive.view_holders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem.ProductArchiveItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import org.reactivestreams.Processor

class GroupUnarchiveItemViewHolder(
  view: View,
  layoutInflater: LayoutInflater,
  processor: Processor<UIEvent, UIEvent>,
  private val imageLoader: ImageLoaderProvider
) : YViewHolder<ProductArchiveItem>(view, processor) {

  private val rootView: View = view.findViewById(R.id.root_view)
  private val productImageView: ImageView = view.findViewById(R.id.product_iv)
  private val discountBage: DiscountBadgeView = view.findViewById(R.id.discount_badge)
  private val price: TextView = view.findViewById(R.id.price_tv)
  private val oldPrice: TextView = view.findViewById(R.id.old_price_tv)
  private val checkbox: ImageView = view.findViewById(R.id.checkbox_iv)
  private val title: TextView = view.findViewById(R.id.name_tv)
  private val badge: YBadgeView = view.findViewById(R.id.badge_view)

  /**
   * Stays empty until the first bind or payload, so a click before then sends an empty id.
   */
  private var productId: String = ""

  init {
    title.setSingleLine(true)
    checkbox.visibility = View.VISIBLE
    badge.visibility = View.VISIBLE

    // The listener reads productId when the click happens, not when it is set up, so a recycled
    // row reports the item it currently shows.
    rootView.setOnClickListener {
      processor.onNext(GroupUnarchiveUIEvent.ClickProduct(productId))
    }

    registerHandler(321) {
      handle(it as YPayload.ProductArchive)
    }
  }

  override fun bind(item: ProductArchiveItem) {
    productId = item.id
    checkbox.isSelected = item.checked
    discountBage.text = item.discount
    discountBage.visibility = if (item.discount.isNotEmpty()) View.VISIBLE else View.GONE
    price.text = item.price
    oldPrice.text = item.oldPrice
    oldPrice.visibility = if (item.oldPrice.isNotEmpty()) View.VISIBLE else View.GONE
    // The strike-through flag is ORed into the existing flags, so it stays set across rebinds and
    // is never cleared here.
    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    title.text = item.name
    badge.setupBadge(item.badge)
    imageLoader.loadImageLeftCorners(
      productImageView,
      item.picUrl
    )
  }

  private fun handle(payload: YPayload.ProductArchive) {
    val item = payload.item
    productId = item.id
    checkbox.isSelected = item.checked
  }
}
