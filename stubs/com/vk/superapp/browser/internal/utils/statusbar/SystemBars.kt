// Stand-in for the maker's SuperApp SDK system-bar state of a mini-app screen (com.vk.superapp.browser.internal.utils.statusbar.SystemBars): colours and icon tone.
package com.vk.superapp.browser.internal.utils.statusbar

data class SystemBars(
    val statusBarColor: Int?,
    val navigationBarColor: Int?,
    val useLightIcons: Boolean,
)
