/*
 * A compact link-style button with a trailing dropdown icon. On construction it fixes the size and
 * mode, reads its appearance from XML and sets the icon; later appearance changes go through the
 * dropdownAppearance property.
 */
package com.vk.core.view.components.button.dropdown

import android.content.Context
import android.util.AttributeSet
import com.vk.core.view.components.R
import com.vk.core.view.components.button.VkButton
import com.vk.core.icons.sdk.generated.R as IconsR

/**
 * Компонент дропдаун кнопка. Представляет собой [VkButton] с зашитыми параметрами для удобства использования:
 * ```
 *   - триалинг иконкой
 *   - размер [VkButton.Size.Small]
 *   - мод [VkButton.Mode.Link]
 * ```
 *
 */
class VkDropdownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkButton(context, attrs, defStyleAttr) {

    var dropdownAppearance: Appearance = Appearance.Accent
        set(value) {
            // The setter stores the value and applies it to the button right away, using the same
            // mapping as the XML path.
            field = value
            setAppearance(value.toButtonAppearance())
        }

    /**
     * The declaration order matters, because the XML attribute is read as an ordinal.
     */
    enum class Appearance {
        Accent, Neutral
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VkDropdownButton, 0, 0).apply {
            // Размер компонента, по умолчанию: VkButton.Size.Small
            setSize(VkButton.Size.Small)

            setMode(VkButton.Mode.Link)

            // Внешний вид компонента, по умолчанию: Appearance.Accent
            val appearanceInt = getInteger(
                R.styleable.VkDropdownButton_dropdownButtonAppearance,
                Appearance.Accent.ordinal
            )
            // The attribute must be 0 (Accent) or 1 (Neutral); any other index throws.
            val appearance = Appearance.entries[appearanceInt]
            setAppearance(appearance.toButtonAppearance())

            // Трейлинг иконка
            setTrailingIcon(IconsR.drawable.vk_icon_dropdown_outline_16)
        }
    }

    /**
     * Because this when is exhaustive, adding a new entry requires adding a branch here.
     */
    private fun Appearance.toButtonAppearance(): VkButton.Appearance {
        return when (this) {
            Appearance.Accent -> VkButton.Appearance.Accent
            Appearance.Neutral -> VkButton.Appearance.Neutral
        }
    }

}
