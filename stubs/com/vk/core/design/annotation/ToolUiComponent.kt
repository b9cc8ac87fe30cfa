// Stand-in for the VK design library's marker annotation com.vk.core.design.annotation.ToolUiComponent (the maker's own SDK): marks a tool view of the design system and its owning team.
package com.vk.core.design.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class ToolUiComponent(
    val team: String = "",
)
