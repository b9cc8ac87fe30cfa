/*
 * Shows an avatar stack (VkBaseUserStack) and an optional caption inside a LinearLayout held by
 * this FrameLayout, with the caption placed after, before or below the avatars. The property
 * setters forward to the inner views: size recomputes avatar geometry from UserStackParams,
 * avatarsPosition reorders the children and margins, text updates the caption and its visibility,
 * and counter lives only in the stack. The init block reads XML attributes through these same
 * setters. The initialized flag holds back layout work until every attribute is read, and then
 * layout, avatar params and theme are applied once.
 */
package com.vk.core.view.components.userstack

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.data.textsource.TextSource
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setText
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.palette.VkThemeHelperBase

/**
 * This class is a container holding an inner LinearLayout. The inner LinearLayout contains a stack of user avatars [VkBaseUserStack] and a text [TextView].
 * You can change view position of user avatars in the stack with [avatarsPosition] param.
 */
@StabilityInferred(parameters = 0)
@DesignUiComponent(
    comment = "",
    componentName = "User Stack",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/UserStackScreenContent.kt",
    figmaUrl = "https://figma.example/user-stack",
)
class VkUserStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Themable {

    /**
     * Size of avatar [Size].
     */
    var size: Size = Size.Medium
        set(value) {
            // applySizeChanges rebuilds the stack's image views only when the avatar size really
            // changes.
            field = value
            applySizeChanges()
        }

    /**
     * Position of avatars [AvatarsPosition].
     */
    var avatarsPosition: AvatarsPosition = AvatarsPosition.Left
        set(value) {
            // The old value is kept so that setting the same position again skips the relayout.
            val prev = field
            field = value
            onAvatarsPositionChanged(prev)
        }

    /**
     * Text shown next to the avatars.
     */
    var text: TextSource? = null
        set(value) {
            // A null text hides the caption (GONE) so that it takes no space.
            field = value
            updateText()
        }

    /**
     * Counter value.
     */
    var counter: Int?
        get() = stack.counter
        set(value) {
            // There is no backing field, so reading counter returns whatever the stack currently
            // holds.
            stack.counter = value
        }

    private val stack = VkBaseUserStack(context)
    private val textView = TextView(context)
    private val container = LinearLayout(context)

    /**
     * This stays false while XML attributes are applied, so applyLayout does nothing for the
     * avatarsPosition assignment made during init.
     */
    private var initialized = false

    init {
        // Weight 0 keeps the avatars at their measured size, while the caption's weight of 1 gives
        // it the remaining space.
        stack.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0f
        )
        val textParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )
        textView.setTextAppearance(R.style.VkUiTypography_Footnote)
        textView.layoutParams = textParams
        // Only the stack is added here; applyLayout later inserts textView at the index its
        // position needs.
        container.addView(stack)
        addView(container)

        val typedArray = context.obtainStyledAttributes(attrs, com.vk.core.view.components.R.styleable.VkUserStack)

        val sizeValue = typedArray.getInt(
            com.vk.core.view.components.R.styleable.VkUserStack_vkAvatarSize,
            size.ordinal
        )
        // The current ordinal is the default, so a missing attribute keeps Medium. For example, 2
        // maps to Large, while an out-of-range 5 gives null from getOrNull and also keeps the
        // current size.
        size = Size.entries.getOrNull(sizeValue) ?: size

        val positionValue = typedArray.getInt(
            com.vk.core.view.components.R.styleable.VkUserStack_avatarsPosition,
            avatarsPosition.ordinal
        )
        avatarsPosition = AvatarsPosition.entries.getOrNull(positionValue) ?: avatarsPosition

        text = if (typedArray.hasValue(com.vk.core.view.components.R.styleable.VkUserStack_android_text)) {
            TextSource.fromText(typedArray.getText(com.vk.core.view.components.R.styleable.VkUserStack_android_text))
        } else {
            null
        }

        // hasValue tells an absent attribute from an explicit 0, so counter stays null unless XML
        // sets it.
        counter = if (typedArray.hasValue(com.vk.core.view.components.R.styleable.VkUserStack_counterValue)) {
            typedArray.getInt(com.vk.core.view.components.R.styleable.VkUserStack_counterValue, 0)
        } else {
            null
        }

        typedArray.recycle()

        initialized = true

        // This call is needed because the position setter above ran before initialized was true,
        // so textView has not been added yet.
        applyLayout()

        // The size setter already ran once; this call repeats the assignments and ignores the
        // returned flag, so no rebuild happens here.
        updateAvatarParams()

        changeTheme()
    }

    private fun onAvatarsPositionChanged(prevPosition: AvatarsPosition) {
        if (prevPosition != avatarsPosition) applyLayout()
    }

    /**
     * Each branch removes textView before adding it, so it is a child exactly once. Left puts the
     * caption after the avatars with a start margin. Right inserts it at index 0 with an end
     * margin. Top stacks it below the centered avatars with a top margin.
     */
    private fun applyLayout() {
        if (!initialized) return

        when (avatarsPosition) {
            AvatarsPosition.Left -> {
                container.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                container.orientation = LinearLayout.HORIZONTAL
                textView.setMargins(
                    resources.getDimensionPixelSize(R.dimen.vk_ui_spacing_size_m), 0, 0, 0
                )
                container.removeView(textView)
                container.addView(textView)
            }
            AvatarsPosition.Right -> {
                container.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                container.orientation = LinearLayout.HORIZONTAL
                textView.setMargins(
                    0, 0, resources.getDimensionPixelSize(R.dimen.vk_ui_spacing_size_m), 0
                )
                container.removeView(textView)
                container.addView(textView, 0)
            }
            AvatarsPosition.Top -> {
                container.gravity = Gravity.CENTER
                container.orientation = LinearLayout.VERTICAL
                textView.setMargins(
                    0, resources.getDimensionPixelSize(R.dimen.vk_ui_spacing_size_m), 0, 0
                )
                container.removeView(textView)
                container.addView(textView)
            }
        }
    }

    private fun updateAvatarParams(): Boolean {
        // The comparison runs before assignment and drives the rebuild. A new Size mapping to the
        // same avatar size still updates cutout, offset and font, but skips rebuilding.
        val needRebuild = stack.avatarSize != UserStackParams.avatarSize(size)
        stack.avatarSize = UserStackParams.avatarSize(size)
        stack.cutoutDiameter = UserStackParams.cutoutDiameter(size)
        // A negative horizontal offset of avatarMargin makes neighbouring avatars overlap.
        stack.avatarOffset = SizeF(-UserStackParams.avatarMargin(size), 0f)
        stack.counterFont = UserStackParams.counterFont(size)
        return needRebuild
    }

    private fun applySizeChanges() {
        if (updateAvatarParams()) stack.rebuildImageViews()
    }

    private fun updateText() {
        textView.setText(text)
        textView.setVisibleOrGone(text != null)
    }

    override fun changeTheme() {
        stack.changeTheme()
        // The colour is resolved from the theme attribute on every call, so calling this again
        // after a theme switch picks up the new colour.
        textView.setTextColor(VkThemeHelperBase.resolveColor(context, R.attr.vk_ui_text_secondary))
    }

    /**
     * Sets the avatars shown in the stack.
     */
    fun setAvatars(userStackAvatars: List<VkUserStackAvatar>) {
        stack.avatars = userStackAvatars
    }

    enum class AvatarsPosition {
        Left,
        Right,
        Top,
    }

    enum class Size {
        Small,
        Medium,
        Large
    }
}
