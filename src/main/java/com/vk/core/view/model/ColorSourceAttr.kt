package com.vk.core.view.model

import androidx.annotation.AttrRes

/**
 * Use [R.attr] [AttrRes]
 *
 * Материалы:
 * 1. [AttrRes]
 *
 */
@JvmInline
value class ColorSourceAttr(@AttrRes val attr: Int) : ViewColorSource
