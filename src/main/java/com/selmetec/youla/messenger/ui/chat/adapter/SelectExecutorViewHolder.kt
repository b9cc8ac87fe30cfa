/*
 * Shows one candidate executor in the chat: name, rating, review count, an optional price and
 * hint, a message and a round avatar. bind copies the item's texts into the TextComponent fields
 * and hides price and hint when their text is null or empty. It starts the avatar load only once
 * the avatar's size is known and otherwise defers it to the next layout pass. A tap on the
 * clickable area sends an ExecutorsProfileClick with the bound item's executorsId through the
 * shared consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class SelectExecutorViewHolder (
        private val consumer: Consumer<ViewModelEvent>,
        private val imageLoader: ImageLoader,
        view: View
): YViewHolder<ChatItems.SelectExecutor>(view) {
    /**
     * Stored by bind and read by the click listener, which is attached once in init.
     */
    private lateinit var executor: ChatItems.SelectExecutor
    private val avatarView: ImageView = view.findViewById(R.id.avatar_iv)
    private val nameText: TextComponent = view.findViewById(R.id.name_tc)
    private val ratingText: TextComponent = view.findViewById(R.id.rating_tc)
    private val reviewsText: TextComponent = view.findViewById(R.id.reviews_tc)
    private val priceText: TextComponent = view.findViewById(R.id.price_tc)
    private val messageText: TextComponent = view.findViewById(R.id.message_tc)
    private val hintText: TextComponent = view.findViewById(R.id.hint_tc)

    /**
     * Built once per holder and reused as the placeholder for every avatar request.
     */
    private val placeholder: Drawable = MessengerImageGenerator().createRoundDrawable(view.context)
    /**
     * Passed to circleCrop together with a 0.5dp width on each avatar request.
     */
    private val strokeColor = view.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)

    init {
        view.findViewById<View>(R.id.clickable_vg).setOnClickListener { openExecutorProfile(it) }
    }

    @SuppressLint("CheckResult")
    override fun bind(item: ChatItems.SelectExecutor) {
        executor = item
        nameText.updateText(item.executorsName)
        ratingText.updateText(item.rating)
        reviewsText.updateText(item.ratingCnt)

        // Price and hint collapse to GONE when their text is null or empty; name, rating, reviews
        // and message stay visible.
        priceText.visibility = if (item.priceText.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
        priceText.updateText(item.priceText)

        messageText.updateText(item.messageText)

        hintText.visibility = if (item.hintText.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
        hintText.updateText(item.hintText)

        // The first branch loads when the view is not laid out yet but already has a nonzero size.
        // The second loads when layout is done and none is pending. Otherwise the load waits for
        // the next layout change. Each branch sizes the request to the view's current size, so a
        // 96x96 px view gets a 96x96 request.
        if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
            val w = avatarView.width
            val h = avatarView.height
            val request = imageLoader.makeRequest()
            request.resize(w, h)
            request.resizeOriginalModel()
            request.placeholder(placeholder)
            request.circleCrop(0.5f.dpToPx, strokeColor)
            imageLoader.load(item.avatarImg, ImageLoader.LoadTarget.ImageView(avatarView), request)
        } else if (avatarView.isLaidOut && !avatarView.isLayoutRequested) {
            val w = avatarView.width
            val h = avatarView.height
            val request = imageLoader.makeRequest()
            request.resize(w, h)
            request.resizeOriginalModel()
            request.placeholder(placeholder)
            request.circleCrop(0.5f.dpToPx, strokeColor)
            imageLoader.load(item.avatarImg, ImageLoader.LoadTarget.ImageView(avatarView), request)
        } else {
            // Removes itself on its first call, so each registration loads the avatar once, using
            // the size from that layout pass.
            avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    val w = v.width
                    val h = v.height
                    val request = imageLoader.makeRequest()
                    request.resize(w, h)
                    request.resizeOriginalModel()
                    request.placeholder(placeholder)
                    request.circleCrop(0.5f.dpToPx, strokeColor)
                    imageLoader.load(item.avatarImg, ImageLoader.LoadTarget.ImageView(avatarView), request)
                }
            })
        }
    }

    private fun openExecutorProfile(view: View) {
        // Reads executor, so it relies on bind having run first.
        consumer.accept(ViewModelEvent.ExecutorsProfileClick(executor.executorsId))
    }
}
