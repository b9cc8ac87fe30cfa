// Stand-in for the maker's UI kit tool button component (com.vk.core.view.components.button.tool.VkToolButton): the
// mode and appearance kinds that ToolButtonStyle maps to colours.
package com.vk.core.view.components.button.tool

class VkToolButton private constructor() {

    enum class Mode { Primary, Secondary, Tertiary, Outline }

    enum class Appearance { Accent, Neutral }
}
