/*
 * Builds a selectable list tile from an inflated layout: a visual-content slot with a selection
 * check on top, then stacked overtitle, title, subtitle and extra-subtitle rows. Each text row is
 * driven by its own data-class property, whose observable setter pushes the new value straight
 * into the views. Sizing runs through a Decorator, which gives width, horizontal padding, title
 * appearance and alignment for a Size, and through the current VisualContentController, which
 * sizes whatever view sits in the slot. Assigning `picture` or calling
 * `setVisualContentController` replaces the slot content. The new controller gets the current size
 * and params at once, and later changes to `size` and `visualContentParams` are forwarded to it.
 */
package com.vk.core.view.components.list.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import com.vk.core.data.textsource.TextSource
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.isNotEmpty
import com.vk.core.extensions.resolveDrawable
import com.vk.core.util.Screen
import com.vk.core.util.dp
import com.vk.core.view.components.R
import com.vk.core.view.components.picture.VkPicture
import com.vk.core.view.ext.setThemedImageTint
import com.vk.core.view.model.DrawableSource
import kotlin.properties.Delegates
import kotlin.properties.Delegates.observable

@DesignUiComponent(
    comment = "",
    componentName = "Horizontal List Item",
    figmaUrl = "https://links.example/figma",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens" +
            "/list/horizontal/MilkshakeHorizontalListItemScreenContent.kt"
)
class VkHorizontalListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs initializers in declaration order, so this block inflates the layout before the
     * `findViewById` fields further down are resolved; moving those fields above it would leave
     * them null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_horizontal_list_item, this, true)
        // The themed selectable background gives the whole tile touch feedback.
        background = context.resolveDrawable(androidx.appcompat.R.attr.selectableItemBackground)
    }

    data class Overtitle(val text: TextSource?)

    /**
     * The tint fields hold theme attribute ids, not colors: by default the first icon gets the
     * accent icon color and the second the secondary icon color.
     */
    data class Title(
        val text: TextSource?,
        val maxLines: Int = 1,
        val meta: TextSource? = null,
        val icon1: DrawableSource? = null,
        val icon1Tint: Int? = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent,
        val icon2: DrawableSource? = null,
        val icon2Tint: Int? = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary,
    )

    data class Subtitle(
        val text: TextSource?,
        val maxLines: Int = 1,
        val iconBefore: DrawableSource? = null,
        val iconBeforeTint: Int? = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary,
        val iconAfter: DrawableSource? = null,
        val iconAfterTint: Int? = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_secondary,
    )

    data class ExtraSubtitle(val text: TextSource?)

    /**
     * DefaultDecorator treats Small and SmallMatchParent as the compact, centered style and every
     * other value as the start-aligned style. Each value also maps to a slot size in resolveSize.
     */
    enum class Size {
        Small,
        Medium,
        Large,
        ExtraLarge,
        SmallMatchParent,
        LargeMatchParent
    }

    /**
     * Selects only the inset of the selection check; see the visualContentType property.
     */
    enum class VisualContentType {
        Picture,
        Avatar,
    }

    /**
     * `create` is called once for each `setVisualContentController` call, with this view's
     * context.
     */
    fun interface VisualContentControllerFactory {
        fun create(context: Context): VisualContentController
    }

    /**
     * `updateSize` is called on installation and on every size or decorator change; `updateParams`
     * is called on installation and on every `visualContentParams` assignment.
     */
    interface VisualContentController {
        fun updateSize(size: Size, slot: ConstraintLayout)
        fun updateParams(params: VisualContentParams?)

        val view: View
    }

    /**
     * Marker type; only the installed controller interprets it.
     */
    interface VisualContentParams

    /**
     * Example: Small gives a 72dp width, 2dp side padding, Caption1 title and centered text, while
     * Medium gives 100dp, 6dp, Subhead and start alignment.
     */
    open class DefaultDecorator : Decorator {
        override fun getWidth(size: Size): Int {
            // ExtraLarge is the only value reaching the fallback, so its tile width wraps its
            // content.
            return when (size) {
                Size.Small -> DEFAULT_WIDTH_SMALL
                Size.Medium -> DEFAULT_WIDTH_MEDIUM
                Size.Large -> DEFAULT_WIDTH_LARGE
                Size.SmallMatchParent -> ViewGroup.LayoutParams.MATCH_PARENT
                Size.LargeMatchParent -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        override fun getHorizontalPaddings(size: Size): Int {
            return when (size) {
                Size.Small, Size.SmallMatchParent -> 2.dp
                else -> 6.dp
            }
        }

        override fun getTitleTextAppearance(size: Size): Int {
            return when (size) {
                Size.Small, Size.SmallMatchParent -> com.vk.core.ui.design.palette.R.style.VkUiTypography_Caption1
                else -> com.vk.core.ui.design.palette.R.style.VkUiTypography_Subhead
            }
        }

        override fun getTextAlignment(size: Size): Int {
            return when (size) {
                Size.Small, Size.SmallMatchParent -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }
        }
    }

    /**
     * applySize is the only caller; it queries all four methods each time the size or decorator
     * changes.
     */
    interface Decorator {
        fun getWidth(size: Size): Int
        fun getHorizontalPaddings(size: Size): Int
        fun getTitleTextAppearance(size: Size): Int
        fun getTextAlignment(size: Size): Int
    }

    /**
     * Null until a picture or factory is installed; every forwarding call is null-safe, so size
     * and params changes are simply stored until then.
     */
    private var visualContentController: VisualContentController? = null
    /**
     * The value is kept so a controller installed later receives it in setVisualContentController.
     */
    var visualContentParams: VisualContentParams? = null
        set(value) {
            field = value
            visualContentController?.updateParams(value)
        }

    /**
     * Null removes the current controller's view from the slot, whichever way that controller was
     * installed, and drops the controller.
     */
    var picture: VkPicture? = null
        set(value) {
            field = value
            if (value == null) {
                visualContentController?.view?.let { visualContentSlot.removeView(it) }
                visualContentController = null
            } else {
                // Wraps the picture in a controller whose `updateParams` ignores params and whose
                // `updateSize` resizes the picture itself.
                setVisualContentController(VisualContentControllerFactory {
                    object : VisualContentController {
                        override fun updateSize(size: Size, slot: ConstraintLayout) {
                            // Reassigning layoutParams makes the picture re-measure with the new
                            // width and height.
                            value.layoutParams = value.layoutParams.apply {
                                resolveSize(size).let {
                                    this.width = it.width
                                    this.height = it.height
                                }
                            }
                        }

                        override fun updateParams(params: VisualContentParams?) = Unit
                        override val view: View = value
                    }
                })
            }
        }

    /**
     * Returns pixel dimensions for the slot content; for example, Medium gives 88dp by 88dp
     * converted to pixels.
     */
    internal fun resolveSize(size: Size): android.util.Size = when (size) {
        Size.Small -> android.util.Size(Screen.dp(56), Screen.dp(56))
        Size.Medium -> android.util.Size(Screen.dp(88), Screen.dp(88))
        Size.Large -> android.util.Size(Screen.dp(128), Screen.dp(128))
        // The only non-square size: 220dp wide by 128dp high.
        Size.ExtraLarge -> android.util.Size(Screen.dp(220), Screen.dp(128))
        // Both match-parent sizes fill the slot in width and height.
        Size.SmallMatchParent,
        Size.LargeMatchParent -> android.util.Size(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The observable delegates call their update functions only on assignment, so the inflated
     * layout's own text and visibility stay until each property is first set.
     */
    var overtitle: Overtitle? by observable(null) { _, _, new -> updateOvertitle(new) }

    var title: Title? by observable(null) { _, _, new -> updateTitle(new) }

    var subtitle: Subtitle? by observable(null) { _, _, new -> updateSubtitle(new) }

    var extraSubtitle: ExtraSubtitle? by observable(null) { _, _, new -> updateExtraSubtitle(new) }

    /**
     * The check moves 2dp right and down for pictures and sits at the slot corner for avatars. The
     * initial Picture value is not applied until the property is assigned.
     */
    var visualContentType: VisualContentType by Delegates.observable(VisualContentType.Picture) { _, _, new ->
        val selectionCheckInset = when (new) {
            VisualContentType.Picture -> Screen.dpFloat(2f)
            VisualContentType.Avatar -> 0f
        }

        selectedCheck.translationX = selectionCheckInset
        selectedCheck.translationY = selectionCheckInset
    }

    /**
     * Like the other observables, the default Small is not applied at construction; layout widths
     * from the XML apply until `size` or `decorator` is assigned.
     */
    var size: Size by Delegates.observable(Size.Small) { _, _, new -> applySize(new) }

    /**
     * Any decorator assignment re-runs applySize with the current size, even if the same instance
     * is assigned again.
     */
    var decorator: DefaultDecorator by Delegates.observable(defaultDecorator) { _, _, _ ->
        // Reapplying arguments with new Decorator.
        applySize(size)
    }

    private val rootWrapper: ViewGroup = findViewById(R.id.rootWrapper)
    private val visualContentSlot: ConstraintLayout = findViewById(R.id.visualContentSlot)
    private val selectedCheck: View = findViewById(R.id.selectedCheck)
    private val overtitleView: TextView = findViewById(R.id.overtitle)
    private val titleWrapper: LinearLayout = findViewById(R.id.titleWrapper)
    private val titleView: TextView = findViewById(R.id.title)
    private val titleMetaView: TextView = findViewById(R.id.titleMeta)
    private val titleIcon1: AppCompatImageView = findViewById(R.id.titleIcon1)
    private val titleIcon2: AppCompatImageView = findViewById(R.id.titleIcon2)
    private val subtitleWrapper: LinearLayout = findViewById(R.id.subtitleWrapper)
    private val subtitleView: TextView = findViewById(R.id.subtitle)
    private val subtitleIconBefore: AppCompatImageView = findViewById(R.id.subtitleIconBefore)
    private val subtitleIconAfter: AppCompatImageView = findViewById(R.id.subtitleIconAfter)
    private val extraSubtitleView: TextView = findViewById(R.id.extraSubtitle)

    private fun updateExtraSubtitle(extraSubtitle: ExtraSubtitle?) {
        // Visibility depends on whether a TextSource is present, not on the resolved string,
        // unlike overtitle and subtitle.
        extraSubtitleView.isVisible = extraSubtitle?.text != null
        extraSubtitleView.text = extraSubtitle?.text?.asString(context)
    }

    private fun updateOvertitle(overtitle: Overtitle?) {
        val text = overtitle?.text?.asString(context)
        // Visibility follows the extension `isNotEmpty` check on the resolved string, not whether
        // a TextSource is present.
        overtitleView.isVisible = text.isNotEmpty()
        overtitleView.text = text
    }

    /**
     * Wrapper and text view are toggled together from the same resolved text. Each icon is shown
     * only when its drawable source is set, and it is checked separately from the text.
     */
    private fun updateSubtitle(subtitle: Subtitle?) {
        val text = subtitle?.text?.asString(context)
        subtitleWrapper.isVisible = text.isNotEmpty()
        subtitleView.text = text
        // A null subtitle falls back to a single line, matching the data class default.
        subtitleView.maxLines = subtitle?.maxLines ?: 1
        subtitleView.isVisible = text.isNotEmpty()

        subtitleIconBefore.isVisible = subtitle?.iconBefore != null
        subtitleIconBefore.setImageDrawable(subtitle?.iconBefore?.asDrawable(context))
        subtitleIconBefore.setThemedImageTint(subtitle?.iconBeforeTint)

        subtitleIconAfter.isVisible = subtitle?.iconAfter != null
        subtitleIconAfter.setImageDrawable(subtitle?.iconAfter?.asDrawable(context))
        subtitleIconAfter.setThemedImageTint(subtitle?.iconAfterTint)
    }

    private fun updateTitle(title: Title?) {
        // The title view itself is never hidden; a null title only clears its text.
        titleView.text = title?.text?.asString(context)
        titleView.maxLines = title?.maxLines ?: 1

        val meta = title?.meta?.asString(context)
        titleMetaView.isVisible = meta.isNotEmpty()
        titleMetaView.text = meta

        // Icons are shown only when a drawable source is given; the tint is applied whether or not
        // the icon is shown.
        titleIcon1.isVisible = title?.icon1 != null
        titleIcon1.setImageDrawable(title?.icon1?.asDrawable(context))
        titleIcon1.setThemedImageTint(title?.icon1Tint)

        titleIcon2.isVisible = title?.icon2 != null
        titleIcon2.setImageDrawable(title?.icon2?.asDrawable(context))
        titleIcon2.setThemedImageTint(title?.icon2Tint)
    }

    /**
     * Top and bottom padding are read back from rootWrapper and kept, so only the side padding
     * comes from the decorator.
     */
    private fun applySize(size: Size) {
        val width = decorator.getWidth(size)
        val topPadding = rootWrapper.paddingTop
        val bottomPadding = rootWrapper.paddingBottom
        val horizontalPadding = decorator.getHorizontalPaddings(size)
        val titleTextAppearance = decorator.getTitleTextAppearance(size)

        val layoutParams = rootWrapper.layoutParams
        layoutParams.width = width
        rootWrapper.layoutParams = layoutParams

        rootWrapper.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)

        // Re-applied on every size change, so a text appearance set on titleView elsewhere is
        // overwritten here.
        titleView.setTextAppearance(titleTextAppearance)

        // Only a centered alignment yields centered gravity; any other alignment value gets start
        // plus vertical centering.
        val gravity = if (decorator.getTextAlignment(size) == TEXT_ALIGNMENT_CENTER) {
            Gravity.CENTER
        } else {
            Gravity.START or Gravity.CENTER_VERTICAL
        }

        // The casts assume these four rows sit directly in LinearLayouts; a different parent in
        // the layout would throw here.
        val overtitleViewParams = (overtitleView.layoutParams as LinearLayout.LayoutParams)
        overtitleViewParams.gravity = gravity
        overtitleView.layoutParams = overtitleViewParams

        val titleWrapperParams = (titleWrapper.layoutParams as LinearLayout.LayoutParams)
        titleWrapperParams.gravity = gravity
        titleWrapper.layoutParams = titleWrapperParams

        val subtitleWrapperParams = (subtitleWrapper.layoutParams as LinearLayout.LayoutParams)
        subtitleWrapperParams.gravity = gravity
        subtitleWrapper.layoutParams = subtitleWrapperParams

        val extraSubtitleViewParams = (extraSubtitleView.layoutParams as LinearLayout.LayoutParams)
        extraSubtitleViewParams.gravity = gravity
        extraSubtitleView.layoutParams = extraSubtitleViewParams

        // Runs last so the slot content is resized after the tile's width and padding are set.
        visualContentController?.updateSize(size, visualContentSlot)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The check view's visibility always mirrors the selected state.
        selectedCheck.isVisible = selected
    }

    fun setVisualContentController(factory: VisualContentControllerFactory) {
        fun isNotSelectionCheck(child: View): Boolean = child != selectedCheck

        // Clears every slot child except the selection check, so the previous controller's view is
        // dropped without the old controller being notified.
        visualContentSlot.children
            .filter(::isNotSelectionCheck)
            .forEach(visualContentSlot::removeView)

        val controller = factory.create(context)
        val view = controller.view

        // ConstraintSet addresses views by id, so a view without one gets a generated id first.
        if (view.id == NO_ID) {
            view.id = View.generateViewId()
        }

        // Index 0 draws the content before the selection check, keeping the check on top. The
        // initial wrap-content size is replaced by the controller's updateSize below.
        visualContentSlot.addView(view, 0, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ))

        // The view is cloned into the set after it is added, then pinned to all four parent edges,
        // which centers it in the slot.
        ConstraintSet().apply {
            clone(visualContentSlot)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(visualContentSlot)
        }

        // The current size and params are pushed before the controller is stored, so a new
        // controller starts in sync with this tile.
        controller.updateSize(size, visualContentSlot)
        controller.updateParams(visualContentParams)
        visualContentController = controller
    }

    companion object {
        val DEFAULT_WIDTH_SMALL: Int = 72.dp
        val DEFAULT_WIDTH_MEDIUM: Int = 100.dp
        val DEFAULT_WIDTH_LARGE: Int = 140.dp
        /**
         * One default decorator instance is shared by every tile that does not assign its own.
         */
        private val defaultDecorator = DefaultDecorator()
    }

}
