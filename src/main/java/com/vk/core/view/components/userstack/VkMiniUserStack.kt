/*
 * Shows overlapping avatars with an optional counter by wrapping a VkBaseUserStack in a
 * FrameLayout and configuring it from UserStackParams for a VkUserStack.Size. In init, the size is
 * read from vkAvatarSize and the counter from counterValue. Both can later be changed through
 * properties. A size change pushes avatar size, cutout, offset and counter font to the inner
 * stack, and the image views are rebuilt only when the avatar size differs.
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
 * UI-kit компонент "Мини-коллекция"
 *
 * * Разные размеры аватаров
 * * счётчик
 */
@DesignUiComponent(
    figmaUrl = "https://design.example/user-stack",
    componentName = "Mini User Stack",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/UserStackScreenContent.kt",
    comment = ""
)
class VkMiniUserStack @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Themable {
    private val stack = VkBaseUserStack(context)

    private var initialized = false

    /**
     * Размер аватара
     */
    var size: VkUserStack.Size = VkUserStack.Size.Medium
        set(value) {
            field = value

            // Runs on every assignment, including the one in init, so the inner stack is
            // configured as soon as the attribute is read.
            rebuildIfChanged()
        }

    /**
     * Счетчик
     */
    var counter: Int? by stack::counter

    init {
        stack.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0f
        )

        addView(stack)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VkMiniUserStack)
        // This is an integer index into VkUserStack.Size that defaults to the current ordinal; an
        // out-of-range index falls back to the current size on the next line.
        val sizeStringCode = styledAttributes.getInt(
            R.styleable.VkMiniUserStack_vkAvatarSize,
            size.ordinal
        )
        size = VkUserStack.Size.values().getOrNull(sizeStringCode) ?: size
        val counterValue = R.styleable.VkMiniUserStack_counterValue
        // hasValue separates an absent attribute, stored as null, from an explicit 0, which getInt
        // alone could not tell apart.
        counter = if (styledAttributes.hasValue(counterValue)) {
            styledAttributes.getInt(counterValue, 0)
        } else {
            null
        }
        styledAttributes.recycle()

        initialized = true

        // Reapplies the size the setter already applied, and the returned flag is dropped, so this
        // never rebuilds.
        applySize()

        changeTheme()
    }

    /**
     * Применяет параметры выбранного размера
     * @return true если изменился размер аватара, требуется перестроить коллекцию
     */
    private fun applySize(): Boolean {
        // Only an avatar size change makes rebuildIfChanged recreate the image views; cutout,
        // offset or font changes alone do not.
        val sizeChanged = stack.avatarSize != UserStackParams.avatarSize(size)
        stack.avatarSize = UserStackParams.avatarSize(size)
        stack.cutoutDiameter = UserStackParams.cutoutDiameter(size)
        // A negative horizontal margin with no vertical shift overlaps avatars in a straight row;
        // for a margin of 8 the offset is (-8, 0).
        stack.avatarOffset = SizeF(-UserStackParams.avatarMargin(size), 0f)
        stack.counterFont = UserStackParams.counterFont(size)

        return sizeChanged
    }

    /**
     * Перестроить коллекцию, если изменился размер аватара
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
