/*
 * Shows one RatingItem as a colored title and a star bar, and sends star changes to the shared
 * processor as SetRatingUiEvent values. The listener is set once in init and reads holderItem when
 * it fires, so the id it sends belongs to the item bound at that moment.
 */
package com.selmetec.youla.review.presentation.adapter

import android.view.View
import android.widget.RatingBar
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.review.R
import com.selmetec.youla.review.presentation.events.AddReviewUiEvent
import org.reactivestreams.Processor
import kotlin.math.roundToInt

class RatingViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<RatingItem>(view, processor) {

    private val ratingBar = itemView.findViewById<RatingBar>(R.id.star_rb)
    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)

    init {
        // The fromUser flag is ignored, and the float rating is rounded to a whole star count, so
        // 3.5 is sent as 4.
        ratingBar.setOnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, _: Boolean ->
            processor.onNext(AddReviewUiEvent.SetRatingUiEvent(rating.roundToInt(), holderItem.ratingId))
        }
    }

    override fun bind(item: RatingItem) {
        super.bind(item)

        titleView.updateText(item.title)
        titleView.setTextColorResource(item.titleColor)
        ratingBar.rating = item.rating.toFloat()
    }
}
