/*
 * Binds a fixed page row that cannot be dragged. A tap on the row sends PageClick and a tap on the
 * link icon sends PageMenuClick with the page's actions through the processor. bind stores the
 * item, then sets the title, status icon, background and row clickability, and the link icon's
 * image, visibility, clickability and tint.
 */
package com.selmetec.youla.store.edit.presentation.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.setTintColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.getIconRes
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesUiEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditStaticPageItem
import org.reactivestreams.Processor

class StoreEditStaticPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
): YViewHolder<StoreEditStaticPageItem>(itemView, processor) {

    /**
     * Set by bind and read by the row click listener, so bind has to run before the row can be
     * tapped.
     */
    private lateinit var item: StoreEditStaticPageItem

    private val statusIcon: ImageView = itemView.findViewById(R.id.status_iv)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val linkIcon: ImageView = itemView.findViewById(R.id.link_iv)

    init {
        itemView.setOnClickListener {
            processor.onNext(
                StoreEditListPagesUiEvent.PageClick(item.id, item.slug)
            )
        }
        linkIcon.setOnClickListener {
            processor.onNext(
                StoreEditListPagesUiEvent.PageMenuClick(holderItem.id, holderItem.actions)
            )
        }
    }

    override fun bind(item: StoreEditStaticPageItem) {
        this.item = item
        titleComponent.updateText(item.title)
        statusIcon.visibility = if(item.isStatusIconVisible)View.VISIBLE else View.GONE
        statusIcon.setImageResource(item.publicationStatus.getIconRes())
        itemView.setBackgroundResourceWithSafePadding(item.backgroundRes)
        // This is set after the listener in init has made the row clickable, so a false value
        // turns row taps off.
        itemView.isClickable = item.isClickable
        linkIcon.setImageResource(item.linkRes)
        // The link icon is shown when either flag is set, but it takes taps only when
        // isClickableLink is true. A clickable row with a non-clickable link therefore shows the
        // icon without it accepting taps.
        linkIcon.visibility = if(item.isClickableLink || item.isClickable) View.VISIBLE else View.GONE
        linkIcon.isClickable = item.isClickableLink
        linkIcon.setTintColor(com.selmetec.youla.base.design_resources.R.color.icon_hint)
    }
}
