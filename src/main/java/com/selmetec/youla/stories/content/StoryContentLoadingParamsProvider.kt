/*
 * Computes how large story media should be decoded and whether to crop it, based on the screen
 * size from ScreenSizeProvider. Photos being viewed are matched to the screen. Photos being
 * created are scaled down relative to the screen and an optional upload limit. Videos only get a
 * crop flag from their aspect ratio.
 */
package com.selmetec.youla.stories.content

import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.stories.models.StorySettingsContentParams

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class StoryContentLoadingParamsProvider @Inject constructor(
    private val screenSizeProvider: ScreenSizeProvider
) {
    // a photo larger than the screen along its dominant side is cropped to the screen,
    // otherwise it is fitted into the screen keeping its aspect ratio
    fun provideParamsForPhoto(
        content: StoryContent.Photo
    ): PhotoLoadingParams {
        val screenSize = screenSizeProvider.provideScreenSize()
        val screenWidth = screenSize.width
        val screenHeight = screenSize.height
        val contentWidth = content.width
        val contentHeight = content.height
        val ratio = contentWidth.toFloat() / contentHeight
        val widthDiff = screenWidth - contentWidth
        val heightDiff = screenHeight - contentHeight
        // The branch follows the axis where photo and screen differ more. When the screen is
        // larger on that axis, the result is the full screen with crop: on 1080x1920, an 800x600
        // photo (diffs 280 and 1320) takes the height branch and gets 1080x1920 cropped.
        return if (abs(widthDiff) > abs(heightDiff)) {
            if (widthDiff > 0) {
                PhotoLoadingParams(
                    resizeWidth = screenWidth,
                    resizeHeight = screenHeight,
                    crop = true
                )
            } else {
                // Fits by width: on 1080x1920, a 3000x2000 photo (ratio 1.5) gets min(2880, 1080)
                // = 1080 wide by 720 high, uncropped.
                val resizedWidth = kotlin.math.min((screenHeight * ratio).toInt(), screenWidth)
                val resizedHeight = (resizedWidth / ratio).toInt()
                PhotoLoadingParams(
                    resizeWidth = resizedWidth,
                    resizeHeight = resizedHeight,
                    crop = false
                )
            }
        } else {
            if (heightDiff > 0) {
                PhotoLoadingParams(
                    resizeWidth = screenWidth,
                    resizeHeight = screenHeight,
                    crop = true
                )
            } else {
                // Fits by height: on 1080x1920, a 1000x4000 photo (ratio 0.25) gets min(4320,
                // 1920) = 1920 high by 480 wide.
                val resizedHeight = kotlin.math.min((screenWidth / ratio).toInt(), screenHeight)
                val resizedWidth = (resizedHeight * ratio).toInt()
                PhotoLoadingParams(
                    resizeWidth = resizedWidth,
                    resizeHeight = resizedHeight,
                    crop = false
                )
            }
        }
    }

    fun provideParamsForPhotoOnCreate(
        contentParams: StorySettingsContentParams?,
        imageWidth: Int,
        imageHeight: Int
    ): PhotoLoadingParams {
        val screenSize = screenSizeProvider.provideScreenSize()
        val screenWidth = screenSize.width
        val screenHeight = screenSize.height
        // Allows up to twice the screen-fit size but never upscales: on 1080x1920, a 4000x3000
        // image gets min(0.27, 0.64) * 2 = 0.54, giving 2160x1620, while an 800x600 image stays at
        // 1.
        var scale = min(
            1f,
            2 * min(
                screenWidth.toFloat() / imageWidth,
                screenHeight.toFloat() / imageHeight
            )
        )
        if (contentParams != null) {
            val maxUploadSize = max(contentParams.imageMaxWidth, contentParams.imageMaxHeight)
            val imageSize = max(imageWidth, imageHeight)
            // The scale factors cancel, leaving max(maxUploadSize / imageSize, scale), capped at 1.
            // With a max side of 2560, the 4320 image gets 0.59, about 2560x2560.
            scale = min(1f, max(maxUploadSize / (scale * imageSize) * scale, scale))
        }
        val resizeWidth = (imageWidth * scale).toInt()
        val resizeHeight = (imageHeight * scale).toInt()
        return PhotoLoadingParams(
            resizeWidth = resizeWidth,
            resizeHeight = resizeHeight,
            crop = false
        )
    }

    fun provideParamsForVideoOnCreate(
        videoWidth: Int,
        videoHeight: Int
    ): VideoLoadingParams {
        // A height-to-width ratio above 1.32 requests cropping: 1080x1920 (1.78) is cropped, while
        // 1920x1080 (0.56) is not.
        val ratio = videoHeight.toFloat() / videoWidth
        return VideoLoadingParams(
            crop = ratio > 1.32f
        )
    }

    data class PhotoLoadingParams(
        val resizeWidth: Int,
        val resizeHeight: Int,
        val crop: Boolean
    )

    data class VideoLoadingParams(
        val crop: Boolean
    )
}
