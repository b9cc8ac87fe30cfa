// Stand-in for the maker's UI kit drawable com.vk.core.tips.WindowBackground: the backdrop laid under a shown tip (a plain colour here, clear by default).
package com.vk.core.tips

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

class WindowBackground(color: Int = Color.TRANSPARENT) : ColorDrawable(color)
