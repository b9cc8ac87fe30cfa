/*
 * Binds a UserAuthItem to a list row with a title, a subtitle, a round photo and a continue
 * button. Button clicks become AuthUIEvent.ContinueAs events on the shared processor. bind stores
 * the item for the click listener and sets the texts. It then loads the photo through ImageLoader
 * at the ImageView's size, either at once or after the next layout when no usable size exists yet.
 * The button gets a leading image when the item supplies one.
 */
package com.selmetec.youla.auth.login.old.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.UserAuthItem
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.textWithStartingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class UserAuthViewHolder(
        private val imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>,
        itemView: View
) : YViewHolder<UserAuthItem>(itemView, processor) {
    private val phoneView: TextView = itemView.findViewById(R.id.phone_tv)
    private val nameView: TextView = itemView.findViewById(R.id.name_tv)
    private val photoView: ImageView = itemView.findViewById(R.id.photo_iv)
    private val continueAsView: TextView = itemView.findViewById(R.id.continue_as_tv)

    /**
     * Set by bind; the click listener reads it, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: UserAuthItem

    init {
        // Registered once per holder and reads the current item when clicked, so it follows
        // rebinding to other items.
        continueAsView.setOnClickListener {
            val authData = item.authData
            processor.onNext(AuthUIEvent.ContinueAs(authData))
        }
    }

    override fun bind(item: UserAuthItem) {
        this.item = item

        phoneView.updateText(item.title)
        nameView.updateText(item.subTitle)
        // The name line is shown only when isPhoneEmpty is false.
        nameView.updateVisible(!item.isPhoneEmpty)

        // Load the photo right away when its size is known, otherwise wait for the next layout pass
        if ((ViewCompat.isLaidOut(photoView) || photoView.width <= 0 || photoView.height <= 0) &&
                (!photoView.isLaidOut || photoView.isLayoutRequested)) {
            // Loading waits for layout when either of two cases holds. One is a view never laid
            // out with width 0, where both halves of the condition are true. The other is a
            // laid-out view with a pending layout request. A laid-out 100x100 view with no request
            // makes the second half false, so it loads immediately.
            photoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removed first so the photo loads once, not on every later layout change.
                    view.removeOnLayoutChangeListener(this)
                    val width = view.width
                    val height = view.height
                    imageLoader.load(
                            item.imageUrl,
                            ImageLoader.LoadTarget.ImageView(photoView),
                            imageLoader.makeRequest().apply {
                                // Resizes to the measured size read after layout, so the request
                                // never gets the zero size seen before.
                                resize(width, height)
                                resizeOriginalModel()
                                // Crops to a circle with a 0.5 dp stroke in the ui_stroke colour.
                                circleCrop(0.5f.dpToPx, itemView.context.getColorCompat(DesignR.color.ui_stroke))
                                placeholder(R.drawable.auth_image_placeholder)
                            }
                    )
                }
            })
        } else {
            // The view already has a usable size here, so the request can use it directly.
            val width = photoView.width
            val height = photoView.height
            imageLoader.load(
                    item.imageUrl,
                    ImageLoader.LoadTarget.ImageView(photoView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel()
                        circleCrop(0.5f.dpToPx, itemView.context.getColorCompat(DesignR.color.ui_stroke))
                        placeholder(R.drawable.auth_image_placeholder)
                    }
            )
        }

        // Puts buttonImage before the title when present; otherwise the button shows only the
        // title text.
        item.buttonImage?.let {
            continueAsView.textWithStartingImage(item.buttonTitle, it)
        } ?: continueAsView.updateText(item.buttonTitle)
    }
}
