/*
 * Maps a picture's size in dp to the sizes and offsets used to draw the picture and its
 * decorations. Each method checks ascending thresholds with a strict less-than, so a size equal to
 * a threshold falls into the next band. The chosen dp value is passed through getDp.
 */
package com.vk.core.view.components.picture

import com.vk.core.util.getDp

internal object Picture {

    /**
     * Images below 72 get 3 and the rest get 4; a 72 image exactly gives getDp(4f).
     */
    fun badgeOffset(imageSizeDp: Float): Float {
        return when {
            imageSizeDp < 72f -> getDp(3f)
            else -> getDp(4f)
        }
    }

    /**
     * Each CornerRadius has its own steps, which grow with the size. For example, Medium with a 60
     * image fails <36, matches <64 and returns getDp(4f).
     */
    fun cornerRadius(radius: VkPicture.CornerRadius, imageSizeDp: Float): Float {
        return when (radius) {
            VkPicture.CornerRadius.Small -> when {
                imageSizeDp < 36f -> getDp(2f)
                imageSizeDp < 64f -> getDp(3f)
                else -> getDp(4f)
            }

            VkPicture.CornerRadius.Medium -> when {
                imageSizeDp < 36f -> getDp(3f)
                imageSizeDp < 64f -> getDp(4f)
                imageSizeDp < 80f -> getDp(6f)
                imageSizeDp < 88f -> getDp(8f)
                else -> getDp(10f)
            }

            VkPicture.CornerRadius.Large -> when {
                imageSizeDp < 20f -> getDp(4f)
                imageSizeDp < 24f -> getDp(5f)
                imageSizeDp < 36f -> getDp(6f)
                imageSizeDp < 44f -> getDp(8f)
                imageSizeDp < 56f -> getDp(10f)
                imageSizeDp < 64f -> getDp(12f)
                imageSizeDp < 72f -> getDp(14f)
                else -> getDp(16f)
            }
        }
    }

    /**
     * A 56 image fails <56, matches <96 and gives getDp(28f); 96 and above give 32.
     */
    fun overlayIconSize(imageSizeDp: Float): Float {
        return when {
            imageSizeDp < 28f -> getDp(16f)
            imageSizeDp < 32f -> getDp(18f)
            imageSizeDp < 44f -> getDp(20f)
            imageSizeDp < 56f -> getDp(24f)
            imageSizeDp < 96f -> getDp(28f)
            else -> getDp(32f)
        }
    }

    /**
     * Bands use contentSizeDp, not the image size. For example, 36 skips <36, lands in <48 and
     * returns getDp(24f).
     */
    fun placeholderIconSize(contentSizeDp: Float): Float {
        return when {
            contentSizeDp < 24f -> getDp(12f)
            contentSizeDp < 32f -> getDp(16f)
            contentSizeDp < 36f -> getDp(20f)
            contentSizeDp < 48f -> getDp(24f)
            contentSizeDp < 64f -> getDp(28f)
            contentSizeDp < 72f -> getDp(32f)
            else -> getDp(36f)
        }
    }
}
