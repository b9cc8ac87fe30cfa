/*
 * Turns a fold-only change between two review items into a partial-update payload naming which
 * fold flags changed.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.model.AdapterItem

class ReviewDiffUtilItemCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        if (oldItem is ReviewItem && newItem is ReviewItem && oldItem.isContentEquals(newItem)
        ) {
            val reviewChanged = oldItem.isFolded != newItem.isFolded
            // If either side has no answer, only the review's own fold flag can produce a payload.
            val answerChanged = oldItem.answer != null && newItem.answer != null &&
                    oldItem.answer.isFolded != newItem.answer.isFolded
            if (reviewChanged || answerChanged) {
                return ReviewItemPayload(reviewChanged, answerChanged)
            }
        }
        // Null means a full rebind, for any content change or for items that are not reviews.
        return null
    }
}
