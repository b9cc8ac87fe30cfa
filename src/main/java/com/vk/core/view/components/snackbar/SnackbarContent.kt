/*
 * Renders a snackbar's left, middle and right regions from VkSnackbar model objects inside an
 * inflated layout, and serves as its own LifecycleOwner. setLeft and setRight choose the child
 * views for the given variant and hide or show the region as a whole. setMiddle binds the title,
 * subtitle and button once, then observes the model's data with this view as owner, so later
 * values rebind the same views. Button and icon clicks never run their actions directly; they pass
 * them to handleButtonClick, which the owning code assigns.
 */
package com.vk.core.view.components.snackbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.ext.setSize
import com.vk.core.extensions.setTextOrHide
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.visibleOrGone
import com.vk.core.icons.sdk.generated.R
import com.vk.core.ui.design.palette.R as PaletteR
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.dp
import com.vk.core.view.components.R as ComponentsR
import com.vk.core.view.components.button.VkButton
import com.vk.core.view.ext.setThemedImageTint
import com.vk.core.view.model.ColorSourceAttr
import com.vk.core.view.model.ColorSourceRes
import com.vk.core.view.model.ColorSourceValue
import com.vk.core.view.model.ImageControllerSource
import com.vk.core.view.utils.CornersOutlineProvider

