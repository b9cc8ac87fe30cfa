/*
 * Hosts a pluggable image view inside a fixed slot and an optional corner badge over it, sized by
 * the list item's Size. A ViewController from the factory fills the slot. updateConfig stores the
 * latest Params, passes the image part to the controller and redraws the badge. updateSize sets
 * this view's dimensions and then forwards the size to the controller. Params are kept across
 * controller swaps, so setImageController and updateConfig may be called in either order.
 */
package com.vk.core.view.components.list.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.setLayoutGravity
import com.vk.core.util.Screen
import com.vk.core.view.components.R
import com.vk.core.view.model.DrawableSource

@DesignUiComponent(comment = "", componentName = "", exampleFile = "", figmaUrl = "")
class VkHorizontalListItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageSlot: FrameLayout
    private val badgeView: AppCompatImageView

    private var controller: ViewController? = null
    private var params: Params? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_horizontal_list_item_image, this, true)
        // Child clipping is off so that children, such as a badge translated by a negative offset,
        // are not cut to their bounds.
        clipChildren = false

        imageSlot = findViewById(R.id.imageSlot)
        badgeView = findViewById(R.id.badge)
    }

    fun setImageController(factory: ViewControllerFactory) {
        val newController = factory.create(context)
        // Any previous controller's view is removed first, so the slot holds a single image view
        // that fills it at match_parent.
        imageSlot.removeAllViews()
        imageSlot.addView(newController.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        newController.updateParams(params?.image)
        this.controller = newController
    }

    fun updateConfig(config: VkHorizontalListItem.VisualContentParams?) {
        // Null, and configs of any other VisualContentParams type, are ignored and leave the
        // current badge and image unchanged.
        val params = (config as? Params) ?: return
        // Remembered so that a controller set later receives the current image params
        this.params = params
        controller?.updateParams(params.image)
        applyBadge(params.badge)
    }

    fun updateSize(size: VkHorizontalListItem.Size) {
        // ExtraLarge is the only non-square size, 220 wide by 124 high through Screen.dp; the
        // MatchParent sizes fill the parent instead.
        val (width, height) = when (size) {
            VkHorizontalListItem.Size.Small -> Screen.dp(56) to Screen.dp(56)
            VkHorizontalListItem.Size.Medium -> Screen.dp(88) to Screen.dp(88)
            VkHorizontalListItem.Size.Large -> Screen.dp(128) to Screen.dp(128)
            VkHorizontalListItem.Size.ExtraLarge -> Screen.dp(220) to Screen.dp(124)
            VkHorizontalListItem.Size.SmallMatchParent,
            VkHorizontalListItem.Size.LargeMatchParent,
                -> ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The existing layout params are changed in place and then reassigned, since setting
        // layoutParams is what requests a new layout.
        val lp = layoutParams
        lp.width = width
        lp.height = height
        layoutParams = lp
        controller?.updateSize(size)
    }

    private fun applyBadge(badge: Badge?) {
        if (badge == null) {
            badgeView.isVisible = false
            return
        }
        badgeView.isVisible = true
        val drawable = badge.icon.asDrawable(badgeView.context)
        badgeView.setImageDrawable(drawable)

        // Gravity pins the badge to a corner, and a positive offset moves it toward the view's
        // centre: for example, offset 4f at TopRight gives translationX -4 and translationY 4,
        // moving it left and down.
        when (badge.alignment) {
            Badge.Alignment.TopLeft -> {
                badgeView.setLayoutGravity(Gravity.TOP or Gravity.LEFT)
                badgeView.translationX = badge.offset
                badgeView.translationY = badge.offset
            }
            Badge.Alignment.TopRight -> {
                badgeView.setLayoutGravity(Gravity.TOP or Gravity.RIGHT)
                badgeView.translationX = -badge.offset
                badgeView.translationY = badge.offset
            }
            Badge.Alignment.BottomRight -> {
                badgeView.setLayoutGravity(Gravity.BOTTOM or Gravity.RIGHT)
                badgeView.translationX = -badge.offset
                badgeView.translationY = -badge.offset
            }
            Badge.Alignment.BottomLeft -> {
                badgeView.setLayoutGravity(Gravity.BOTTOM or Gravity.LEFT)
                badgeView.translationX = badge.offset
                badgeView.translationY = -badge.offset
            }
        }
    }

    /**
     * Only this type is accepted by updateConfig; image is forwarded to the controller untouched,
     * and a null badge hides the badge view.
     */
    data class Params(
        val image: ViewParams? = null,
        val badge: Badge? = null,
    ) : VkHorizontalListItem.VisualContentParams

    interface ViewParams

    data class Badge(
        val icon: DrawableSource,
        val alignment: Alignment = Alignment.BottomRight,
        val offset: Float = 0f,
    ) {
        enum class Alignment { TopLeft, TopRight, BottomRight, BottomLeft }
    }

    fun interface ViewControllerFactory {
        fun create(context: Context): ViewController
    }

    interface ViewController {
        val view: View
        fun updateParams(params: ViewParams?)
        fun updateSize(size: VkHorizontalListItem.Size)
    }
}
