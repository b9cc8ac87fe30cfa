/*
 * Shows one review row (avatar, name, date, mark, title, comment and an optional answer) and turns
 * taps into UI events pushed into the shared processor. bind fills every view from a ReviewItem
 * and hands the answer part to bindAnswer. handle applies partial payload updates that only refold
 * the comment or answer text. Both paths go through foldTextIfNeed, which caps text at four lines
 * and decides after layout whether a "read more" link shows. Click listeners are set once in init
 * and read the holder's current item at tap time, so they follow whatever item was bound last.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.reviews.R
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListUiEvent
import com.selmetec.youla.base.design_resources.R as DesignR

import org.reactivestreams.Processor

/**
 * Inflates reviews_item_review into the parent and passes it, with the processor, to YViewHolder;
 * imageLoader is kept for the avatar loads in bind and bindAnswer.
 */
class ReviewViewHolder constructor(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ReviewItem>(parent.inflate(R.layout.reviews_item_review), processor) {
    /**
     * Views are looked up once per holder; if an id were missing from the layout, the null result
     * assigned to these non-null properties would throw during construction.
     */
    private val avatarImage: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val nameText: TextComponent = itemView.findViewById(R.id.review_name_tc)
    private val dateText: TextComponent = itemView.findViewById(R.id.review_date_tc)
    private val markText: TextComponent = itemView.findViewById(R.id.mark_tc)
    private val titleText: TextComponent = itemView.findViewById(R.id.title_comment_tc)
    private val commentText: TextComponent = itemView.findViewById(R.id.comment_tc)
    private val answerButton: TextComponent = itemView.findViewById(R.id.answer_btn_tc)
    /**
     * Tapping anywhere in this container reports ReviewClicked.
     */
    private val clickContainer: FrameLayout = itemView.findViewById(R.id.click_vg)
    private val readMoreCommentText: TextComponent = itemView.findViewById(R.id.read_more_comment_tv)
    /**
     * A ConstraintLayout Group, so toggling its visibility shows or hides all the answer views it
     * references together.
     */
    private val answerGroup: Group = itemView.findViewById(R.id.answer_group)
    private val answerAvatar: ImageView = itemView.findViewById(R.id.answer_avatar_iv)
    private val answerNameText: TextComponent = itemView.findViewById(R.id.answer_name_tc)
    private val answerDateText: TextComponent = itemView.findViewById(R.id.answer_date_tc)
    private val answerText: TextComponent = itemView.findViewById(R.id.answer_tc)
    private val changeButton: TextComponent = itemView.findViewById(R.id.change_btn_tc)
    private val readMoreAnswerText: TextComponent = itemView.findViewById(R.id.read_more_answer_tv)

    init {
        // Each listener receives the holder itself, so the companion handlers read holderItem when
        // tapped instead of capturing one bound item.
        clickContainer.setOnClickListener { v -> reviewClicked(processor, this, v) }
        answerButton.setOnClickListener { v -> answerClicked(processor, this, v) }
        changeButton.setOnClickListener { v -> changeAnswerClicked(processor, this, v) }
    }

    // Folded text is limited to 4 lines; "read more" shows only when the last line is ellipsized
    private fun foldTextIfNeed(
        text: String,
        view: TextComponent,
        isFolded: Boolean,
        readMoreView: TextComponent
    ) {
        // Int.MAX_VALUE lifts a four-line cap left on this recycled view by an earlier folded
        // bind, and the link is hidden directly since nothing is cut.
        if (!isFolded) {
            view.text = text
            view.maxLines = Int.MAX_VALUE
            readMoreView.visibility = View.GONE
        } else {
            view.text = text
            view.maxLines = 4
            // Line breaks aren't known until the view is measured, so the ellipsis check waits for
            // the next pre-draw pass.
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself first so the check runs once per fold call; returning true
                    // lets the frame draw.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val layout = view.layout
                    // Elvis binds tighter than >, so a null layout counts as 0 and hides the link.
                    // E.g. text that fits in 3 lines has ellipsis count 0 on its last line and the
                    // link stays hidden, while text cut at the 4th line gives a positive count and
                    // shows it.
                    readMoreView.isVisible = layout?.getEllipsisCount(view.lineCount - 1) ?: 0 > 0
                    return true
                }
            })
        }
    }

    /**
     * A null answer hides the group and the change button and skips loading and text updates,
     * leaving old text in the hidden views.
     */
    private fun bindAnswer(item: AnswerItem?) {
        answerGroup.isVisible = item != null
        changeButton.isVisible = item?.canChange ?: false
        item?.let { answerItem ->
            val avatarView = answerAvatar
            // The avatar is resized to the view's pixel size, so the load must not run with an
            // unknown size. This branch loads at once when the view isn't laid out yet but already
            // reports a positive width and height.
            if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
                imageLoader.load(
                    model = answerItem.userAvatar,
                    target = ImageLoader.LoadTarget.ImageView(answerAvatar),
                    request = imageLoader.makeRequest().apply {
                        // E.g. a 40x40 px view requests a 40x40 image, cropped to a circle with a
                        // 0.5 dp stroke in ui_stroke, with the oval placeholder shown meanwhile.
                        resize(avatarView.width, avatarView.height)
                        resizeOriginalModel()
                        circleCrop(
                            0.5f.dpToPx,
                            itemView.context.getColorCompat(DesignR.color.ui_stroke)
                        )
                        placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                    }
                )
            } else {
                // Layout missing or pending: the load waits for the next layout pass so width and
                // height are final.
                if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
                    avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot listener: removing it keeps later relayouts of this view
                            // from starting extra loads.
                            v?.removeOnLayoutChangeListener(this)
                            // Width and height are read here at callback time, after layout has
                            // set them.
                            imageLoader.load(
                                model = answerItem.userAvatar,
                                target = ImageLoader.LoadTarget.ImageView(answerAvatar),
                                request = imageLoader.makeRequest().apply {
                                    resize(avatarView.width, avatarView.height)
                                    resizeOriginalModel()
                                    circleCrop(
                                        0.5f.dpToPx,
                                        itemView.context.getColorCompat(DesignR.color.ui_stroke)
                                    )
                                    placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                                }
                            )
                        }
                    })
                } else {
                    // Laid out with no pending layout, so the current size is valid and the load
                    // starts now.
                    imageLoader.load(
                        model = answerItem.userAvatar,
                        target = ImageLoader.LoadTarget.ImageView(answerAvatar),
                        request = imageLoader.makeRequest().apply {
                            resize(avatarView.width, avatarView.height)
                            resizeOriginalModel()
                            circleCrop(
                                0.5f.dpToPx,
                                itemView.context.getColorCompat(DesignR.color.ui_stroke)
                            )
                            placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                        }
                    )
                }
            }
            answerNameText.updateText(answerItem.userName)
            answerDateText.updateText(answerItem.date)
            // The answer follows the same four-line fold rule as the comment, with its own
            // read-more link.
            foldTextIfNeed(
                text = answerItem.answerText,
                view = answerText,
                isFolded = answerItem.isFolded,
                readMoreView = readMoreAnswerText
            )
        }
    }

    /**
     * Partial-update path: payload flags pick which text to refold from the item already held by
     * the holder, so avatars and other fields aren't reloaded. Payloads of other types are
     * ignored.
     */
    override fun handle(item: Payload) {
        when (item) {
            is ReviewItemPayload -> {
                if (item.reviewChanged) {
                    foldTextIfNeed(
                        holderItem.comment,
                        commentText,
                        holderItem.isFolded,
                        readMoreCommentText
                    )
                }
                if (item.answerChanged) {
                    // Inside run, answerText means the AnswerItem's string, hence
                    // this@ReviewViewHolder to reach the view of the same name. A null answer
                    // skips the refold.
                    holderItem.answer?.run {
                        foldTextIfNeed(
                            answerText,
                            this@ReviewViewHolder.answerText,
                            isFolded,
                            readMoreAnswerText
                        )
                    }
                }
            }
        }
    }

    override fun bind(item: ReviewItem) {
        super.bind(item)
        // Both links are hidden first so a recycled row doesn't show a stale link before
        // foldTextIfNeed or its pre-draw check decides.
        readMoreCommentText.visibility = View.GONE
        readMoreAnswerText.visibility = View.GONE
        // Same three-way size check as in bindAnswer, here for the review author's avatar.
        val avatarView = avatarImage
        if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
            imageLoader.load(
                model = item.userAvatar,
                target = ImageLoader.LoadTarget.ImageView(avatarImage),
                request = imageLoader.makeRequest().apply {
                    resize(avatarView.width, avatarView.height)
                    resizeOriginalModel()
                    circleCrop(
                        0.5f.dpToPx,
                        itemView.context.getColorCompat(DesignR.color.ui_stroke)
                    )
                    placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                },
            )
        } else {
            if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
                avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            model = item.userAvatar,
                            target = ImageLoader.LoadTarget.ImageView(avatarImage),
                            request = imageLoader.makeRequest().apply {
                                resize(avatarView.width, avatarView.height)
                                resizeOriginalModel()
                                circleCrop(
                                    0.5f.dpToPx,
                                    itemView.context.getColorCompat(DesignR.color.ui_stroke)
                                )
                                placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                            },
                        )
                    }
                })
            } else {
                imageLoader.load(
                    model = item.userAvatar,
                    target = ImageLoader.LoadTarget.ImageView(avatarImage),
                    request = imageLoader.makeRequest().apply {
                        resize(avatarView.width, avatarView.height)
                        resizeOriginalModel()
                        circleCrop(
                            0.5f.dpToPx,
                            itemView.context.getColorCompat(DesignR.color.ui_stroke)
                        )
                        placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                    },
                )
            }
        }
        nameText.updateText(item.userName)
        dateText.updateText(item.date)
        markText.updateText(item.mark)
        titleText.updateText(item.title)
        // Empty title or comment hides its view; the comment still goes through foldTextIfNeed,
        // which sets its line cap and link.
        titleText.isVisible = item.title.isNotEmpty()
        commentText.isVisible = item.comment.isNotEmpty()
        foldTextIfNeed(item.comment, commentText, item.isFolded, readMoreCommentText)
        answerButton.isVisible = item.canAnswer
        // Set on every bind, replacing the previous listener; the handlers report only the adapter
        // position so the list side can unfold that row.
        readMoreCommentText.setOnClickListener { v -> unfoldCommentClicked(this, v) }
        readMoreAnswerText.setOnClickListener { v -> unfoldAnswerClicked(this, v) }
        // Bound last, after the review fields, and handles both present and null answers.
        bindAnswer(item.answer)
    }

    companion object {
        /**
         * Reports the bound item's userId and isStore flag; the tapped view isn't used.
         */
        private fun reviewClicked(
            processor: Processor<UIEvent, UIEvent>,
            holder: ReviewViewHolder,
            view: View
        ) {
            processor.onNext(
                ReviewsListUiEvent.ReviewClicked(
                    holder.holderItem.userId,
                    holder.holderItem.isStore
                )
            )
        }

        /**
         * With no answer yet, the event carries empty text and a null answerId, along with the
         * review's markId and productId.
         */
        private fun answerClicked(
            processor: Processor<UIEvent, UIEvent>,
            holder: ReviewViewHolder,
            view: View
        ) {
            val currentAnswer = holder.holderItem.answer
            processor.onNext(
                ReviewsListUiEvent.AnswerOnReview(
                    currentAnswer?.answerText ?: "",
                    currentAnswer?.answerId,
                    holder.holderItem.markId,
                    holder.holderItem.productId
                )
            )
        }

        /**
         * Sends the same AnswerOnReview event as answerClicked, built from the current answer text
         * and id.
         */
        private fun changeAnswerClicked(
            processor: Processor<UIEvent, UIEvent>,
            holder: ReviewViewHolder,
            view: View
        ) {
            val currentAnswer = holder.holderItem.answer
            processor.onNext(
                ReviewsListUiEvent.AnswerOnReview(
                    currentAnswer?.answerText ?: "",
                    currentAnswer?.answerId,
                    holder.holderItem.markId,
                    holder.holderItem.productId
                )
            )
        }
        /**
         * adapterPosition is RecyclerView.NO_POSITION (-1) when the position can't be resolved,
         * and that value is sent as is.
         */
        private fun unfoldCommentClicked(holder: ReviewViewHolder, view: View) {
            holder.processor.onNext(ReviewsListUiEvent.UnFoldCommentClick(holder.adapterPosition))
        }
        private fun unfoldAnswerClicked(holder: ReviewViewHolder, view: View) {
            holder.processor.onNext(ReviewsListUiEvent.UnFoldAnswerClick(holder.adapterPosition))
        }
    }
}
