// Stand-in for the VK core UI library's com.vk.core.ui.themes.ForcedThemeWrapper (the maker's own SDK): a context that shows its views in a given theme, whatever the app theme is.
package com.vk.core.ui.themes

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

open class ForcedThemeWrapper(base: Context, @StyleRes themeResId: Int) : ContextThemeWrapper(base, themeResId)
