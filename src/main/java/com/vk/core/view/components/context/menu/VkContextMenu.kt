/*
 * Builds and shows a popup menu anchored either to a view or to a rectangle inside a parent view.
 * A builder collects action items or a custom adapter plus sizing options, and create() wraps them
 * in a VkContextMenu. When it has items, create() first turns them into a list adapter whose
 * binder sets check marks, icons, tints and separators. Showing inflates the content layout, sets
 * up the RecyclerView, measures it, and opens a ContextMenuWindowImplementation either at a
 * computed floating position or just under the anchor. The popupWindow field doubles as the
 * visibility flag; dismissal clears it and unregisters the adapter observer that resizes floating
 * menus on data changes.
 */
package com.vk.core.view.components.context.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.getLayoutInflater
import com.vk.core.extensions.getLocationInWindowRect
import com.vk.core.extensions.getLocationOnScreenRect
import com.vk.core.extensions.isGone
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.utils.CardsDrawable
import com.vk.core.util.AppContextHolder
import com.vk.auth.utils.KeyboardController
import com.vk.core.util.Screen
import com.vk.core.util.dp
import com.vk.core.view.components.R
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.view.components.context.menu.adapter.SimpleBinder
import com.vk.core.view.components.context.menu.adapter.ViewsArray
import com.vk.core.view.components.context.menu.internal.ContextMenuItem
import com.vk.core.view.components.context.menu.internal.ContextMenuWindowImplementation
import com.vk.core.view.components.divider.VkSeparator
import com.vk.core.view.ext.getNavigationBarHeight
import com.vk.palette.VkThemeHelperBase

/**
 * Holds the configuration handed over by a builder. A view anchor or a rectParentView plus
 * anchorRect pair is expected, and the lookups below throw IllegalStateException when the one they
 * need is absent.
 */
