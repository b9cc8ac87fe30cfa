/*
 * Holds five Int color values that style the store header's toolbar actions, title, subtitle and
 * gradient.
 */
package com.selmetec.youla.store.presentation.models

class StoreHeaderColorSchema(
        val expandedToolbarActionsColor: Int,
        val collapsedToolbarActionsColor : Int,
        val titleColor : Int,
        val subtitleColor: Int,
        val toolbarGradient: Int
)
