/*
 * Shows one VK account in the bottom sheet and emits a click event for the whole row. Views are
 * looked up once per holder. Each bind stores the item, sets the title and subtitle, loads the
 * avatar with a rounded border, loads the logo through a circle transform, and shows or hides the
 * logo. The row listener, set in init, reads the stored item at tap time, so a reused holder
 * reports the account from its latest bind.
 */
package com.selmetec.youla.auth.presentation.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.VkAccountItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.picasso_transforms.CircleTransform
import org.reactivestreams.Processor

internal class VkAccountsViewHolder(
    private val imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<VkAccountItem>(itemView, processor) {

    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val subTitle: TextView = itemView.findViewById(R.id.sub_title_tv)
    private val image: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val logo: ImageView = itemView.findViewById(R.id.logo_iv)

    private lateinit var item: VkAccountItem

    /**
     * This is built on first use and then reused for every later bind of this holder. It gives a
     * white border 2 dp wide.
     */
    private val vkLogoTransformation: CircleTransform by lazy {
        CircleTransform(ContextCompat.getColor(itemView.context, R.color.white), 2.dpToPx)
    }

    init {
        itemView.setOnClickListener {
            // The event carries youlaId, authData and vkAnalyticsType from the last bound item. A
            // tap before any bind would hit the uninitialized item.
            processor.onNext(AuthUIEvent.VkAccountClick(item.youlaId, item.authData, item.vkAnalyticsType))
        }
    }

    override fun bind(item: VkAccountItem) {
        this.item = item

        title.updateText(item.title)
        subTitle.updateText(item.subTitle)
        imageLoader.loadImageRoundedBorder(image, item.imageUrl, R.drawable.auth_image_placeholder)
        imageLoader.loadImage(logo, null, null, vkLogoTransformation)
        // The logo load runs on every bind, and the view is set to GONE when showVkLogo is false.
        logo.visibility = if (item.showVkLogo) View.VISIBLE else View.GONE
    }
}
