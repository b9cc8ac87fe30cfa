/*
 * Shows one saved user in the sign-in list and reports the "continue as" tap. The finders run once
 * per holder when it is created. Each bind stores the item and refreshes the phone and name texts,
 * the rounded avatar and the button. The click listener is set once in init and reads the stored
 * item when tapped, so a recycled holder always sends the authData of its latest bind.
 */
package com.selmetec.youla.auth.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.UserAuthItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.textWithStartingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import org.reactivestreams.Processor

internal class UserAuthViewHolder(
    private val imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<UserAuthItem>(itemView, processor) {

    private val phone = itemView.findViewById<TextView>(R.id.phone_tv)
    private val name = itemView.findViewById<TextView>(R.id.name_tv)
    private val photo = itemView.findViewById<ImageView>(R.id.photo_iv)
    private val continueAs = itemView.findViewById<TextView>(R.id.continue_as_tv)

    /**
     * A tap before the first bind would throw, because this stays uninitialized until bind.
     */
    private lateinit var item: UserAuthItem

    init {
        continueAs.setOnClickListener { processor.onNext(AuthUIEvent.ContinueAs(item.authData)) }
    }

    override fun bind(item: UserAuthItem) {
        this.item = item

        phone.updateText(item.title)
        name.updateText(item.subTitle)
        // The name line shows subTitle and is hidden when the item's isPhoneEmpty is true.
        name.updateVisible(!item.isPhoneEmpty)
        // auth_image_placeholder is given as the fallback when imageUrl is missing or still
        // loading.
        imageLoader.loadImageRoundedBorder(photo, item.imageUrl, R.drawable.auth_image_placeholder)

        val buttonImage = item.buttonImage
        // With an image, the button title is drawn with that image at its start. Without one, only
        // the plain title is set.
        if (buttonImage != null) {
            continueAs.textWithStartingImage(item.buttonTitle, buttonImage)
        } else {
            continueAs.updateText(item.buttonTitle)
        }
    }
}
