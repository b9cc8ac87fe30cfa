/*
 * Declares VkSeparator as a subclass of VkDivider that adds no behavior. It draws, themes and
 * reads attributes exactly as VkDivider does, under its own class name.
 */
package com.vk.core.view.components.divider

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.design.annotation.DesignUiComponent

@DesignUiComponent(
    componentName = "Separator",
    figmaUrl = "https://design.example/separator",
    comment = "Same as VkDivider",
    exampleFile = ""
)
@StabilityInferred(parameters = 0)
public open class VkSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkDivider(context, attrs, defStyleAttr)
