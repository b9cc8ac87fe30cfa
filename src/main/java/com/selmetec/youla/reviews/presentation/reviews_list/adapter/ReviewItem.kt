/*
 * Describes one review row for the shared adapter contract, with its optional answer and fold
 * state, and defines identity, full equality and fold-free content equality.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class ReviewItem(
        val userName          : String,
        val userAvatar        : String,
        val userId            : String,
        val productId         : String,
        val date              : String,
        val mark              : String,
        val markId            : String,
        val title             : String,
        val comment           : String,
        val canAnswer         : Boolean,
        val answer            : AnswerItem?,
        val isFolded          : Boolean = true,
        val isStore           : Boolean
): AdapterItem {

    /**
     * Data-class equality counts any field change as changed content, fold flags included; the
     * diff callback then reduces fold-only changes to a payload.
     */
    override fun contentsTheSame(item: AdapterItem) = item == this

    override val meta: AdapterItemMeta get() {
        return super.meta
    }

    /**
     * Identity rests on markId alone, so two reviews with the same markId are the same row even if
     * every other field differs.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is ReviewItem && item.markId == markId
    }

    @Deprecated(
            "override contentsTheSame to true, when you don't need check contents",
            ReplaceWith("delete")
    )
    override fun shouldCompareContents(): Boolean {
        return super.shouldCompareContents()
    }

    // Compares everything except the fold state.
    fun isContentEquals(other: ReviewItem): Boolean {
        // The answer check passes when both answers are null, or when both exist and match apart
        // from folding; one null and one present fails.
        return userName == other.userName &&
                userAvatar == other.userAvatar &&
                userId == other.userId &&
                productId == other.productId &&
                date == other.date &&
                mark == other.mark &&
                markId == other.markId &&
                title == other.title &&
                comment == other.comment &&
                canAnswer == other.canAnswer &&
                (answer?.isContentEquals(other.answer) ?: (other.answer == null)) &&
                isStore == other.isStore
    }
}
