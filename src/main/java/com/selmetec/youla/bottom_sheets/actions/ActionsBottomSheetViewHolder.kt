/*
 * Shows one action row's icon and label, and reports a tap on the row to the consumer that the
 * adapter shares.
 */
package com.selmetec.youla.bottom_sheets.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import io.reactivex.functions.Consumer

class ActionsBottomSheetViewHolder(
        private val consumer: Consumer<ActionsBottomSheetItem>,
        private val view: View
) : RecyclerView.ViewHolder(view) {
    private val imageView: ImageView = view.findViewById(R.id.image_view)
    private val textView: TextView = view.findViewById(R.id.text_view)

    fun bind(item: ActionsBottomSheetItem) {
        val drawable = AppCompatResources.getDrawable(imageView.context, item.iconId)
        imageView.setImageDrawable(drawable)
        textView.text = item.text
        // Set on every bind and replacing the previous listener, so a recycled row reports the
        // item it now shows rather than an earlier one.
        view.setOnClickListener { consumer.accept(item) }
    }
}
