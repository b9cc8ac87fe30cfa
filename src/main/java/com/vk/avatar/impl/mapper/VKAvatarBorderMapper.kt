/*
 * Assembles the complete border description for one avatar config: an optional cutout path, the
 * crop path for the avatar image, an optional solid fill behind it, and up to three stroked rings.
 * Each ring goes from decoration to paint through the two injected mappers, then gets an outline
 * from the path builder chosen by config.type. All outlines are centered at size / 2. The cutout
 * is computed first because the crop path is intersected with it. The path builders are stored per
 * mapper instance, so repeated map calls reuse them.
 */
package com.vk.avatar.impl.mapper

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Paint.Style.FILL_AND_STROKE
import android.graphics.Paint.Style.STROKE
import android.graphics.Path
import android.graphics.Path.Op.INTERSECT
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.VKAvatarBorder
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.VKAvatarBorderItem
import com.vk.avatar.api.border.VKAvatarBorderPathData
import com.vk.avatar.api.border.VKAvatarCutout
import com.vk.avatar.api.border.config.VKAvatarConfig
import com.vk.avatar.api.border.config.getSolidFillBorderDecoration
import com.vk.avatar.api.border.config.isAvatarBorderVisible
import com.vk.avatar.api.border.config.isAvatarContourVisible
import com.vk.avatar.api.border.config.isNFTGradientVisible
import com.vk.avatar.api.border.item.AvatarBorderItemColor
import com.vk.avatar.api.border.item.AvatarBorderItemStroke
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.api.ext.getAvatarBorderDecorationFromResource
import com.vk.avatar.core.GradientLoader
import com.vk.avatar.impl.avatarRadius
import com.vk.avatar.impl.borderItemRadius
import com.vk.avatar.impl.borderItemStrokeWidth
import com.vk.avatar.impl.border.item.path.VKAvatarBorderCirclePathBuilder
import com.vk.avatar.impl.border.item.path.VKAvatarBorderHexagonPathBuilder
import com.vk.avatar.impl.border.item.path.VKAvatarBorderPathBuilder
import com.vk.avatar.impl.border.item.path.VKAvatarBorderPathBuilder.PathPurpose.CROP_AVATAR
import com.vk.avatar.impl.border.item.path.VKAvatarBorderPathBuilder.PathPurpose.DRAW_BORDER
import com.vk.avatar.impl.border.item.path.VKAvatarBorderSquarePathBuilder
import com.vk.core.ui.design.palette.R
import com.vk.core.util.lazyUnsafe
import com.vk.core.util.Screen

