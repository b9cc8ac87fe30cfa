// Stand-in for the maker's list library interface com.vk.lists.OnRetryClickListener: asked to load again after an error.
package com.vk.lists

fun interface OnRetryClickListener {
    fun onRetryClick()
}
