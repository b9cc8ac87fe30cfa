/*
 * Binds one payment row in a profile list. The icon, texts, value colour and separators come
 * straight from the item. The row becomes a link only when it has a non-empty fiscal URL, and
 * clicking it then emits ProfilePaymentClick on the clicks processor.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewUtils
import com.selmetec.youla.views.NetworkImageView

import io.reactivex.processors.PublishProcessor

class ProfilePaymentVH(
    private val clicks: PublishProcessor<UIEvent>,
    v: View
) : RecyclerView.ViewHolder(v) {
    private val iconIV: NetworkImageView = v.findViewById(R.id.icon_iv)
    private val titleTV: TextView = v.findViewById(R.id.title_tv)
    private val descriptionTV: TextView = v.findViewById(R.id.description_tv)
    private val valueTV: TextView = v.findViewById(R.id.value_tv)
    private val linkIV: ImageView = v.findViewById(R.id.link_iv)
    private val topSeparator: View = v.findViewById(R.id.top_separator)
    private val bottomSeparatorDummy: View = v.findViewById(R.id.bottom_separator_dummy)

    fun bind(item: YAdapterItem.ProfilePaymentItem) {
        iconIV.download(item.iconUrl)

        titleTV.text = item.title
        descriptionTV.text = item.description
        valueTV.text = item.value
        valueTV.setTextColor(item.valueColor)

        topSeparator.visibility = ViewUtils.getVisibility(item.topSeparator)
        // The flag is inverted before mapping, so the dummy's visibility runs opposite to
        // fillBottomSeparator.
        bottomSeparatorDummy.visibility = ViewUtils.getVisibility(!item.fillBottomSeparator)

        when {
            // Null and an empty URL are treated alike: no link icon, and the row is not clickable.
            item.fiscalUrl == null || item.fiscalUrl.isEmpty() -> {
                linkIV.visibility = View.GONE
                itemView.isClickable = false
            }
            else -> {
                linkIV.visibility = View.VISIBLE
                itemView.isClickable = true
                itemView.setOnClickListener {
                    // The lambda reads fiscalUrl from the captured item at click time. The
                    // non-null assertion holds because only the else branch, which is reached with
                    // a non-empty URL, installs this listener.
                    clicks.onNext(YUIEvent.Click.ProfilePaymentClick(item.fiscalUrl!!))
                }
            }
        }
    }
}
