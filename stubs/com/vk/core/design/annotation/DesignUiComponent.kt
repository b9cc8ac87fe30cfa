// Stand-in for the VK design library's marker annotation com.vk.core.design.annotation.DesignUiComponent (the maker's own SDK): marks a design-system component.
package com.vk.core.design.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class DesignUiComponent(
    val comment: String = "",
    val componentName: String = "",
    val exampleFile: String = "",
    val figmaUrl: String = ""
)