@DesignUiComponent(
    comment = "",
    componentName = "Context Menu",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/ContextMenuScreenContent.kt",
    figmaUrl = "https://design.example/context-menu",
)
@UiThread
class VkContextMenu private constructor(
    private val context: Context,
    private val anchorView: View?,
    private val rectParentView: View?,
    private val anchorRect: Rect?,
    private val isFloating: Boolean,
    private val itemsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private val itemsDecoration: RecyclerView.ItemDecoration?,
    private val displayParams: ActionsPopupDisplayParameters,
    private val contentAttachStateChangeListener: View.OnAttachStateChangeListener?,
    private val ignoreAnchorsWindowBounds: Boolean,
) {

    /**
     * maxWidth caps the width of non-floating menus in setupContentView; the text margins are
     * fallbacks used only when some item has an icon.
     */
    private companion object {
        private val maxWidth = Screen.dp(480F)
        private val defaultTextMarginStart = Screen.dp(16)
        private val defaultTextMarginEnd = Screen.dp(20)
    }

    /**
     * Collects menu settings and items before create(). Most setters return the builder for
     * chaining, but setIconTintAttr, setIconTintColor and setIsCustomCheckIconColored return Unit.
     */
    abstract class BaseBuilder(
        private val anchorView: View? = null,
        private val anchorRect: Rect? = null,
        private val rectParentView: View? = null,
        private val isFloating: Boolean,
        @ColorInt private val checkedIconColor: Int = VkThemeHelperBase.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent),
    ) {
        /**
         * Defaults to the theme delegate's context, else the application context. It is read when
         * addItem resolves a string resource and when create() inflates rows, so setCustomContext
         * must come before those calls to affect them.
         */
        private var context: Context = VkThemeHelperBase.delegate?.themedContext() ?: AppContextHolder.context
        /**
         * Used only when no items were added, because create() prefers the built-in adapter
         * whenever items is non-empty.
         */
        private var customAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        private var customDecorator: RecyclerView.ItemDecoration? = null
        /**
         * Null means no cap: measureContent then uses Int.MAX_VALUE and the width is limited by
         * the window alone.
         */
        private var maxWidth: Int? = null

        /**
         * Variables for tweaking check icon.
         */
        private var checkIcon: Drawable? = null
        /**
         * When true, a custom check icon is tinted with checkedIconColor like the default one;
         * when false, a custom icon keeps its own colors.
         */
        private var isCustomCheckIconColored: Boolean = false

        /**
         * Carried into ActionsPopupDisplayParameters and used as the vertical offset from the
         * anchor's top edge in floating mode.
         */
        private var topMargin: Int = 0
        /**
         * Null falls back to defaultTextMarginStart; these margins are applied only when at least
         * one item has an icon.
         */
        private var textMarginStart: Int? = null
        private var textMarginEnd: Int? = null
        private var contentAttachStateChangeListener: View.OnAttachStateChangeListener? = null
        /**
         * When true, anchor positions and root size come from screen coordinates and the real
         * screen size instead of the window.
         */
        private var ignoreAnchorsWindowBounds: Boolean = false
        /**
         * Non-empty items make create() build its own adapter and ignore any custom adapter.
         */
        private val items = mutableListOf<ActionItem>()

        /**
         * Fallback tint for item icons, evaluated at bind time. Returning null makes onBind clear
         * the icon's color filter.
         */
        private var iconTintProvider: (() -> Int?) = { null }

        /**
         * Minimum gap kept between the card edges and the screen edges, and subtracted twice from
         * the measured width.
         */
        private var horizontalOffset: Int = 4.dp

        /**
         * Row layout for built-in items. The binder looks up action_text, action_check_icon and
         * action_icon by id and treats separator as optional.
         */
        @LayoutRes
        private var layoutRes = R.layout.ds_internal_context_menu_item

        /**
         * These paddings go on the list view. paddingHorizontal is also used as an offset in the
         * floating x and y calculations.
         */
        private var paddingHorizontal: Int = 16.dp
        private var paddingTop: Int = 24.dp
        private var paddingBottom: Int = 40.dp

        fun setCheckIcon(icon: Drawable): BaseBuilder {
            this.checkIcon = icon
            return this
        }

        fun setContentAttachStateChangeListener(value: View.OnAttachStateChangeListener): BaseBuilder {
            this.contentAttachStateChangeListener = value
            return this
        }

        /**
         * The cast is unchecked; the adapter is ignored if any item was added.
         */
        fun <Item : RecyclerView.ViewHolder> setCustomAdapter(adapter: RecyclerView.Adapter<Item>): BaseBuilder {
            @Suppress("UNCHECKED_CAST")
            this.customAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return this
        }

        fun setCustomContext(context: Context): BaseBuilder {
            this.context = context
            return this
        }

        fun setCustomDecorator(decoration: RecyclerView.ItemDecoration): BaseBuilder {
            this.customDecorator = decoration
            return this
        }

        fun setCustomHorizontalOffset(horizontalOffset: Int): BaseBuilder {
            this.horizontalOffset = horizontalOffset
            return this
        }

        /**
         * A zero attribute id is ignored, leaving the previous tint provider. The color is
         * resolved lazily from the builder's context at bind time.
         */
        fun setIconTintAttr(@AttrRes attrResId: Int) {
            if (attrResId != 0) {
                iconTintProvider = { context.resolveColor(attrResId) }
            }
        }

        fun setIconTintColor(@ColorInt color: Int) {
            iconTintProvider = { color }
        }

        fun setIgnoreAnchorsWindowBounds(value: Boolean): BaseBuilder {
            this.ignoreAnchorsWindowBounds = value
            return this
        }

        /**
         * Only matters when setCheckIcon was called; the default icon is tinted regardless.
         */
        fun setIsCustomCheckIconColored(isColored: Boolean) {
            this.isCustomCheckIconColored = isColored
        }

        /**
         * Replaces, rather than appends to, the items added so far.
         */
        fun setItems(actionItems: List<ActionItem>): BaseBuilder {
            items.clear()
            items.addAll(actionItems)
            return this
        }

        fun setLayout(@LayoutRes p: Int): BaseBuilder {
            this.layoutRes = p
            return this
        }

        /**
         * Null removes the cap; zero is accepted; a negative value throws
         * IllegalArgumentException.
         */
        fun setMaxWidth(@Px maxWidth: Int?): BaseBuilder {
            if (maxWidth != null && maxWidth < 0) {
                throw IllegalArgumentException("Illegal maxWidth value: $maxWidth")
            }
            this.maxWidth = maxWidth
            return this
        }

        /**
         * Like setCustomAdapter, this is used only while items stays empty.
         */
        fun <Item> setModalAdapter(modalAdapter: ModalAdapter<Item>): BaseBuilder {
            @Suppress("UNCHECKED_CAST")
            this.customAdapter = modalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return this
        }

        fun setPaddingBottom(padding: Int): BaseBuilder {
            this.paddingBottom = padding
            return this
        }

        fun setPaddingHorizontal(padding: Int): BaseBuilder {
            this.paddingHorizontal = padding
            return this
        }

        fun setPaddingTop(padding: Int): BaseBuilder {
            this.paddingTop = padding
            return this
        }

        fun setTextMarginEnd(marginEnd: Int): BaseBuilder {
            this.textMarginEnd = marginEnd
            return this
        }

        fun setTextMarginStart(marginStart: Int): BaseBuilder {
            this.textMarginStart = marginStart
            return this
        }

        fun setTopMargin(topMargin: Int): BaseBuilder {
            this.topMargin = topMargin
            return this
        }

        /**
         * The string is resolved immediately with the builder's current context.
         */
        @JvmOverloads
        fun addItem(
            @StringRes textResId: Int,
            icon: Drawable? = null,
            isChecked: Boolean = false,
            @ColorInt iconTint: Int? = null,
            withSeparatorAbove: Boolean = false,
            clickListener: () -> Unit,
        ): BaseBuilder {
            val text = context.getString(textResId)
            return addItem(
                text = text,
                icon = icon,
                isChecked = isChecked,
                iconTint = iconTint,
                withSeparatorAbove = withSeparatorAbove,
                clickListener = clickListener,
            )
        }

        @JvmOverloads
        fun addItem(
            text: String,
            icon: Drawable? = null,
            isChecked: Boolean = false,
            @ColorInt iconTint: Int? = null,
            withSeparatorAbove: Boolean = false,
            clickListener: () -> Unit,
        ): BaseBuilder {

            items += ActionItem(
                text = text,
                icon = icon,
                isChecked = isChecked,
                iconTint = iconTint,
                withSeparatorAbove = withSeparatorAbove,
                clickListener = clickListener,
            )
            return this
        }

        /**
         * Each pair yields an item with no icon, no check and no separator.
         */
        fun addItems(
            vararg actionItems: Pair<String, () -> Unit>,
        ): BaseBuilder {
            for ((text, listener) in actionItems) {
                items += ActionItem(
                    text = text,
                    clickListener = listener,
                )
            }
            return this
        }

        /**
         * Each call builds a fresh adapter and menu. menu is declared first so the row click
         * listener can capture it and hide the menu assigned further down.
         */
        fun create(): VkContextMenu {

            var menu: VkContextMenu? = null

            // Built-in items win over customAdapter; with neither, the menu gets a null adapter.
            val finalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = if (items.isNotEmpty()) {
                ModalAdapter
                    .Builder<ActionItem>()
                    .layout(layoutRes, context.getLayoutInflater())
                    .binder(
                        object : SimpleBinder<ActionItem>() {
                            // Runs once per created row, but its decisions look at the whole items
                            // list, so every row gets the same column layout.
                            override fun onCreate(itemView: View): ViewsArray {
                                val viewsArray = super.onCreate(itemView)

                                val textView = itemView.findViewById<TextView>(R.id.action_text)
                                val checkIconView = itemView.findViewById<ImageView>(R.id.action_check_icon)
                                val separator = itemView.findViewById<VkSeparator>(R.id.separator)

                                checkIcon?.let {
                                    checkIconView.setImageDrawable(it)
                                }

                                // Views registered in the ViewsArray are fetched by id in onBind
                                // through getView.
                                viewsArray.addView(checkIconView)

                                // If no item is checked, the check column is removed from every
                                // row; if at least one is, unchecked rows are only made invisible
                                // in onBind, which keeps the text aligned.
                                if (items.none { it.isChecked }) {
                                    checkIconView.setGone()
                                }

                                val actionIcon = itemView.findViewById<View>(R.id.action_icon)
                                // If any item has an icon, every row shows the icon view, so rows
                                // without an icon keep the same text indent as rows with one.
                                if (items.any { it.icon != null }) {
                                    actionIcon.setVisible()
                                    textView.setMarginStart(textMarginStart ?: defaultTextMarginStart)

                                    // The end margin is applied only when the check column is
                                    // gone, since otherwise the check icon occupies that side.
                                    if (checkIconView.isGone) {
                                        textView.setMarginEnd(textMarginEnd ?: defaultTextMarginEnd)
                                    }
                                }

                                viewsArray.addView(actionIcon)

                                // The separator is optional in custom row layouts, so it is
                                // registered only when found.
                                separator?.let { viewsArray.addView(it) }

                                return viewsArray
                            }

                            // Binds per-item state on top of what SimpleBinder binds: check
                            // visibility and tint, icon drawable and tint, and separator
                            // visibility.
                            override fun onBind(referrer: ViewsArray, item: ActionItem, position: Int) {
                                super.onBind(referrer, item, position)

                                val checkIconView = referrer.getView(R.id.action_check_icon) as ImageView

                                if (item.isChecked) {
                                    // The default check icon is always tinted with
                                    // checkedIconColor; a custom one only when
                                    // isCustomCheckIconColored is set.
                                    if (checkIcon == null || isCustomCheckIconColored) {
                                        checkIconView.setColorFilter(checkedIconColor)
                                    }

                                    checkIconView.setVisible()
                                } else if (!checkIconView.isGone) {
                                    checkIconView.setInvisible()
                                }

                                val actionIcon = referrer.getView(R.id.action_icon) as ImageView
                                actionIcon.setImageDrawable(item.icon)
                                // The item's own tint wins over the builder-wide provider. For
                                // example, an item with iconTint set and a builder tint from
                                // setIconTintColor uses the item's value.
                                val iconTint = item.iconTint ?: iconTintProvider.invoke()
                                if (iconTint != null) {
                                    // SRC_IN paints the tint over the icon's shape while keeping
                                    // its transparency.
                                    actionIcon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
                                } else {
                                    actionIcon.clearColorFilter()
                                }

                                // A row with withSeparatorAbove shows the separator; all other
                                // rows hide it completely.
                                val separator = referrer.getView(R.id.separator) as VkSeparator?
                                separator?.setVisibleOrGone(item.withSeparatorAbove)
                            }
                        },
                    )
                    .clickListener(
                        object : ModalAdapter.ClickListener<ActionItem> {
                            // The item's action runs before the menu hides. menu has been assigned
                            // by then, because rows exist only after the menu is shown.
                            override fun onClick(view: View, item: ActionItem, position: Int) {
                                item.clickListener()
                                menu?.hide()
                            }
                        },
                    )
                    .setItems(items)
                    .build() as RecyclerView.Adapter<RecyclerView.ViewHolder>
            } else {
                // custom adapter
                customAdapter
            }

            // Bundles builder sizing into the value object the menu reads while measuring and
            // positioning.
            val displayParams = ActionsPopupDisplayParameters(
                maxWidth = maxWidth,
                topMargin = topMargin,
                horizontalOffset = horizontalOffset,
                paddingHorizontal = paddingHorizontal,
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
            )

            menu = VkContextMenu(
                context = context,
                anchorView = anchorView,
                rectParentView = rectParentView,
                anchorRect = anchorRect,
                isFloating = isFloating,
                itemsAdapter = finalAdapter,
                itemsDecoration = customDecorator,
                displayParams = displayParams,
                contentAttachStateChangeListener = contentAttachStateChangeListener,
                ignoreAnchorsWindowBounds = ignoreAnchorsWindowBounds,
            )

            return menu
        }

        /**
         * Checks only items, so it reports true even when a custom adapter was supplied.
         */
        fun isEmpty(): Boolean {
            return items.isEmpty()
        }

        /**
         * Each call creates a new menu; use create() and keep the result to show or hide the same
         * instance later.
         */
        fun show(): VkContextMenu {
            return create().show()
        }

        fun showAbove(isCenteredHorizontally: Boolean = false): VkContextMenu {
            return create().showAbove(isCenteredHorizontally)
        }

        fun showBelow(isCenteredHorizontally: Boolean = false): VkContextMenu {
            return create().showBelow(isCenteredHorizontally)
        }
    }

    /**
     * Anchors the menu to a view; positions come from that view's location.
     */
    class Builder(
        anchorView: View,
        isFloating: Boolean,
        @ColorInt checkedIconColor: Int = VkThemeHelperBase.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent),
    ) : BaseBuilder(
        anchorView = anchorView,
        isFloating = isFloating,
        checkedIconColor = checkedIconColor,
    )

    /**
     * Anchors the menu to a rectangle whose coordinates are used directly as popup positions.
     * rectParentView supplies the window and root view.
     */
    class BuilderRect(
        rectParentView: View,
        anchorRect: Rect,
        isFloating: Boolean,
        @ColorInt checkedIconColor: Int = VkThemeHelperBase.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent),
    ) : BaseBuilder(
        rectParentView = rectParentView,
        anchorRect = anchorRect,
        isFloating = isFloating,
        checkedIconColor = checkedIconColor,
    )

    /**
     * One row of the built-in menu. isChecked controls the check icon, and withSeparatorAbove
     * shows the row's separator.
     */
    class ActionItem(
        override val text: String,
        val icon: Drawable? = null,
        @ColorInt val iconTint: Int? = null,
        val isChecked: Boolean = false,
        val withSeparatorAbove: Boolean = false,
        val clickListener: () -> Unit,
    ) : ContextMenuItem()

    /**
     * Sizes and offsets fixed at create() time. maxWidth may be null to mean no cap.
     */
    class ActionsPopupDisplayParameters(
        val maxWidth: Int?,
        val topMargin: Int,
        val horizontalOffset: Int,
        val paddingHorizontal: Int,
        val paddingTop: Int,
        val paddingBottom: Int,
    )

    /**
     * Assigned in createContentView; getActionsView, updatePopupSize and showPopupAtPosition read
     * it and need the content to have been created first.
     */
    private lateinit var listView: View

    private lateinit var backgroundView: View

    /**
     * Non-null exactly while a show succeeded and no dismissal happened yet; isVisible is derived
     * from it.
     */
    private var popupWindow: ContextMenuWindowImplementation? = null

    /**
     * Kept so handleDismiss can unregister the observer that showInternal put on the adapter.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Left edge of the popup. Centering splits the width difference; for example, a 300 px list
     * over a 100 px anchor at left 50 gives x = 50 - 100 = -50. Otherwise the card aligns to the
     * anchor's right edge when the anchor's center is in the right screen half, else to its left
     * edge. paddingHorizontal is added or removed so the visible card, not the padded view, lines
     * up.
     */
    private fun calculateX(
        isCenteredHorizontally: Boolean,
        listViewContentWidth: Int,
        anchorViewWidth: Int,
        anchorViewRect: Rect,
    ): Int {
        return when {
            isCenteredHorizontally -> {
                if (listViewContentWidth > anchorViewWidth) {
                    anchorViewRect.left - (listViewContentWidth - anchorViewWidth) / 2
                } else {
                    anchorViewRect.left + (anchorViewWidth - listViewContentWidth) / 2
                }
            }
            // The width check keeps anchors spanning the whole screen on the left-aligned branch.
            anchorViewRect.exactCenterX() > Screen.width() / 2 && anchorViewWidth < Screen.width() -> {
                anchorViewRect.right - listViewContentWidth + displayParams.paddingHorizontal
            }
            else -> {
                anchorViewRect.left - displayParams.paddingHorizontal
            }
        }
    }

    /**
     * Throws when there is no view to anchor the window to. The dismiss listener runs cleanup
     * however the window gets closed.
     */
    private fun createPopupWindow(contentView: View, anchorView: View?) =
        ContextMenuWindowImplementation(
            container = contentView,
            anchorView = anchorView ?: throw IllegalStateException("No anchor view provided"),
            background = backgroundView,
            list = listView,
            asFloating = isFloating,
        ).apply {
            isClippingEnabled = false
            setOnDismissListener { handleDismiss() }
        }

    /**
     * Falls back to zero when neither a view nor a rect anchor is set, so showBelow then behaves
     * like show.
     */
    private fun getAnchorHeight(): Int = anchorView?.height ?: anchorRect?.height() ?: 0

    /**
     * A view anchor takes precedence over anchorRect.
     */
    private fun getAnchorRect(): Rect = anchorView?.let { getLocationRect(it) }
        ?: anchorRect
        ?: throw IllegalStateException("No anchor rect provided")

    private fun getAnchorRootView(): View = anchorView?.rootView
        ?: rectParentView?.rootView
        ?: throw IllegalStateException("No anchor view provided")

    /**
     * Uses measuredWidth, so a view anchor must already have been measured for alignment to work.
     */
    private fun getAnchorWidth(): Int = anchorView?.measuredWidth
        ?: anchorRect?.width()
        ?: throw IllegalStateException("No anchor provided")

    /**
     * Screen coordinates when ignoring window bounds, window coordinates otherwise;
     * showPopupAtPosition converts back before showing.
     */
    private fun getLocationRect(view: View): Rect {
        return when {
            ignoreAnchorsWindowBounds -> view.getLocationOnScreenRect()
            else -> view.getLocationInWindowRect()
        }
    }

    /**
     * With a view anchor, the height comes from the root view's location rect; with a rect anchor,
     * from the parent's root view height.
     */
    private fun getRootHeight(): Int = anchorView?.rootView?.let { getLocationRect(it).height() }
        ?: rectParentView?.rootView?.height
        ?: throw IllegalStateException("No root view provided")

    /**
     * True when the hosting activity is finishing or destroyed, or the view is not attached to a window.
     */
    private fun isWindowUnavailable(checkView: View?): Boolean {
        // The check uses the anchor's own context when one is given, otherwise the menu's context.
        val checkContext = checkView?.context ?: context
        val isActivityClosed = checkContext is Activity && (checkContext.isDestroyed || checkContext.isFinishing)
        // A view that is not attached to a window has no window token, so the popup cannot be
        // shown over it.
        val hasNoWindowToken = checkView != null && checkView.windowToken == null
        return isActivityClosed || hasNoWindowToken
    }

    /**
     * The listener runs first. popupWindow is then cleared so isVisible turns false, and the
     * observer is removed so later adapter changes no longer try to resize a closed popup.
     */
    private fun handleDismiss() {
        onHideListener?.invoke()
        popupWindow = null
        dataObserver?.let { itemsAdapter?.unregisterAdapterDataObserver(it) }
        dataObserver = null
    }

    /**
     * Measures content with AT_MOST specs. The width is the smaller of the root width and
     * maxWidth, minus horizontalOffset on both sides; for example, a 1080 root, no cap and an
     * offset of 12 gives 1056. The height is the root height minus topMargin and the system bars,
     * plus twice the service gap.
     */
    private fun measureContent(content: View, window: View, topMargin: Int) {
        val navBarHeight: Int = content.context?.getNavigationBarHeight() ?: 0
        val statusBarHeight = Screen.getStatusBarHeight(window.context)
        // The gap depends on the mode: 16 dp when floating, 8 dp otherwise.
        val windowServiceGap = if (isFloating) {
            Screen.dp(16)
        } else {
            Screen.dp(8)
        }
        // With ignoreAnchorsWindowBounds, the full physical screen size replaces the root view's
        // size.
        val rootViewWidth = if (ignoreAnchorsWindowBounds) {
            Screen.realWidth()
        } else {
            window.width
        }
        val rootViewHeight = if (ignoreAnchorsWindowBounds) {
            Screen.realHeight()
        } else {
            window.height
        }
        val itemViewWidth = View.MeasureSpec.makeMeasureSpec(
            minOf(rootViewWidth, displayParams.maxWidth ?: Int.MAX_VALUE)
                - displayParams.horizontalOffset * 2,
            View.MeasureSpec.AT_MOST,
        )
        val itemViewHeight = View.MeasureSpec.makeMeasureSpec(
            rootViewHeight - topMargin - navBarHeight - statusBarHeight + 2 * windowServiceGap,
            View.MeasureSpec.AT_MOST,
        )
        content.measure(itemViewWidth, itemViewHeight)
    }

    /**
     * Floating menus are placed at a computed point. Non-floating ones open at x 0 under a view
     * anchor, or at the rect's left and bottom for a rect anchor.
     */
    private fun showPopup(
        popupWindow: ContextMenuWindowImplementation,
        topMargin: Int,
        isCenteredHorizontally: Boolean,
        isAbove: Boolean,
    ) {
        if (isFloating) {
            showPopupAtPosition(popupWindow, topMargin, isCenteredHorizontally, isAbove)
        } else if (anchorView != null) {
            popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                0,
                getLocationRect(anchorView).bottom,
            )
        } else {
            val rectParentView = rectParentView ?: throw IllegalStateException("No anchor view provided")
            val anchorRect = anchorRect ?: throw IllegalStateException("No anchor rect provided")
            popupWindow.showAtLocation(
                rectParentView,
                Gravity.NO_GRAVITY,
                anchorRect.left,
                anchorRect.bottom,
            )
        }
    }

    /**
     * Computes x from the anchor and alignment, then keeps the card inside the screen edges. It
     * then computes y, lifts it above the keyboard or screen bottom, clamps both coordinates to
     * minimums and shows the window there.
     */
    private fun showPopupAtPosition(
        popupWindow: ContextMenuWindowImplementation,
        topMargin: Int,
        isCenteredHorizontally: Boolean,
        isAbove: Boolean,
    ) {
        val anchorRect = getAnchorRect()
        val anchorViewWidth: Int = getAnchorWidth()
        val listViewContentWidth: Int = listView.measuredWidth
        val listViewContentHeight: Int = listView.measuredHeight

        // Mobile layouts use the screen height; others use the anchor's root height.
        val screenHeight = when {
            Screen.isMobileUI(context) -> Screen.height()
            else -> getRootHeight()
        }

        val screenWidth: Int = Screen.width()

        var x: Int = calculateX(
            isCenteredHorizontally = isCenteredHorizontally,
            listViewContentWidth = listViewContentWidth,
            anchorViewWidth = anchorViewWidth,
            anchorViewRect = anchorRect,
        )

        // These borders exclude the list's padding, so the edge checks apply to the visible card.
        val contentViewLeftBorder = x + listView.paddingLeft
        val contentViewRightBorder = x + listViewContentWidth - listView.paddingRight

        // Pulls the card back so its visible left edge keeps horizontalOffset from the screen
        // edge. Example: left border 5, offset 12 moves x by 7.
        if (contentViewLeftBorder - displayParams.horizontalOffset < 0) {
            x -= contentViewLeftBorder - displayParams.horizontalOffset
        }
        // Mirrors the left check: a right border of 1075 on a 1080 screen with offset 12 moves x
        // left by 7.
        if (contentViewRightBorder + displayParams.horizontalOffset >= screenWidth) {
            x -= contentViewRightBorder + displayParams.horizontalOffset - screenWidth
        }

        // show passes only topMargin, so the menu starts near the anchor's top edge. showBelow
        // adds the anchor height to topMargin, so the menu starts under the anchor. Above mode
        // instead places the whole list height above anchorRect.top.
        var y: Int = if (isAbove) {
            anchorRect.top + displayParams.paddingHorizontal - topMargin - listViewContentHeight
        } else {
            anchorRect.top - displayParams.paddingHorizontal + topMargin
        }

        val contentViewBottomBorder = y + listViewContentHeight

        val keyboardOpened: Boolean = KeyboardController.isKeyboardOpened
        val keyboardTopBorder: Int = screenHeight - KeyboardController.keyboardHeight

        // The limit is the keyboard's top when the keyboard is open, otherwise the screen bottom.
        // For example, a bottom border of 1900 with the keyboard top at 1500 and padding 16 lifts
        // y by 384.
        val bottomShift: Int = if (keyboardOpened) {
            if (contentViewBottomBorder > keyboardTopBorder) {
                contentViewBottomBorder - keyboardTopBorder - displayParams.paddingHorizontal
            } else {
                0
            }
        } else {
            if (contentViewBottomBorder > screenHeight) {
                contentViewBottomBorder - screenHeight - displayParams.paddingHorizontal
            } else {
                0
            }
        }

        y -= bottomShift

        // Keeps the card from rising under the status bar, letting only the list's padding overlap
        // it.
        val minY = Screen.getStatusBarHeight(context) - displayParams.paddingHorizontal
        if (y < minY) {
            y = minY
        }

        // If x is still left of minus paddingHorizontal, it is reset to that minimum plus
        // horizontalOffset.
        val minX = -displayParams.paddingHorizontal

        if (x < minX) {
            x = minX + displayParams.horizontalOffset
        }

        // The position was computed in screen coordinates. Adding the window-minus-screen offset
        // of the anchor turns it into window coordinates for showAtLocation; this is done only for
        // view anchors.
        if (ignoreAnchorsWindowBounds) {
            val anchorRectOnScreen = anchorView?.getLocationOnScreenRect()
            val anchorRectInWindow = anchorView?.getLocationInWindowRect()
            if (anchorRectOnScreen != null && anchorRectInWindow != null) {
                x += anchorRectInWindow.left - anchorRectOnScreen.left
                y += anchorRectInWindow.top - anchorRectOnScreen.top
            }
        }

        popupWindow.showAtLocation(anchorView ?: rectParentView ?: throw IllegalStateException("No anchor view provided"), Gravity.NO_GRAVITY, x, y)
    }

    /**
     * Does nothing when already visible or when the anchor's activity or window is unavailable.
     * Otherwise it notifies onShowListener, builds and shows the window, and then records it and
     * registers the resize observer.
     */
    private fun showInternal(
        topMargin: Int,
        isCenteredHorizontally: Boolean,
        isAbove: Boolean,
    ): VkContextMenu {
        if (!isVisible) {
            val anchorView = anchorView ?: rectParentView

            if (isWindowUnavailable(anchorView)) {
                return this
            }

            onShowListener?.invoke()

            val contentView = createContentView(context, topMargin)
            // Attached before the window is shown, so the listener also sees the first attach.
            contentAttachStateChangeListener?.let { contentView.addOnAttachStateChangeListener(it) }
            val popupWindow: ContextMenuWindowImplementation = createPopupWindow(contentView, anchorView)

            showPopup(
                popupWindow,
                topMargin = topMargin,
                isCenteredHorizontally = isCenteredHorizontally,
                isAbove = isAbove,
            )

            // Stored only after showing, so isVisible stays false if anything above throws.
            this.popupWindow = popupWindow
            itemsAdapter?.apply {
                // Only full onChanged notifications trigger a resize, and only for floating menus.
                // The work is posted to run after the list has processed the change.
                val observer = object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        if (!isFloating) return

                        listView.post {
                            updatePopupSize(topMargin)
                        }
                    }
                }
                registerAdapterDataObserver(observer)
                dataObserver = observer
            }
        }
        return this
    }

    /**
     * Floating content is measured and laid out by hand at its measured size. Non-floating content
     * gets layout params centered horizontally with a width capped at maxWidth.
     */
    private fun setupContentView(contentView: View, topMargin: Int) {
        val anchorRootView = getAnchorRootView()
        contentView.setPadding(
            displayParams.paddingHorizontal,
            displayParams.paddingTop,
            displayParams.paddingHorizontal,
            displayParams.paddingBottom,
        )

        if (isFloating) {
            measureContent(content = contentView, window = anchorRootView, topMargin = topMargin)
            contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)
        } else {
            // For example, a 1080 px root with a 1440 px cap yields 1080; a wider root is limited
            // to the cap.
            val availableWidth = if (anchorRootView.width < maxWidth) {
                anchorRootView.width
            } else {
                maxWidth
            }
            contentView.layoutParams = FrameLayout.LayoutParams(availableWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        }
    }

    @SuppressLint("InflateParams")
    fun createContentView(context: Context, topMargin: Int): ViewGroup {
        val root: ViewGroup = LayoutInflater
            .from(context)
            .inflate(R.layout.popup_dialog_actions, null) as ViewGroup

        val listView: RecyclerView = root.findViewById<View>(R.id.actions) as RecyclerView
        // Floating menus use the 16 card drawable, non-floating ones the 8 card drawable.
        listView.background = if (isFloating) {
            CardsDrawable.getCard16Drawable(context)
        } else {
            CardsDrawable.getCard8Drawable(context)
        }
        listView.setHasFixedSize(true)
        listView.layoutManager = LinearLayoutManager(context)
        // Layout and item animations are switched off for the list.
        listView.layoutAnimation = null
        listView.itemAnimator = null
        listView.adapter = itemsAdapter
        // The decoration is added to each newly created list, so it is not stacked twice on the
        // same list.
        itemsDecoration?.let(listView::addItemDecoration)

        setupContentView(listView, topMargin)

        this.listView = listView

        val backView = root.findViewById<View>(R.id.actionsBackground)
        // Floating menus drop the backdrop's background, but taps on the backdrop still close the
        // menu.
        if (isFloating) {
            backView.background = null
        }
        backView.setOnClickListener(::onBackgroundClick)
        // Announces the backdrop's click action to accessibility services as closing the menu.
        ViewCompat.replaceAccessibilityAction(
            backView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(com.vk.libuilight.R.string.vk_ui_accessibility_close),
            null,
        )
        this.backgroundView = backView

        return root
    }

    private fun onBackgroundClick(@Suppress("UNUSED_PARAMETER") v: View) {
        hide()
    }

    /**
     * Returns the list created by the last createContentView call.
     */
    fun getActionsView(): View = listView

    /**
     * onShowListener fires before the content is built; onHideListener fires from the dismiss
     * handler, before state is cleared.
     */
    var onHideListener: (() -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    /**
     * Dismissing goes through handleDismiss via the window's dismiss listener. Calling this while
     * hidden does nothing.
     */
    fun hide() {
        if (isVisible) {
            popupWindow?.dismiss()
        }
    }

    val isVisible: Boolean
        get() = popupWindow != null

    /**
     * Needs createContentView to have run, because backgroundView is lateinit.
     */
    fun removeBackground() {
        backgroundView.background = null
    }

    fun show(): VkContextMenu {
        return showInternal(
            topMargin = displayParams.topMargin,
            isCenteredHorizontally = false,
            isAbove = false,
        )
    }

    fun showAbove(isCenteredHorizontally: Boolean): VkContextMenu {
        return showInternal(
            topMargin = displayParams.topMargin,
            isCenteredHorizontally = isCenteredHorizontally,
            isAbove = true,
        )
    }

    /**
     * Adding the anchor height to topMargin moves the menu's start from the anchor's top to below
     * it.
     */
    fun showBelow(isCenteredHorizontally: Boolean): VkContextMenu {
        val topMargin = displayParams.topMargin + getAnchorHeight()

        return showInternal(
            topMargin = topMargin,
            isCenteredHorizontally = isCenteredHorizontally,
            isAbove = false,
        )
    }

    /**
     * Same as show(), but lets floating menus be centered over the anchor.
     */
    fun show(isCenteredHorizontally: Boolean): VkContextMenu {
        return showInternal(
            topMargin = displayParams.topMargin,
            isCenteredHorizontally = isCenteredHorizontally,
            isAbove = false,
        )
    }

    fun setWillNotDraw(@Suppress("UNUSED_PARAMETER") willNotDraw: Boolean) {
        // Intentionally does nothing.
    }

    /**
     * Re-measures the list against the anchor's root and resizes the open window. It does nothing
     * to a window that was already dismissed, since popupWindow is then null.
     */
    private fun updatePopupSize(topMargin: Int) {
        val anchorRootView = getAnchorRootView()
        measureContent(content = listView, window = anchorRootView, topMargin = topMargin)
        popupWindow?.update(listView.measuredWidth, listView.measuredHeight)
    }
}
