/*
 * Draws an avatar with its border fill, border items, optional cutout and badges directly in
 * onDraw. XML attributes become a parameter override at construction. setConfig then combines that
 * override with avatarSize, fetches a VKAvatarBorder from the repository and pads the view by the
 * border width. avatarSize is lateinit, so onMeasured or setLayoutParams must run before
 * setConfig, onDraw or a sized load. Badge clip-out regions are removed from everything drawn
 * except the badges themselves.
 */
package com.vk.avatar.impl.delegate

import android.graphics.Canvas
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.vk.avatar.api.AvatarImageConfig
import com.vk.avatar.api.VKAvatarViewDelegate
import com.vk.avatar.api.border.AvatarBorderRepository
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.VKAvatarBorder
import com.vk.avatar.api.border.VKAvatarCutout
import com.vk.avatar.api.border.config.VKAvatarBorderConfig
import com.vk.avatar.api.border.config.VKAvatarBorderConfigMapper
import com.vk.avatar.api.border.config.VKAvatarBorderConfigOverrideMapper
import com.vk.avatar.api.border.config.VKAvatarBorderConfigParamsOverride
import com.vk.avatar.api.border.config.VKAvatarConfig
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.avatar.api.border.config.getAvatarViewMeasuredSize
import com.vk.avatar.api.border.config.getAvatarViewSize
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.impl.getBorderItemRadius
import com.vk.avatar.impl.getBorderItemStrokeWidth
import com.vk.core.view.components.R
import com.vk.core.view.components.avatar.badge.VkAvatarBadge
import com.vk.imageloader.view.GenericVkImageView

