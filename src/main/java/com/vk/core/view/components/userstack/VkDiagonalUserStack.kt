/*
 * Shows avatars in a diagonal stack by wrapping a VkBaseUserStack in a FrameLayout and feeding it
 * geometry from DiagonalUserStackParams for the chosen Size. The size is read from XML in init and
 * can later be changed through the size property. Each change pushes the new geometry to the inner
 * stack, but the image views are rebuilt only when the avatar size actually differs. Avatars and
 * theme changes pass straight through to the inner stack.
 */
package com.vk.core.view.components.userstack

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.themes.Themable
import com.vk.core.view.components.R

/**
 * UI-kit компонент "диагональный стек аватарок"
 *
 * * Разные размеры аватаров:
 * полный набор в [Size]
 */
@DesignUiComponent(
    figmaUrl = "https://design.example/user-stack",
    componentName = "Diagonal User Stack",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/UserStackScreenContent.kt",
    comment = ""
)
class VkDiagonalUserStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Themable {
    private val stack = VkBaseUserStack(context)

    private var initialized = false

    /**
     * Размер аватара
     */
    var size: Size = Size.Medium
        set(value) {
            field = value
            // Runs on every assignment, including the one in init, so the inner stack gets its
            // geometry as soon as the attribute is read.
            rebuildIfChanged()
        }

    init {
        stack.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0f
        )

        addView(stack)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.VkDiagonalUserStack)
        // The attribute is an integer index into Size, and the default is the current size's
        // ordinal, which is Medium.
        val sizeStringCode = styledAttributes.getInt(
            R.styleable.VkDiagonalUserStack_vkDiagonalAvatarSize,
            size.ordinal
        )
        // An index outside the enum gives null and keeps the current size instead of throwing.
        size = Size.values().getOrNull(sizeStringCode) ?: size
        styledAttributes.recycle()

        initialized = true

        // The setter already applied this size, and the result here is ignored, so this call never
        // triggers a rebuild.
        applySize()

        changeTheme()
    }

    /**
     * Размер аватар
     */
    enum class Size {
        /**
         * Ordinals double as the XML attribute values, from Small at 0 to ExtraLarge at 3, so
         * reordering entries changes what existing layouts select.
         */
        Small,
        Medium,
        Large,
        ExtraLarge,
    }

    /**
     * Применяет размер
     * @return true если изменился размер аватара, требуется перестроить коллекцию
     */
    private fun applySize(): Boolean {
        // This is compared before assignment, so only an avatar size change asks for a rebuild;
        // cutout or offset changes alone do not.
        val sizeChanged = stack.avatarSize != DiagonalUserStackParams.avatarSize(size)
        stack.avatarSize = DiagonalUserStackParams.avatarSize(size)
        stack.cutoutDiameter = DiagonalUserStackParams.cutoutDiameter(size)
        // A negative horizontal and positive vertical half-size offset gives the diagonal; for an
        // avatar size of 40 the offset is (-20, 20).
        stack.avatarOffset = SizeF(
            -DiagonalUserStackParams.avatarSize(size) / 2f,
            DiagonalUserStackParams.avatarSize(size) / 2f
        )

        return sizeChanged
    }

    /**
     * Перестроить коллекцию если изменился размер аватара
     */
    private fun rebuildIfChanged() {
        if (applySize()) {
            stack.rebuildImageViews()
        }
    }

    override fun changeTheme() {
        stack.changeTheme()
    }

    fun setAvatars(userStackAvatars: List<VkUserStackAvatar>) {
        stack.setAvatars(userStackAvatars)
    }
}
