/*
 * Adds only a theme-change hook to DefaultVkImageView through Themable. Loading and drawing come
 * from the parent class.
 */
package com.vk.core.view.components.picture

import android.content.Context
import android.util.AttributeSet
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.themes.Themable
import com.vk.imageloader.view.DefaultVkImageView

@DesignUiComponent(
    componentName = "Image",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/PictureScreenContent.kt",
    comment = "Базовая картинка с возможностью загрузки по URL",
    figmaUrl = "https://design.example/image"
)
open class VkImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultVkImageView(context, attrs, defStyleAttr), Themable {

    /**
     * A theme change only calls invalidate, so the view is redrawn on the next frame and no other
     * state is reset.
     */
    override fun changeTheme() {
        invalidate()
    }
}