@Suppress("UNUSED")
internal class VKAvatarBorderMapper(
    private val borderDecorationMapper: VKAvatarBorderDecorationMapper,
    private val borderColorMapper: VKAvatarBorderItemColorMapper
) {

    /**
     * Each builder is created only the first time a config of its shape is mapped.
     */
    private val circlePathBuilder by lazyUnsafe { createCirclePathBuilder() }
    private val hexagonPathBuilder by lazyUnsafe { createHexagonPathBuilder() }
    private val squarePathBuilder by lazyUnsafe { createSquarePathBuilder() }

    fun map(
        context: Context,
        config: VKAvatarConfig,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): VKAvatarBorder {
        // The cutout must exist before the crop path is built, since cropPathData subtracts it.
        val cutoutPathData = config.cutout?.let(::cutoutPathData)
        val cropPathData = cropPathData(config, cutoutPathData?.path)
        val solidFillBorderItem = solidFillItem(config, context, avatarBorderColorsProvider)
        val borderItems = collectBorderItems(config, context, avatarBorderColorsProvider)
        return VKAvatarBorder(
            size = config.size,
            cropPathData = cropPathData,
            cutoutPathData = cutoutPathData,
            solidFillBorderItem = solidFillBorderItem,
            items = borderItems
        )
    }

    private fun collectBorderItems(
        config: VKAvatarConfig,
        context: Context,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): List<VKAvatarBorderItem> {
        // The capacity comes from the same three visibility flags that the item functions test, so
        // it equals the number of items actually added. The order of the adds fixes the order of
        // the list: main border, contour, then NFT gradient.
        return buildList(capacity = countBorderItems(config)) {
            mainBorderItem(config, context, avatarBorderColorsProvider)?.also(::add)
            contourItem(config, context, avatarBorderColorsProvider)?.also(::add)
            nftGradientItem(config, context)?.also(::add)
        }
    }

    private fun countBorderItems(config: VKAvatarConfig): Int {
        var count = 0
        if (config.isAvatarBorderVisible) count += 1
        if (config.isNFTGradientVisible) count += 1
        if (config.isAvatarContourVisible) count += 1
        return count
    }

    private fun mainBorderItem(
        config: VKAvatarConfig,
        context: Context,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): VKAvatarBorderItem? {
        return if (config.isAvatarBorderVisible) {
            strokeItem(
                config = config,
                radius = config.borderItemRadius,
                strokeWidth = config.borderItemStrokeWidth,
                strokeStyle = STROKE,
                decoration = borderDecorationMapper.map(
                    context = context,
                    state = config.state,
                    config = config.config,
                    avatarBorderColors = avatarBorderColorsProvider,
                )
            )
        } else {
            null
        }
    }

    private fun nftGradientItem(
        config: VKAvatarConfig,
        context: Context
    ): VKAvatarBorderItem? {
        return if (config.isNFTGradientVisible) {
            // A stroke is centered on its path, so adding half the width puts the ring's inner
            // edge on the avatar edge. For example, avatar radius 40 and width 4 give radius 42,
            // and the stroke covers 40..44.
            val nftGradientRadius = config.avatarRadius + config.config.borderStrokeWidth / 2
            // This item skips borderColorMapper; its shader is loaded from a drawable resource.
            // Its stroke is also built without a style, so it uses AvatarBorderItemStroke's
            // default.
            val gradientShader = loadGradient(context, config.size)
            val nftGradientStroke = AvatarBorderItemStroke(
                strokeWidth = config.config.borderStrokeWidth,
                color = AvatarBorderItemColor.Gradient(gradientShader)
            )
            borderItem(
                config = config,
                radius = nftGradientRadius,
                stroke = nftGradientStroke
            )
        } else {
            null
        }
    }

    private fun contourItem(
        config: VKAvatarConfig,
        context: Context,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): VKAvatarBorderItem? {
        return if (config.isAvatarContourVisible) {
            strokeItem(
                config = config,
                radius = config.avatarRadius - Screen.dpFloat(0.25f),
                strokeWidth = Screen.dpFloat(0.5f),
                strokeStyle = STROKE,
                decoration = context.getAvatarBorderDecorationFromResource(avatarBorderColorsProvider.avatarImageContourColorRes)
            )
        } else {
            null
        }
    }

    private fun solidFillItem(
        config: VKAvatarConfig,
        context: Context,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): VKAvatarBorderItem? {
        return if (config.config.solidFillAroundAvatarEnabled) {
            val solidFillBorderDecoration = config.config.getSolidFillBorderDecoration(
                context = context,
                avatarBorderColors = avatarBorderColorsProvider,
            )
            // Circles size the fill by the story stroke width, and hexagons and squares by the
            // plain border width, matching the offsets in solidFillAroundAvatarRadius.
            val strokeWidth = when (config.type) {
                AvatarBorderType.CIRCLE -> config.config.storyBorderStrokeWidth
                AvatarBorderType.HEXAGON,
                AvatarBorderType.SQUARE -> config.config.borderStrokeWidth
            }
            strokeItem(
                config = config,
                radius = config.solidFillAroundAvatarRadius,
                strokeWidth = strokeWidth,
                strokeStyle = FILL_AND_STROKE,
                decoration = solidFillBorderDecoration
            )
        } else {
            null
        }
    }

    // Radius of the filled area: avatar radius plus an offset depending on the border state
    private val VKAvatarConfig.solidFillAroundAvatarRadius: Float
        get() {
            // Worked example with avatarRadius 40, storyBorderStrokeWidth 2 and borderStrokeWidth
            // 3. State None gives 41 for a circle and 40 + 3 + 1 = 44 for other shapes. StorySeen
            // gives 41.5. Any other state with storyBorderPadding 4 gives 45.
            val additionalRadius = when (state) {
                AvatarBorderState.None -> if (type == AvatarBorderType.CIRCLE) {
                    config.storyBorderStrokeWidth / 2f
                } else {
                    config.borderStrokeWidth + config.storyBorderStrokeWidth / 2f
                }

                AvatarBorderState.StorySeen -> config.storyBorderStrokeWidth * 0.75f
                else -> config.storyBorderPadding * 1.25f
            }
            return avatarRadius + additionalRadius
        }

    private val VKAvatarConfig.halfSize: Float
        get() = size / 2f

    private fun VKAvatarConfig.getPathBuilder(): VKAvatarBorderPathBuilder {
        // The when covers every AvatarBorderType, and each returns a shared builder instance
        // rather than a new one.
        return when (type) {
            AvatarBorderType.CIRCLE -> circlePathBuilder
            AvatarBorderType.HEXAGON -> hexagonPathBuilder
            AvatarBorderType.SQUARE -> squarePathBuilder
        }
    }

    private fun createCirclePathBuilder(): VKAvatarBorderCirclePathBuilder {
        return VKAvatarBorderCirclePathBuilder()
    }

    private fun createHexagonPathBuilder(): VKAvatarBorderHexagonPathBuilder {
        return VKAvatarBorderHexagonPathBuilder()
    }

    private fun createSquarePathBuilder(): VKAvatarBorderSquarePathBuilder {
        return VKAvatarBorderSquarePathBuilder()
    }

    private fun strokeItem(
        config: VKAvatarConfig,
        radius: Float,
        strokeWidth: Float,
        strokeStyle: Paint.Style,
        decoration: VKAvatarBorderDecoration
    ): VKAvatarBorderItem {
        val color = borderColorMapper.map(
            decoration = decoration,
            radius = radius,
            size = config.size
        )
        val stroke = AvatarBorderItemStroke(
            strokeWidth = strokeWidth,
            color = color,
            style = strokeStyle
        )
        return borderItem(
            config = config,
            radius = radius,
            stroke = stroke
        )
    }

    private fun borderItem(
        config: VKAvatarConfig,
        radius: Float,
        stroke: AvatarBorderItemStroke
    ): VKAvatarBorderItem {
        val pathBuilder = config.getPathBuilder()
        // The same builder serves crop paths too; only pathPurpose tells a border outline
        // (DRAW_BORDER) from a crop outline (CROP_AVATAR).
        val path = pathBuilder.build(
            centerX = config.halfSize,
            centerY = config.halfSize,
            radius = radius,
            nftConfig = config.config.nft,
            pathPurpose = DRAW_BORDER
        )
        return VKAvatarBorderItem(
            path = path,
            pathEffect = config.getPathEffect(),
            stroke = stroke,
            borderType = config.type
        )
    }

    private fun cropPathData(config: VKAvatarConfig, cutoutPath: Path?): VKAvatarBorderPathData {
        val pathBuilder = config.getPathBuilder()
        // The crop uses the bare avatar radius, so the image is clipped inside any ring drawn at a
        // larger radius.
        val path = pathBuilder.build(
            centerX = config.halfSize,
            centerY = config.halfSize,
            radius = config.avatarRadius,
            nftConfig = config.config.nft,
            pathPurpose = CROP_AVATAR
        )
        val pathEffect = config.getPathEffect()
        val finalPath = if (cutoutPath == null) {
            path
        } else {
            // Path.op stores its result in the path it is called on, so the builder's path is
            // first copied into a new Path and only the copy changes.
            val correctedPath = Path()
            correctedPath.addPath(path)
            // The cutout path uses inverse fill, so it covers everything outside the cutout shape.
            // Intersecting with it removes the cutout area from the avatar crop.
            correctedPath.op(cutoutPath, INTERSECT)
            correctedPath
        }
        return VKAvatarBorderPathData(
            path = finalPath,
            effect = pathEffect
        )
    }

    private fun VKAvatarConfig.getPathEffect() = null

    private fun cutoutPathData(cutout: VKAvatarCutout): VKAvatarBorderPathData {
        val path = Path()
        // With INVERSE_WINDING, the shapes added below mark the area left out, and everything else
        // counts as inside.
        path.fillType = Path.FillType.INVERSE_WINDING
        when (cutout) {
            is VKAvatarCutout.Circle -> {
                path.addCircle(
                    cutout.x, cutout.y, cutout.radius, Path.Direction.CW
                )
            }

            is VKAvatarCutout.Rect -> {
                path.addRect(
                    cutout.left, cutout.top, cutout.right, cutout.bottom, Path.Direction.CW
                )
            }

            is VKAvatarCutout.RoundRect -> {
                path.addRoundRect(
                    cutout.left,
                    cutout.top,
                    cutout.right,
                    cutout.bottom,
                    cutout.radiusX,
                    cutout.radiusY,
                    Path.Direction.CW
                )
            }
        }.run {} // makes the when an expression, so it has to be exhaustive
        path.close()
        return VKAvatarBorderPathData(
            path = path,
            effect = null
        )
    }

    private fun loadGradient(context: Context, size: Float): LinearGradient {
        // The square size makes the loaded gradient match the NFT ring's bounding box.
        return GradientLoader(
            width = size,
            height = size
        ).load(
            context = context,
            gradientResId = R.drawable.gradient_retrowave
        )
    }

    companion object
}
