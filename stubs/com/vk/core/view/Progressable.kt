// Stand-in for the maker's core view contract com.vk.core.view.Progressable: a view that can show or hide its progress.
package com.vk.core.view

interface Progressable {
    fun showProgress(show: Boolean)
}
