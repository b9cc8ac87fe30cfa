/*
 * View holder for one category row: it inflates item_caregory_light, shows the title and an
 * optional icon, and turns taps on the whole row into Category click events. The holder keeps the
 * last bound item, so its single click listener reports the category currently shown.
 */
package com.selmetec.youla.adapters.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.base.utils.ktx.click

import io.reactivex.subjects.Subject

class SimpleCategoryVh(
    inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    subject: Subject<YUIEvent.Click.Category>,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_caregory_light, parent, false)) {
    private lateinit var item: YAdapterItem.Category
    /**
     * The lambda reads item at click time and reports whatever bind stored last, so bind must run
     * before the row can be clicked because item is lateinit.
     */
    private val clickListener: (View) -> Unit = { subject.onNext(YUIEvent.Click.Category(item.category)) }

    private val icon: ImageView = itemView.findViewById(R.id.icon_iv)
    private val text: TextView = itemView.findViewById(R.id.category_title_tv)

    fun bind(item: YAdapterItem.Category) {
        this.item = item
        itemView.click(clickListener)

        // The icon is hidden for items without one, and icon must be non-null whenever hasIcon is
        // true or the assertion below throws.
        icon.isVisible = item.hasIcon
        if (item.hasIcon){
            imageLoader.loadImage(icon, item.icon!!)
        }
        text.text = item.title
    }


}
