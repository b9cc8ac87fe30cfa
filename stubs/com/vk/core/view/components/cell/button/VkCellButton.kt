// Stand-in for the maker's UI kit cell button component (com.vk.core.view.components.cell.button.VkCellButton): the
// appearance, icon size and icon background kinds that CellButton maps to colours and shapes.
package com.vk.core.view.components.cell.button

class VkCellButton private constructor() {

    enum class Appearance { Accent, Neutral, Negative }

    enum class IconSize { Small, Medium, Large }

    enum class IconBackgroundStyle { None, Circle, SquireSmallRadius, SquireMediumRadius, SquireLargeRadius }
}
