// Stand-in for the maker's SuperApp SDK note of a home-screen shortcut being pinned (com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData),
// from its callers: the id given to the pin request and what asked for it.
package com.vk.superapp.browser.internal.ui.shortcats

data class ShortcutPendingData(
    val pendingIdForShortcut: String,
    val source: ShortcutSource,
) {
    enum class ShortcutSource {
        ACTION_MENU,
        BRIDGE,
        REQUEST,
    }
}
