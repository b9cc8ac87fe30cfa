/*
 * Declares the action sheet contract and a Builder that gathers items, title, button text, an
 * optional custom view, a divider toggle and five callbacks. build checks that the button text is
 * present and creates ActionSheetComponentImpl. Every callback starts as a no-op, so callers set
 * only the ones they need. Any string-resource setter resolves its text immediately with the
 * builder's context.
 */
package com.selmetec.youla.design.component.action_sheet

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * The action sheet is a specific style of alert that presents the user with a set of options
 * to choose from
 */
interface ActionSheetComponent {

    fun show()

    fun dismiss()

    fun setItems(items: List<ActionSheetItem>)

    class Builder(private val context: Context) {

        // items() appends to this list instead of replacing it. Two calls with two items each give
        // four entries.
        private val items: MutableList<ActionSheetItem> = mutableListOf()

        // The no-op defaults let build work when no listener was ever set.
        private var cancelListener: () -> Unit = ::ignoreCancel
        private var closeListener: () -> Unit = ::ignoreClose
        private var dismissListener: () -> Unit = ::ignoreDismiss
        private var selectListener: (Int, ActionSheetItem) -> Unit = ::ignoreSelect
        private var selectLongListener: (Int, ActionSheetItem) -> Unit = ::ignoreSelectLong

        private var buttonText: String? = null
        private var titleText: String? = null

        // Defaults to visible, but the dialog shows the divider only when a title is also present.
        private var isDividerVisible: Boolean = true

        private var customView: View? = null

        //region Toggle support

        fun divider(visible: Boolean) =
            apply { isDividerVisible = visible }

        //endregion

        //region Setters

        fun items(items: List<ActionSheetItem>) =
            apply { this.items.addAll(items) }

        fun customView(view: View) =
            apply { customView = view }

        fun setCancelListener(listener: () -> Unit) =
            apply { cancelListener = listener }

        fun setCloseListener(listener: () -> Unit) =
            apply { closeListener = listener }

        fun setDismissListener(listener: () -> Unit) =
            apply { dismissListener = listener }

        fun setSelectListener(listener: (Int, ActionSheetItem) -> Unit) =
            apply { selectListener = listener }

        fun setSelectLongListener(listener: (Int, ActionSheetItem) -> Unit) =
            apply { selectLongListener = listener }

        // Resource setters

        fun title(@StringRes id: Int) =
            title(context.resources.getString(id))

        // Looks up the string at once and passes it to the String overload, which enforces the
        // same rules.
        fun button(@StringRes id: Int) =
            button(context.resources.getString(id))

        // String setters

        fun title(text: String?) =
            apply { titleText = text }

        // Takes a non-null String, unlike title. Blankness is checked only in build.
        fun button(text: String) =
            apply { buttonText = text }

        //endregion

        fun build(): ActionSheetComponent {
            // Throws IllegalArgumentException when button() was never called or got blank text
            // such as "  ".
            require(!buttonText.isNullOrBlank()) { "Button text is null or blank" }
            // A blank title becomes null here, which later hides both the title and the divider.
            return ActionSheetComponentImpl(
                context = context,
                isDividerVisible = isDividerVisible,
                items = items,
                titleText = titleText?.takeUnless(String::isBlank),
                buttonText = buttonText!!,
                customView = customView,
                cancelListener = cancelListener,
                closeListener = closeListener,
                dismissListener = dismissListener,
                selectListener = selectListener,
                selectLongListener = selectLongListener
            )
        }

        // No-op defaults referenced by the listener fields above.
        private fun ignoreCancel() { }

        private fun ignoreClose() { }

        private fun ignoreDismiss() { }

        private fun ignoreSelect(index: Int, item: ActionSheetItem) { }

        private fun ignoreSelectLong(index: Int, item: ActionSheetItem) { }

    }

}
