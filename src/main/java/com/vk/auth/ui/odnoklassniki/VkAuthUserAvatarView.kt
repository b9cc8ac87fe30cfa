/*
 * Shows a user's avatar loaded by the superapp image controller, with an optional service badge.
 * The constructor inflates the layout and swaps its placeholder for the controller's view. After
 * that, load sends URLs to that controller and loadServiceIcon shows the badge.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vk.auth.client.R
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.core.extensions.setVisible
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.BitmapUtils
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.utils.styledSak

internal class VkAuthUserAvatarView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(ctx.styledSak(), attrs, defStyleAttr) {

    private val imageController: VKImageController<View>
    private val selectedIcon: ImageView

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        LayoutInflater.from(context).inflate(R.layout.vk_user_avatar_item, this)
        val placeholderView = findViewById<VKPlaceholderView>(R.id.user_avatar_placeholder)
        imageController = superappImage.factory.create(context)
        val avatarView = imageController.view
        selectedIcon = findViewById(R.id.selected_icon)

        // After this swap the controller's view sits where the placeholder was, so later load
        // calls draw into the visible layout.
        placeholderView.replaceWith(avatarView)
    }

    /**
     * Makes the badge visible and sets it to the given bitmap, first rounded at the corners and
     * then given a border and shadow.
     */
    fun loadServiceIcon(bitmap: Bitmap) {
        selectedIcon.setVisible()
        selectedIcon.setImageBitmap(VkAuthViewUtils.getBorderedShadowedIcon(context,
                BitmapUtils.getRoundedCornersBitmap(context, bitmap, 4f)))
    }

    fun load(url: String?) {
        imageController.load(url, VkAuthViewUtils.createAvatarImageParams(context))
    }
}
