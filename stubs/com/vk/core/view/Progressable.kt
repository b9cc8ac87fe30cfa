// Stand-in for the VK core UI library's com.vk.core.view.Progressable (the maker's own SDK): a view that can show that work is in progress.
package com.vk.core.view

interface Progressable {
    fun showProgress(show: Boolean)
}
