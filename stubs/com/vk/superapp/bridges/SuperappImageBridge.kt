// Stand-in for the maker's SuperApp SDK image bridge (com.vk.superapp.bridges.SuperappImageBridge) and its Glide default, from its callers:
// image view controllers for pictures and avatars, a bitmap loader, the avatars of a user stack, and a WebView picture stream provider that hands over none.
package com.vk.superapp.bridges

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.vk.core.ui.image.VKAvatarController
import com.vk.core.ui.image.VKAvatarControllerFactory
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageControllerFactory
import com.vk.core.view.components.userstack.VkUserStack
import com.vk.core.view.components.userstack.VkUserStackAvatar
import com.vk.core.util.AppContextHolder
import com.vk.superapp.bridges.image.GlideSuperappImageController
import io.reactivex.rxjava3.core.Single

interface SuperappImageBridge {

    val factory: VKImageControllerFactory<View>

    val avatarFactory: VKAvatarControllerFactory<View>

    val loader: Loader

    fun setVkUserStackAvatars(stack: VkUserStack, context: Context, avatars: List<String>)

    /** Pictures the mini-app WebView may take from the app instead of loading them itself. */
    val streamProvider: StreamProvider get() = StreamProvider { null }

    fun interface StreamProvider {
        /** The picture at [url] as a stream, or null to let the WebView load it itself. */
        fun getImageInputStream(url: String): java.io.InputStream?
    }

    interface Loader {
        /** The picture at [url], decoded; emits an error when it cannot be loaded. */
        fun loadBitmap(url: String): Single<Bitmap>
    }
}

/** Loads pictures with Glide. */
open class DefaultSuperappImageBridge : SuperappImageBridge {

    @Suppress("UNCHECKED_CAST")
    private val glideFactory = object : VKImageControllerFactory<View> {
        override fun create(context: Context): VKImageController<View> =
            GlideSuperappImageController(context) as VKImageController<View>
    }

    override val factory: VKImageControllerFactory<View> get() = glideFactory

    /** Avatars load like any picture; the avatar-only extras (size, margins, selection border) keep their no-op defaults. */
    private val glideAvatarFactory = object : VKAvatarControllerFactory<View> {
        override fun create(context: Context): VKAvatarController<View> =
            object : VKAvatarController<View>, VKImageController<View> by glideFactory.create(context) {}
    }

    override val avatarFactory: VKAvatarControllerFactory<View> get() = glideAvatarFactory

    override val loader: SuperappImageBridge.Loader = object : SuperappImageBridge.Loader {
        override fun loadBitmap(url: String): Single<Bitmap> = Single.fromCallable {
            Glide.with(AppContextHolder.context).asBitmap().load(url).submit().get()
        }
    }

    override fun setVkUserStackAvatars(stack: VkUserStack, context: Context, avatars: List<String>) {
        stack.setAvatars(avatars.map { VkUserStackAvatar.VkUserStackAvatarUrl(it) })
    }
}

var superappImage: SuperappImageBridge = DefaultSuperappImageBridge()
