package com.selmetec.youla.store.info.show_case.presentation.model

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Colours for the store header: toolbar action colours are resolved ARGB values, while title and
 * subtitle colours are resource ids.
 */
class StoreHeaderColorSchema(
    @ColorInt val expandedToolbarActionsColor: Int,
    @ColorInt val collapsedToolbarActionsColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val subtitleColor: Int,
)
