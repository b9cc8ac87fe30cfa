/*
 * Binds one row of the legacy action dialog. It shows the item's icon and text and forwards taps
 * on the whole row to the consumer.
 */
package com.selmetec.youla.design.legacy.bottomsheet.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import io.reactivex.functions.Consumer

class ActionsBottomSheetViewHolder(
    private val consumer: Consumer<ActionsBottomSheetItem>,
    view: View
) : RecyclerView.ViewHolder(view) {
    private val icon: ImageView = view.findViewById(R.id.image_view)
    private val label: TextView = view.findViewById(R.id.text_view)

    fun bind(item: ActionsBottomSheetItem) {
        // AppCompatResources loads the drawable from the resource id, vector drawables included.
        icon.setImageDrawable(
            AppCompatResources.getDrawable(
                icon.context,
                item.iconId
            )
        )
        label.text = item.text
        // The listener is reset on every bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener { consumer.accept(item) }
    }
}
