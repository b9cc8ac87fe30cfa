/*
 * Shows one row made of an optional icon, a middle text, an optional chevron and an optional
 * avatar stack, and rebinds its child views whenever a public property is assigned. Each property
 * setter stores the value and then calls its bind method. bindIcon, bindMiddle and bindUserStack
 * switch views on or off and push data into them, while applyMode restyles the existing text views
 * and the icon tint through the current Decorator. The linked and expandable text views are built
 * lazily inside a shared wrapper the first time a Middle needs them, and after that they are only
 * shown or hidden. Assigning decorator reapplies mode and rebinds middle, so the new styling also
 * reaches views that are already on screen.
 */
package com.vk.core.view.components.cell

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.vk.core.data.textsource.TextSource
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.resolveDrawable
import com.vk.core.view.components.R
import com.vk.core.view.components.text.expandable.VkExpandableText
import com.vk.core.view.components.text.links.VkLinkedText
import com.vk.core.view.components.userstack.VkUserStack
import com.vk.core.view.components.userstack.VkUserStackAvatar
import com.vk.core.view.ext.setThemedImageTint
import com.vk.core.view.image.loader.DsImageControllerFactory
import com.vk.core.view.model.DrawableSource
import com.vk.core.view.model.ViewColorSource

@DesignUiComponent(
    figmaUrl = "https://links.example/mini-info-cell",
    componentName = "Mini Info Cell",
    comment = "",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/MiniInfoCellScreenContent.kt",
)
class VkMiniInfoCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val linkedTitleWrapper: FrameLayout
    /**
     * Stays null until bindMiddle first needs this view, and the same goes for expandableText.
     * Both are added to linkedTitleWrapper and are kept from then on.
     */
    private var linkedText: VkLinkedText? = null
    private var expandableText: VkExpandableText? = null
    private val chevronView: ImageView
    private val userStackSlot: FrameLayout
    /**
     * Created on the first non-null userStack and reused for later bindings.
     */
    private var userStackView: VkUserStack? = null

    /**
     * Assigning null hides the icon view, and any other value shows it and rebinds it at once.
     */
    var icon: Icon? = null
        set(value) {
            field = value
            bindIcon(value)
        }
    var middle: Middle? = null
        set(value) {
            field = value
            bindMiddle(value)
        }
    var userStack: UserStack? = null
        set(value) {
            field = value
            bindUserStack(value)
        }
    var mode: Mode = Mode.Base
        set(value) {
            field = value
            applyMode(value)
        }
    /**
     * The order matters: mode is reapplied first, and then the current middle is bound again under
     * the new decorator.
     */
    var decorator: Decorator = defaultDecorator
        set(value) {
            field = value
            applyMode(mode)
            bindMiddle(middle)
        }

    /**
     * Property initializers run in declaration order, so decorator already holds defaultDecorator
     * when applyMode runs here. That call gives the title the styling for Mode.Base before any
     * other property is assigned.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_mini_info_cell, this, true)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        linkedTitleWrapper = findViewById(R.id.linkedTitleWrapper)
        chevronView = findViewById(R.id.chevron)
        chevronView.setThemedImageTint(com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent)
        userStackSlot = findViewById(R.id.userStackSlot)
        applyMode(mode)
        background = context.resolveDrawable(androidx.appcompat.R.attr.selectableItemBackground)
    }

    /**
     * Returns the cached view or creates one that takes the current decorator's style for the
     * current mode. It fills the wrapper's width, whereas the linked text only wraps its content.
     */
    private fun ensureExpandableText(): VkExpandableText {
        return expandableText ?: VkExpandableText(context).also { text ->
            text.setTextAppearance(decorator.getTextAppearanceAttr(mode))
            text.setTextColor(decorator.getTextColor(mode).asColorInt(context))
            linkedTitleWrapper.addView(
                text,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            expandableText = text
        }
    }

    /**
     * The single line with an end ellipsis set here is only a starting value, because bindMiddle
     * sets maxLines again right after this returns.
     */
    private fun ensureLinkedText(): VkLinkedText {
        return linkedText ?: VkLinkedText(context).also { text ->
            text.id = R.id.ds_internal_mini_info_cell_middle_linked_title
            text.setTextAppearance(decorator.getTextAppearanceAttr(mode))
            text.setTextColor(decorator.getTextColor(mode).asColorInt(context))
            text.ellipsize = TextUtils.TruncateAt.END
            text.maxLines = 1
            linkedTitleWrapper.addView(
                text,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            linkedText = text
        }
    }

    /**
     * Does nothing if the expandable view was never created. bindMiddle calls it only after
     * ensureExpandableText, so the view exists by then. The text and line limit are assigned
     * before expand() or collapse() runs, and the controller is then handed this view.
     */
    private fun applyExpandable(expandable: Expandable) {
        expandableText?.apply {
            expandText = expandable.expandText
            maxCollapsedLines = expandable.maxCollapsedLines
            if (expandable.isExpanded) expand() else collapse()
            expandable.expandController?.setView(this)
        }
    }

    /**
     * A null contentDescription in the Icon clears any description that was set earlier.
     */
    private fun bindIcon(icon: Icon?) {
        if (icon == null) {
            iconView.isVisible = false
            return
        }
        iconView.isVisible = true
        iconView.setImageDrawable(icon.drawableSource.asDrawable(context))
        iconView.contentDescription = icon.contentDescription?.asString(context)
    }

    /**
     * Picks one text view. expandable takes priority over isLinkedText, so Middle(isLinkedText =
     * true, expandable = e) shows the expandable view and hides the linked one. The identity
     * checks hide whichever lazily created view is not active, and titleView is used only when
     * neither flag applies.
     */
    private fun bindMiddle(middle: Middle?) {
        if (middle == null) {
            titleView.isVisible = false
            linkedTitleWrapper.isVisible = false
            chevronView.isVisible = false
            expandableText?.isVisible = false
            linkedText?.isVisible = false
            return
        }

        val useSpecialText = middle.isLinkedText || middle.expandable != null
        titleView.isVisible = !useSpecialText
        linkedTitleWrapper.isVisible = useSpecialText

        val activeText = when {
            middle.expandable != null -> ensureExpandableText()
            middle.isLinkedText -> ensureLinkedText()
            else -> titleView
        }

        expandableText?.isVisible = activeText === expandableText
        linkedText?.isVisible = activeText === linkedText
        activeText.isVisible = true
        activeText.text = middle.text.asString(context)
        // multiline = false gives 1 line, and true gives Int.MAX_VALUE. For an expandable middle,
        // applyExpandable runs last, so its collapsed limit (3 by default) and its expanded state
        // are applied after this line.
        activeText.maxLines = if (middle.multiline) Int.MAX_VALUE else 1
        activeText.setTextIsSelectable(middle.isTextSelectable)

        chevronView.isVisible = middle.chevron
        middle.expandable?.let { applyExpandable(it) }
    }

    /**
     * Only views that already exist are restyled here, because lazily created views pick up the
     * same decorator values when they are built. setTextAppearance comes before setTextColor so
     * that a color set by the style cannot override the decorator's color.
     */
    private fun applyMode(mode: Mode) {
        titleView.setTextAppearance(decorator.getTextAppearanceAttr(mode))
        titleView.setTextColor(decorator.getTextColor(mode).asColorInt(context))
        linkedText?.setTextAppearance(decorator.getTextAppearanceAttr(mode))
        linkedText?.setTextColor(decorator.getTextColor(mode).asColorInt(context))
        expandableText?.setTextAppearance(decorator.getTextAppearanceAttr(mode))
        expandableText?.setTextColor(decorator.getTextColor(mode).asColorInt(context))
        iconView.setThemedImageTint(decorator.getIconTint(mode))
    }

    /**
     * A null value hides the slot but keeps the view that was already created. A later non-null
     * value shows it again and replaces its avatars and counter.
     */
    private fun bindUserStack(userStack: UserStack?) {
        if (userStack == null) {
            userStackSlot.isVisible = false
            return
        }
        userStackSlot.isVisible = true
        if (userStackView == null) {
            userStackView = VkUserStack(context).also { userStackSlot.addView(it) }
        }
        userStackView?.setAvatars(userStack.avatars)
        userStackView?.counter = userStack.counter
    }

    enum class Mode {
        Base,
        BaseAccent,
        Link,
        AddInfo,
        MoreInfo,
    }

    data class Middle(
        val text: TextSource,
        val multiline: Boolean = false,
        val chevron: Boolean = false,
        val isTextSelectable: Boolean = false,
        val isLinkedText: Boolean = false,
        val expandable: Expandable? = null,
    )

    /**
     * The icon is tinted by applyMode through the decorator and not by this class.
     */
    class Icon(
        val drawableSource: DrawableSource,
        val contentDescription: TextSource? = null,
    )

    /**
     * maxCollapsedLines defaults to 3. The optional controller is bound to the expandable view on
     * every bind.
     */
    class Expandable(
        val expandText: VkExpandableText.ExpandText,
        val isExpanded: Boolean = false,
        val maxCollapsedLines: Int = 3,
        val expandController: VkExpandableText.ExpandableTextController? = null,
    )

    class UserStack(
        val avatars: List<VkUserStackAvatar>,
        val imageControllerFactory: DsImageControllerFactory,
        val counter: Int? = null,
    )

    /**
     * Consulted by applyMode and whenever a lazy text view is created. The style resource and the
     * colors must stay valid for every Mode.
     */
    interface Decorator {

        @StyleRes
        fun getTextAppearanceAttr(mode: Mode): Int
        fun getIconTint(mode: Mode): ViewColorSource
        fun getTextColor(mode: Mode): ViewColorSource
    }

    /**
     * Open, so a subclass can override a single mapping and inherit the rest. For example,
     * Mode.AddInfo resolves to Paragraph typography, the accent icon tint and the link text color.
     */
    open class DefaultDecorator : Decorator {

        @StyleRes
        override fun getTextAppearanceAttr(mode: Mode): Int {
            return when (mode) {
                // Only MoreInfo switches to Headline2, and every other mode uses Paragraph.
                Mode.MoreInfo -> com.vk.core.ui.design.palette.R.style.VkUiTypography_Headline2
                else -> com.vk.core.ui.design.palette.R.style.VkUiTypography_Paragraph
            }
        }

        override fun getIconTint(mode: Mode): ViewColorSource {
            return ViewColorSource.fromAttr(
                when (mode) {
                    Mode.MoreInfo, Mode.AddInfo -> com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent
                    Mode.Base, Mode.BaseAccent, Mode.Link -> com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary
                },
            )
        }

        override fun getTextColor(mode: Mode): ViewColorSource {
            return ViewColorSource.fromAttr(
                when (mode) {
                    Mode.Base -> com.vk.core.ui.design.palette.R.attr.vk_ui_text_subhead
                    Mode.BaseAccent -> com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary
                    Mode.Link, Mode.AddInfo -> com.vk.core.ui.design.palette.R.attr.vk_ui_text_link
                    Mode.MoreInfo -> com.vk.core.ui.design.palette.R.attr.vk_ui_text_link
                },
            )
        }
    }

    companion object {
        /**
         * DefaultDecorator holds no state, so this one instance is shared by every cell that does
         * not assign its own decorator.
         */
        private val defaultDecorator = DefaultDecorator()
    }
}
