package com.vk.core.view.model

import androidx.annotation.ColorRes

/**
 * Use [R.color] [ColorRes]
 *
 * Материалы:
 * 1. [ColorRes]
 *
 */
@JvmInline
value class ColorSourceRes(@ColorRes val res: Int) : ViewColorSource
