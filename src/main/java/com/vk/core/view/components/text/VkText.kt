/*
 * Provides the base text component as a plain AppCompatTextView subclass with no behavior of its
 * own beyond constructors.
 */
package com.vk.core.view.components.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vk.core.design.annotation.DesignUiComponent

/**
 * Базовый компонент с текстом
 */
@DesignUiComponent(
    componentName = "Text",
    comment = "Обёртка над TextView",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/TextScreenContent.kt",
    figmaUrl = "https://figma.example/text",
)
/**
 * JvmOverloads generates the one-, two- and three-argument constructors; when no style is given,
 * the platform textViewStyle attribute is used.
 */
class VkText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