internal class VKAvatarViewDelegateOnDrawImpl(
    avatarView: GenericVkImageView<*>,
    attrs: AttributeSet?,
) : VKAvatarViewDelegate(avatarView) {

    private val borderRepository: AvatarBorderRepository = AvatarBorderRepository.default
    private val borderConfigOverrideMapper = VKAvatarBorderConfigOverrideMapper()
    private val borderConfigMapper = VKAvatarBorderConfigMapper()

    private fun createBorderConfig(): VKAvatarBorderConfig =
        borderConfigMapper.map(avatarSize, avatarBorderConfigParamsOverride)

    override var config: VKAvatarConfig? = null
    override var border: VKAvatarBorder? = null
    override var isPostprocessingEnabled: Boolean = false
    override lateinit var avatarBorderConfigParamsOverride: VKAvatarBorderConfigParamsOverride
    override lateinit var avatarSize: VKAvatarSize
    override var avatarCutout: VKAvatarCutout? = null
    private val badges: MutableList<VkAvatarBadge> = mutableListOf()

    init {
        // Below API 26 the view draws in a software layer, so the path clipping in onDraw runs in
        // software there.
        if (Build.VERSION.SDK_INT < 26) {
            avatarView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The typed array is recycled in finally even if mapping throws; this is the only place
        // the lateinit override is set.
        with(avatarView.context.obtainStyledAttributes(attrs, R.styleable.VKAvatarView)) {
            try {
                avatarBorderConfigParamsOverride = borderConfigOverrideMapper.map(this)
            } finally {
                recycle()
            }
        }
        isPostprocessingEnabled = true
    }

    override fun addBadge(badge: VkAvatarBadge) {
        badges.add(badge)
    }

    override fun clearBadges() {
        badges.clear()
    }

    override fun getBoundsSize(): Float {
        // The stroke is centred on the path, so half of it lies outside the radius. Example:
        // radius 50 and stroke 4 give 2 × 52 = 104. With no config the result is 0.
        val widthWithStroke = config?.let { getBorderItemRadius(it) + (getBorderItemStrokeWidth(it) / 2f) } ?: 0f
        return 2f * widthWithStroke
    }

    override fun load(url: String?, callback: (String?) -> Unit) {
        // With no config yet, a circle border is set first so onDraw has a crop path; the URL is
        // passed on unchanged.
        if (config == null) setBorder(AvatarBorderType.CIRCLE)
        callback(url)
    }

    override fun onDraw(canvas: Canvas, callback: (Canvas) -> Unit) {
        border?.avatarFill?.draw(canvas)

        // This outer save keeps the badge clip-outs in force for the avatar and border items, and
        // drops them before the badges are drawn.
        canvas.save()

        // Each badge's clip-out path is subtracted with DIFFERENCE; a badge that returns null
        // clips nothing.
        badges.forEach {
            it.getClipOutPath(avatarSize)?.let { path ->
                canvas.clipPath(
                    path,
                    Region.Op.DIFFERENCE
                )
            }
        }

        // This inner save limits the crop path to the image drawn by the callback, so border items
        // are not clipped to the avatar shape.
        canvas.save()
        border?.let { canvas.clipPath(it.avatarCropPath.path) }
        callback(canvas)
        canvas.restore()

        val cutoutPath = border?.cutout?.path

        // With a cutout, border items are also intersected with the cutout path; otherwise only
        // the badge clips apply to them.
        if (cutoutPath != null) {
            canvas.save()
            canvas.clipPath(cutoutPath, Region.Op.INTERSECT)
            border?.borderItems?.forEach {
                it.draw(canvas)
            }
            canvas.restore()
        } else {
            border?.borderItems?.forEach {
                it.draw(canvas)
            }
        }
        canvas.restore()

        // Badges draw after the last restore, outside every clip.
        badges.forEach {
            it.draw(avatarSize, canvas)
        }
    }

    override fun onMeasured() {
        // This must run before any code reads avatarSize; reading a lateinit property before it is
        // set throws.
        avatarSize = getAvatarViewMeasuredSize(avatarView)
    }

    override fun onSizeChanged() {
        config?.let {
            // Padding equals the border width so the image sits inside the border. toInt
            // truncates, so a borderWidth of 3.6 gives 3 px.
            val padding = it.config.borderWidth.toInt()
            avatarView.setPadding(padding, padding, padding, padding)
        }
    }

    override fun setBorder(
        borderType: AvatarBorderType,
        borderState: AvatarBorderState,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ) {
        setConfig(borderType, borderState, avatarBorderColorsProvider)
        avatarView.invalidate()
    }

    override fun setConfig(
        borderType: AvatarBorderType,
        borderState: AvatarBorderState,
        avatarBorderColorsProvider: AvatarBorderColorsProvider,
    ) {
        // The border config depends on the current avatarSize and the XML overrides, so avatarSize
        // must already be set.
        val storedBorderConfig = createBorderConfig()
        val cutoutConfig = VKAvatarConfig(avatarSize.px, storedBorderConfig, borderType, borderState,avatarCutout)
        border = borderRepository.getBorder(
            avatarView.context,
            cutoutConfig,
            avatarBorderColorsProvider
        )

        val padding = cutoutConfig.config.borderWidth.toInt()
        avatarView.setPadding(padding, padding, padding, padding)

        // config is assigned last, so until this line getBoundsSize and onSizeChanged still see
        // the previous value.
        config = cutoutConfig
    }

    override fun setImageDrawable(drawable: Drawable?, callback: (Drawable?) -> Unit) {
        callback(drawable)
    }

    override fun setLayoutParams() {
        avatarSize = getAvatarViewSize(avatarView)

        // Re-apply the border padding for the new layout size
        val padding = config?.config?.borderWidth?.toInt()
        if (padding != null) {
            avatarView.setPadding(padding, padding, padding, padding)
        }
    }

    override fun setPlaceholderImage(drawable: Drawable?, callback: (Drawable?) -> Unit) {
        callback(drawable)
    }

    override fun load(
        url: String?,
        placeholder: Drawable?,
        borderType: AvatarBorderType,
        borderState: AvatarBorderState
    ) {
        setBorder(borderType, borderState)
        if (placeholder != null) {
            avatarView.setPlaceholderImage(placeholder)
        }
        avatarView.load(url)
    }

    override fun load(config: AvatarImageConfig) {
        setBorder(config.borderType, config.borderState)
        val placeholder = config.placeholder
        if (placeholder != null) {
            avatarView.setPlaceholderImage(placeholder)
        }
        // The URL is chosen for the current pixel size, so avatarSize must be set before this
        // call.
        avatarView.load(config.getUrl(avatarSize.px))
    }
}
