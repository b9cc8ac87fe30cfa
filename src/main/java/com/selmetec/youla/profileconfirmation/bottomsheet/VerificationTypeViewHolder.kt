/*
 * Row view holder for one verification choice. bind picks the icon and title from the item's
 * subtype, and a click anywhere on the row sends VerificationTypeItemClick into the shared
 * processor.
 */
package com.selmetec.youla.profileconfirmation.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.profileconfirmation.R
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationUiEvent

import org.reactivestreams.Processor

internal class VerificationTypeViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<VerificationTypeItem>(itemView, processor) {

    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val title: TextView = itemView.findViewById(R.id.title)

    init {
        // The listener is set once, but the lambda reads holderItem when the click happens, so a
        // recycled holder reports the item it is bound to at that moment.
        itemView.setOnClickListener { processor.onNext(ProfileConfirmationUiEvent.VerificationTypeItemClick(holderItem)) }
    }

    override fun bind(item: VerificationTypeItem) {
        // The subclass alone decides the drawable and string shown, since the items hold no fields
        // to read.
        when (item) {
            is VerificationTypeItem.Vk -> {
                icon.setImageResource(R.drawable.ic_vk_24)
                title.setText(R.string.verification_type_bottom_sheet_item_vk)
            }
            is VerificationTypeItem.Face -> {
                icon.setImageResource(R.drawable.ic_face_24)
                title.setText(R.string.verification_type_bottom_sheet_item_face)
            }
        }
    }
}
