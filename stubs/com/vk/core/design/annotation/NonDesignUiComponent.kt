// Stand-in for the VK design library's marker annotation com.vk.core.design.annotation.NonDesignUiComponent (the maker's own SDK): marks a
// view that is not a design-system component.
package com.vk.core.design.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class NonDesignUiComponent
