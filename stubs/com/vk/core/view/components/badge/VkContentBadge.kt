// Stand-in for the maker's UI kit badge component (com.vk.core.view.components.badge.VkContentBadge): the mode, size
// and appearance kinds that ContentBadge maps to colours and shapes.
package com.vk.core.view.components.badge

import com.vk.core.view.model.ViewColorSource

class VkContentBadge private constructor() {

    enum class Mode { Primary, Secondary, Outline }

    enum class Size { Small, Medium, Large }

    sealed interface Appearance {
        enum class Design : Appearance { Accent, Neutral, Positive, Negative, Overlay }

        class Custom(
            val backgroundColor: ViewColorSource,
            val contentColor: ViewColorSource,
            val borderColor: ViewColorSource? = null,
        ) : Appearance
    }
}
