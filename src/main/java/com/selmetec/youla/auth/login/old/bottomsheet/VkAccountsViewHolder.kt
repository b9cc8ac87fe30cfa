/*
 * Displays one VK account row: title, subtitle, a circle-cropped avatar and an optional logo.
 * Clicking the row sends AuthUIEvent.VkAccountClick, built from the bound item's youlaId, authData
 * and vkAnalyticsType, to the processor. bind must run before any click, because the click reads
 * the lateinit item. The avatar load needs the view's real size, so it either starts at once or
 * waits for the avatar's next layout pass.
 */
package com.selmetec.youla.auth.login.old.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VkAccountsViewHolder(
        private val imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>,
        itemView: View
) : YViewHolder<VkAccountItem>(itemView, processor) {

    /**
     * This runs before the view fields below are assigned. That is fine, because the listener only
     * fires on a later click, after all initializers have run.
     */
    init {
        itemView.setOnClickListener {
            onItemClick(processor, this, it)
        }
    }

    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val subTitle: TextView = itemView.findViewById(R.id.sub_title_tv)
    private val avatar: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val logo: ImageView = itemView.findViewById(R.id.logo_iv)

    /**
     * Set on every bind. A click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: VkAccountItem

    /**
     * The item is read when the click happens, so the event carries whatever the holder last
     * bound, even after recycling.
     */
    private fun onItemClick(processor: Processor<UIEvent, UIEvent>,
                            holder: VkAccountsViewHolder,
                            view: View){
        holder.item.also {
            processor.onNext(AuthUIEvent.VkAccountClick(it.youlaId, it.authData, it.vkAnalyticsType))
        }
    }

    override fun bind(item: VkAccountItem) {
        this.item = item

        title.updateText(item.title)
        subTitle.updateText(item.subTitle)
        // Load right away when the size is known, otherwise wait for the next layout pass
        if ((!ViewCompat.isLaidOut(avatar) && avatar.width > 0 && avatar.height > 0)
                || (avatar.isLaidOut && !avatar.isLayoutRequested)){
            // Reaching here means the size is usable: either the avatar has a positive size
            // although it is not yet marked laid out, or it is laid out with no layout pending. A
            // recycled row usually takes this path.
            val request = imageLoader.makeRequest()
            request.resize(avatar.width, avatar.height)
            request.resizeOriginalModel()
            request.circleCrop(0.5f.getDpToPx(), avatar.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke))
            request.placeholder(R.drawable.auth_image_placeholder)
            imageLoader.load(
                    item.imageUrl,
                    ImageLoader.LoadTarget.ImageView(avatar),
                    request
            )
        } else {
            // The size is not known yet, so the same request is built inside a one-shot layout
            // listener.
            avatar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        op: Int,
                        or: Int,
                        ort: Int,
                        oldBottom: Int
                ) {
                    v?.let {
                        // Removing the listener first makes it fire once, so later layout passes
                        // of this view do not start the load again.
                        it.removeOnLayoutChangeListener(this)
                        val request = imageLoader.makeRequest()
                        // The width and height come from the layout pass that just finished, so
                        // they are the sizes the first branch could not trust.
                        request.resize(it.width, it.height)
                        request.resizeOriginalModel()
                        request.circleCrop(0.5f.getDpToPx(), avatar.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke))
                        request.placeholder(R.drawable.auth_image_placeholder)
                        imageLoader.load(
                                item.imageUrl,
                                ImageLoader.LoadTarget.ImageView(avatar),
                                request
                        )
                    }
                }

            })
        }
        // GONE, not INVISIBLE, so a hidden logo takes no space in the row.
        logo.visibility = if (item.showVkLogo) View.VISIBLE else View.GONE
    }
}
