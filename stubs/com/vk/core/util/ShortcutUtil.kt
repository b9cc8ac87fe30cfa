// Stand-in for the maker's core library helper com.vk.core.util.ShortcutUtil, from its callers: whether the launcher can pin a shortcut.
package com.vk.core.util

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

object ShortcutUtil {
    fun isShortcutsSupported(context: Context): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
}
