package com.vk.core.view.components.userstack

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * This marks every implementation as immutable for Compose stability inference.
 */
@Immutable
sealed interface VkUserStackAvatar {

    companion object {

        /**
         * Creates an avatar from resource
         *
         * @param resId The resource ID for the drawable
         */
        fun fromRes(@DrawableRes resId: Int): VkUserStackAvatar {
            return VkUserStackAvatarRes(resId = resId)
        }

        /**
         * Creates an avatar from url
         *
         * [String] url
         */
        fun fromUrl(url: String): VkUserStackAvatar {
            return VkUserStackAvatarUrl(url = url)
        }

        /**
         * Creates an avatar from drawable
         *
         * @param drawable The drawable to create the avatar from
         */
        fun fromDrawable(drawable: Drawable): VkUserStackAvatar {
            return VkUserStackAvatarDrawable(drawable = drawable)
        }
    }

    /**
     * Avatar from [DrawableRes]
     *
     * @param resId The resource ID for the drawable
     */
    class VkUserStackAvatarRes(@DrawableRes val resId: Int) : VkUserStackAvatar {
        /**
         * Equality is by resource id, so separately created avatars for the same resource compare
         * equal; `hashCode` returns that id to match.
         */
        override fun equals(other: Any?): Boolean {
            return other is VkUserStackAvatarRes && resId == other.resId
        }

        override fun hashCode(): Int {
            return resId
        }
    }

    /**
     * Avatar from url
     *
     * @param url The URL string for the avatar image
     */
    class VkUserStackAvatarUrl(val url: String) : VkUserStackAvatar {
        /**
         * Equality is by URL string, so the same URL from different instances counts as the same
         * avatar.
         */
        override fun equals(other: Any?): Boolean {
            if (other is VkUserStackAvatarUrl) {
                return url == other.url
            }
            return false
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }
    }

    /**
     * Avatar from drawable
     *
     * @param drawable The drawable to be used as the avatar
     */
    class VkUserStackAvatarDrawable(val drawable: Drawable) : VkUserStackAvatar {
        /**
         * Equality and `hashCode` both delegate to the wrapped drawable, so they stay consistent
         * with each other.
         */
        override fun equals(other: Any?): Boolean {
            if (other is VkUserStackAvatarDrawable) {
                return drawable == other.drawable
            }
            return false
        }

        override fun hashCode(): Int {
            return drawable.hashCode()
        }
    }
}
