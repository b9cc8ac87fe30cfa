/*
 * Binds one payment card row and reports taps on it through the shared subject. It loads the bank
 * and vendor icons. A withdrawal card gets a visible border and check mark. Expired cards are
 * dimmed and shown in the alert colour. Every tap becomes a PaymentCardClick whose first flag is
 * true for the "more" button and false for the row itself.
 */
package com.selmetec.youla.adapters.viewholders.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem

import io.reactivex.subjects.PublishSubject

class PaymentCardViewHolder(
    v: View,
    private val subject:PublishSubject<YUIEvent.Click.PaymentCardClick>,
    private val imageLoader: ImageLoaderProvider)
    :RecyclerView.ViewHolder(v){

    private val clickWrapper = v.findViewById<View>(R.id.clickWrapper)
    private val borderView = v.findViewById<View>(R.id.borderView)
    private val bankIconIv = v.findViewById<ImageView>(R.id.bankIconIv)
    private val moreBtn = v.findViewById<View>(R.id.rightClickableView)
    private val vendorIconIv = v.findViewById<ImageView>(R.id.vendorIconIv)
    private val titleTv = v.findViewById<TextView>(R.id.title)
    private val descriptionTv = v.findViewById<TextView>(R.id.description)
    private val checkedIv = v.findViewById<ImageView>(R.id.checkedIv)

    fun bind(item: YAdapterItem.PaymentCard) = item.run {
        imageLoader.loadImage(bankIconIv, bankIcon)
        imageLoader.loadImage(vendorIconIv, vendorIcon)
        borderView.visibility = if (item.isWithDrawal) View.VISIBLE else View.GONE
        checkedIv.visibility = if (item.isWithDrawal) View.VISIBLE else View.GONE
        titleTv.text = item.vendorNameWithMaskTitle
        descriptionTv.text = item.expirationDate
        // The "more" button emits for every card, expired or not, and passes true as the first
        // argument so it can be told apart from a row tap.
        moreBtn.setOnClickListener {
            subject.onNext(
                YUIEvent.Click.PaymentCardClick(
                    true, item.id, item.mask, item.vendorNameWithMaskTitle,
                    item.isWithDrawal, item.isExpired
                )
            )
        }
        // An expired card gets alpha 0.2 and the alert colour. Any other card gets full opacity
        // and the secondary text colour.
        val mainAlpha = if(item.isExpired) .2f else 1f
        val colorRes = if(item.isExpired) R.color.alert else R.color.text_secondary
        // Expired cards get a null listener. Passing it to clickWrapper clears any listener left
        // from an earlier binding, so tapping an expired row emits nothing.
        val onClickListener:View.OnClickListener? = if(item.isExpired) null else View.OnClickListener {
            subject.onNext(
                YUIEvent.Click.PaymentCardClick(
                    false, item.id, item.mask, item.vendorNameWithMaskTitle,
                    item.isWithDrawal, item.isExpired
                )
            )
        }
        // Alpha and colour are set on every bind, whatever the state. A recycled holder would
        // otherwise keep the dimming from a card it showed before.
        bankIconIv.alpha = mainAlpha
        vendorIconIv.alpha = mainAlpha
        titleTv.alpha = mainAlpha
        descriptionTv.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
        clickWrapper.setOnClickListener(onClickListener)
    }
}
