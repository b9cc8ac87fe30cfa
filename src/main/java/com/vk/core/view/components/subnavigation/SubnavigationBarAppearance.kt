package com.vk.core.view.components.subnavigation

/**
 * Appearance variants for subnavigation bar and its buttons.
 */
enum class SubnavigationBarAppearance {
    Neutral,

    /**
     * With Accent, active Primary, Secondary and Outline buttons switch to contrast colors.
     */
    Accent
}
