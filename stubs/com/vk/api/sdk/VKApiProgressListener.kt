// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiProgressListener (the maker's own SDK): upload progress.
package com.vk.api.sdk

fun interface VKApiProgressListener {
    fun onProgress(progress: Int, total: Int)

    companion object {
        @JvmField
        val EMPTY = VKApiProgressListener { _, _ -> }
    }
}