@DesignUiComponent(
    exampleFile = "",
    comment = "",
    figmaUrl = "",
    componentName = ""
)
class SnackbarContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * Starts in the initialized state; only the attach, focus and detach overrides below move it,
     * and those moves bound the observations made in setMiddle.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Fixed models for the Success and Error left variants; the 28dp size is converted to pixels
     * once, when the view is built.
     */
    private val successIcon = VkSnackbar.Right.Icon(
        icon = R.drawable.vk_icon_check_circle_outline_28,
        iconTint = PaletteR.attr.vk_ui_icon_positive,
        iconSize = Size(28.dp, 28.dp)
    )
    private val errorIcon = VkSnackbar.Right.Icon(
        icon = R.drawable.vk_icon_error_circle_outline_28,
        iconTint = PaletteR.attr.vk_ui_icon_negative,
        iconSize = Size(28.dp, 28.dp)
    )
    /**
     * Avatars are always cropped to a circle, so no corner radius is needed here.
     */
    private val avatarParams = VKImageController.ImageParams(
        isCircle = true,
        placeholderRes = ComponentsR.drawable.ds_internal_avatar_placeholder,
        scaleType = VKImageController.ScaleType.CENTER_CROP
    )

    /**
     * Base params for pictures; setLeft copies them with the item's own corner radius, so this 3f
     * is replaced on every bind.
     */
    private val pictureParams = VKImageController.ImageParams(
        cornerRadius = 3f,
        isCircle = false,
        placeholderRes = ComponentsR.drawable.ds_internal_snackbar_image_placeholder,
        scaleType = VKImageController.ScaleType.CENTER_CROP
    )

    /**
     * Receives the click action of a button or right icon; the default does nothing, so clicks are
     * dropped until the owner assigns a handler.
     */
    internal var handleButtonClick: (((VkSnackbar) -> Unit) -> Unit) = {}

    private val titleView: TextView
    private val subtitleView: TextView
    private val middleActionButton: VkButton
    private val rightActionButton: VkButton
    private val rightIcon: ImageView
    private val rightLayout: ViewGroup
    private val leftLayout: ViewGroup
    private val leftIcon: ImageView
    private val avatarImage: VKPlaceholderView
    private val imageBadge: ImageView

    /**
     * The layout is inflated directly into this view, so every findViewById below must run after
     * it.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(ComponentsR.layout.ds_internal_snackbar_content, this)

        // Clips the children to an outline with 8dp rounded corners.
        clipToOutline = true
        outlineProvider = CornersOutlineProvider(8f.dp)

        titleView = findViewById(ComponentsR.id.title)
        subtitleView = findViewById(ComponentsR.id.subtitle)
        middleActionButton = findViewById(ComponentsR.id.middle_action_button)
        rightActionButton = findViewById(ComponentsR.id.right_action_button)
        rightIcon = findViewById(ComponentsR.id.right_icon)
        rightLayout = findViewById(ComponentsR.id.right_layout)
        leftLayout = findViewById(ComponentsR.id.left_layout)
        leftIcon = findViewById(ComponentsR.id.left_icon)
        avatarImage = findViewById(ComponentsR.id.avatar_image)
        imageBadge = findViewById(ComponentsR.id.image_badge)
    }

    /**
     * Builds a controller from the source's own factory and swaps it in for the placeholder view;
     * the image is loaded only when replaceWith returns true.
     */
    private fun loadAvatarImage(
        targetView: VKPlaceholderView,
        source: ImageControllerSource,
        params: VKImageController.ImageParams
    ) {
        val controller = source.dsImageControllerFactory.create(targetView.context)
        if (targetView.replaceWith(controller.view)) {
            controller.load(source.imageSource, params)
        }
    }

    private fun bindButton(button: VkButton, data: VkSnackbar.SnackbarButton) {
        button.text = data.text
        data.icon?.let {
            // An icon model that yields no drawable is skipped entirely, including its tint and
            // size.
            val drawable = it.icon?.let { icon -> icon.asDrawable(button.context) }
            if (drawable != null) {
                // The boolean is true only when no explicit tint is given; an explicit tint is
                // then applied by its kind: theme attribute, raw color, or color resource.
                button.setIcon(drawable, it.iconTint == null)
                when (val colorSource = it.iconTint) {
                    null -> {}
                    is ColorSourceAttr -> button.setIconTint(colorSource.attr)
                    is ColorSourceValue -> button.iconTint = ColorStateList.valueOf(colorSource.color)
                    is ColorSourceRes -> button.iconTint = button.context.getColorStateList(colorSource.res)
                }
                button.setIconSize(it.iconSize)
            }
        }
        // The trailing icon follows the same steps as the leading one, through the trailing
        // setters.
        data.trailingIcon?.let {
            val drawable = it.icon?.let { icon -> icon.asDrawable(button.context) }
            if (drawable != null) {
                button.setTrailingIcon(drawable, it.iconTint == null)
                when (val colorSource = it.iconTint) {
                    null -> {}
                    is ColorSourceAttr -> button.setTrailingIconTint(colorSource.attr)
                    is ColorSourceValue -> button.trailingIconTint = ColorStateList.valueOf(colorSource.color)
                    is ColorSourceRes -> button.trailingIconTint = button.context.getColorStateList(colorSource.res)
                }
                button.setTrailingIconSize(it.iconSize)
            }
        }
        // A null count leaves whatever count the button already shows.
        data.count?.let { button.setCount(it) }
        // The click does not call onClick itself; it hands it to handleButtonClick through
        // onButtonClick.
        button.setOnClickListenerWithLock { onButtonClick(this@SnackbarContent, data, it) }
    }

    private fun onButtonClick(content: SnackbarContent, button: VkSnackbar.SnackbarButton, @Suppress("UNUSED_PARAMETER") view: View) {
        content.handleButtonClick.invoke(button.onClick)
    }

    /**
     * A null title hides the view via setTextOrHide; a null maxLines keeps the previous limit.
     */
    private fun bindTitle(content: SnackbarContent, title: VkSnackbar.Middle.Title?) {
        content.titleView.setTextOrHide(title?.text)
        title?.maxLines?.let { content.titleView.maxLines = it }
    }

    private fun bindSubtitle(content: SnackbarContent, subtitle: VkSnackbar.Middle.Subtitle?) {
        content.subtitleView.setTextOrHide(subtitle?.text)
        subtitle?.maxLines?.let { content.subtitleView.maxLines = it }
    }

    /**
     * Hides the middle button when the value is null and binds it otherwise.
     */
    private fun bindMiddleButton(content: SnackbarContent, button: VkSnackbar.Middle.Button?) {
        content.middleActionButton.setVisibleOrGone(button != null)
        button?.let {
            content.bindButton(content.middleActionButton, it)
        }
    }

    private fun invokeIconClick(content: SnackbarContent, block: (VkSnackbar) -> Unit, @Suppress("UNUSED_PARAMETER") view: View) {
        content.handleButtonClick(block)
    }

    /**
     * Icon size, when given, is written into the view's existing layout params; a null size keeps
     * the previous one.
     */
    private fun bindIcon(imageView: ImageView, icon: VkSnackbar.SnackbarIcon) {
        val iconSource = icon.icon
        imageView.setImageDrawable(iconSource.asDrawable(imageView.context))
        imageView.setThemedImageTint(icon.iconTint)
        imageView.contentDescription = icon.iconDescription
        icon.iconSize?.let {
            imageView.layoutParams.width = it.width
            imageView.layoutParams.height = it.height
        }
    }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    /**
     * Moving straight to resumed also passes through the created and started states.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Destroyed is signalled before super, ending the observations that setMiddle tied to this
     * owner.
     */
    override fun onDetachedFromWindow() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }

    /**
     * Focus loss pauses and focus gain resumes, so the lifecycle follows window focus while
     * attached.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    /**
     * A null value hides the whole left region and returns before any child is touched.
     */
    fun setLeft(left: VkSnackbar.Left?) {
        leftLayout.visibleOrGone(left != null)
        left ?: return
        when (left) {
            is VkSnackbar.Left.Avatar -> {
                avatarImage.setVisible()
                // Avatars are fixed at 32dp; pictures below default to 40dp with a 3f radius when
                // the model gives none.
                avatarImage.setSize(32.dp, 32.dp)
                loadAvatarImage(avatarImage, left.source, avatarParams)
                imageBadge.setGone()
            }
            is VkSnackbar.Left.Picture -> {
                avatarImage.setVisible()
                val size = left.size ?: defaultPictureSize
                val cornerRadius = left.cornerRadius ?: defaultCornerRadius
                avatarImage.setSize(size, size)
                loadAvatarImage(
                    avatarImage,
                    left.source,
                    pictureParams.copy(cornerRadius = cornerRadius)
                )
                // The badge is shown and bound only when the picture has one; otherwise it is
                // hidden.
                left.badge?.let {
                    imageBadge.setVisible()
                    bindIcon(imageBadge, it)
                } ?: imageBadge.setGone()
            }
            // Success and Error use the fixed icon models above; every non-picture variant hides
            // the badge.
            VkSnackbar.Left.Success -> {
                leftIcon.setVisible()
                bindIcon(leftIcon, successIcon)
                imageBadge.setGone()
            }
            VkSnackbar.Left.Error -> {
                leftIcon.setVisible()
                bindIcon(leftIcon, errorIcon)
                imageBadge.setGone()
            }
            is VkSnackbar.Left.Icon -> {
                leftIcon.setVisible()
                bindIcon(leftIcon, left)
                imageBadge.setGone()
            }
        }
    }

    /**
     * Binds the current values first; a null title or subtitle leaves that view as it was, while a
     * null button hides the middle button.
     */
    fun setMiddle(middle: VkSnackbar.Middle) {
        middle.title?.let {
            titleView.setTextOrHide(it.text)
            it.maxLines?.let { titleView.maxLines = it }
        }
        middle.subtitle?.let {
            subtitleView.setTextOrHide(it.text)
            it.maxLines?.let { subtitleView.maxLines = it }
        }
        middle.button?.let {
            middleActionButton.setVisibleOrGone(true)
            bindButton(middleActionButton, it)
        } ?: middleActionButton.setVisibleOrGone(false)

        // Later values go through the bind helpers, which hide views for nulls, and stay tied to
        // this view's lifecycle.
        middle.titleData.observe(this) { bindTitle(this, it) }
        middle.subtitleData.observe(this) { bindSubtitle(this, it) }
        middle.buttonData.observe(this) { bindMiddleButton(this, it) }
    }

    /**
     * A null value hides the right region; otherwise the button and icon are shown one at a time.
     */
    fun setRight(right: VkSnackbar.Right?) {
        rightLayout.visibleOrGone(right != null)
        right ?: return
        when (right) {
            is VkSnackbar.Right.Button -> {
                rightIcon.setGone()
                rightActionButton.setVisible()
                bindButton(rightActionButton, right)
            }
            is VkSnackbar.Right.Icon -> {
                rightActionButton.setGone()
                rightIcon.setVisible()
                bindIcon(rightIcon, right)
                // The listener is cleared when the icon has no action, so a rebound view keeps no
                // earlier handler.
                right.onClick?.let { onClick ->
                    rightIcon.setOnClickListener { view -> invokeIconClick(this, onClick, view) }
                } ?: rightIcon.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * Pixel values computed once for the class.
         */
        private val defaultPictureSize = 40.dp
        private val defaultCornerRadius = 3f
    }
}
