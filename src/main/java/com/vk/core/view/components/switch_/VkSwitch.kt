/*
 * A subclass of VkSwitchImpl that adds no behavior of its own. @JvmOverloads emits one-, two- and
 * three-argument constructors, so the view can be created from code or inflated from XML, with
 * omitted arguments taking their defaults.
 */
package com.vk.core.view.components.switch_

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.VkSwitchImpl

import com.vk.core.design.annotation.DesignUiComponent

/**
 * Кастомный свитч.
 *
 * По умолчанию использует стиль из атрибута `materialSwitchStyle`.
 */
@DesignUiComponent(
    componentName = "Switch",
    figmaUrl = "https://design.example/switch",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/SwitchScreenContent.kt",
    comment = ""
)
class VkSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialSwitchStyle
) : VkSwitchImpl(context, attrs, defStyleAttr)
