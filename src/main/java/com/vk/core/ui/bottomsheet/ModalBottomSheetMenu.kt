/*
 * Builds and shows a bottom-sheet menu whose rows come from a subclass's createActionList and
 * whose row clicks reach its onAction. createMenu makes the adapter through createAdapter and
 * fills it through invalidate. It then shows the sheet through ModalBottomSheet.Builder and keeps
 * both the adapter and the shown sheet in fields. A row click goes through performAction, which
 * sends the action at once or, when sendActionAfterDismissAnimation is true, only after the
 * delayed dismissMenu. The dismiss listener clears the sheet field, so isVisible and dismissMenu
 * treat the sheet as gone.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.extensions.doOnEachLayout
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.ext.view
import com.vk.core.ui.adapter.Binder
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.view.components.context.menu.adapter.ViewsArray
import com.vk.core.view.components.R as ComponentsR

abstract class ModalBottomSheetMenu(
    open val tracker: BaseModalDialogFragment.TrackingEventDelegate? = null
) {

    /**
     * Holds the sheet returned by show in createMenu. It is null before the first show and again
     * after dismissMenu or the dismiss listener runs.
     */
    private var bottomSheet: ModalBottomSheet? = null

    /**
     * When false, onAction runs on click and the sheet closes afterwards; when true, onAction runs
     * only after dismissMenu.
     */
    protected open val sendActionAfterDismissAnimation: Boolean = false

    open fun performOnboarding(view: View) = Unit
    open fun onShow() = Unit
    protected open fun onDismiss() = Unit

    protected open fun decorateBottomSheet(builder: ModalBottomSheet.Builder): Unit = Unit

    abstract fun createActionList(): List<MenuBottomSheetAction>

    abstract fun onAction(context: Context, item: MenuBottomSheetAction)

    open fun createMenu(
        context: Context,
        tag: String,
        @ColorInt iconColor: Int = context.resolveColor(R.attr.vk_ui_action_sheet_text),
        @ColorInt textColor: Int = context.resolveColor(R.attr.vk_ui_text_primary),
        themeId: Int = 0
    ): ModalBottomSheet {
        val adapter = createAdapter(
            context,
            { view, item -> performAction(view, item, context) },
            ::performOnboarding,
            iconColor,
            textColor
        )
        // The adapter must be stored before invalidate, because invalidate only fills the stored
        // adapter; invalidate does nothing while no menu has been created.
        this.adapter = adapter
        invalidate()
        val builder = ModalBottomSheet.Builder(context, tracker)
            .setOnDismissListener {
                // Clearing the field here also covers dismissals not started by dismissMenu, so
                // isVisible then returns false.
                bottomSheet = null
                onDismiss()
            }
        // A themeId of 0 leaves the builder's own theme in place.
        if (themeId != 0) {
            builder.setThemeId(themeId)
        }
        val menuBuilder = builder.setAdapter(adapter, true)
            .setOnShowListener(
                object : ModalDialogInterface.OnShowListener {
                    override fun onShow(bottomSheet: ModalBottomSheet) {
                        this@ModalBottomSheetMenu.onShow()
                    }
                }
            )
        decorateBottomSheet(menuBuilder)

        // The sheet is stored only after show returns.
        val bottomSheet = menuBuilder.show(tag)
        this.bottomSheet = bottomSheet
        return bottomSheet
    }

    private fun performAction(view: View, item: MenuBottomSheetAction, context: Context) {
        // The delayed dismissal below is posted in both cases, so the sheet closes whichever
        // timing is chosen.
        if (!sendActionAfterDismissAnimation) {
            onAction(view.context, item)
        }
        // The menu is dismissed after the short animation time; the action is sent then if requested
        view.postDelayed(
            { dismissAndSendAction(view, item) },
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        )
    }

    private fun dismissAndSendAction(view: View, item: MenuBottomSheetAction) {
        dismissMenu()
        if (sendActionAfterDismissAnimation) {
            onAction(view.context, item)
        }
    }

    private var adapter: ModalAdapter<MenuBottomSheetAction>? = null

    /**
     * Replaces all rows with a fresh createActionList, so subclasses call this after their action
     * state changes while the menu is open.
     */
    protected fun invalidate() {
        adapter?.setItems(createActionList())
    }

    /**
     * Dismissing twice is harmless here, because the field is null after the first call.
     */
    fun dismissMenu() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    fun isVisible(): Boolean {
        val fragment = bottomSheet
        return fragment != null && fragment.isVisible
    }

    companion object {
        /**
         * The default menu path passes performAction as onAction and performOnboarding as
         * onOnboarding. The caller may pass null for onOnboarding, and then no onboarding runs.
         */
        fun createAdapter(
            context: Context,
            onAction: (View, MenuBottomSheetAction) -> Unit,
            onOnboarding: ((View) -> Unit)? = null,
            @ColorInt iconColor: Int,
            @ColorInt textColor: Int
        ): ModalAdapter<MenuBottomSheetAction> {
            val accentColor = context.resolveColor(R.attr.vk_ui_background_negative)
            val builder = ModalAdapter.Builder<MenuBottomSheetAction>()
                .layout(ComponentsR.layout.ds_internal_actions_popup_item, LayoutInflater.from(context))
                .binder(
                    object : Binder<MenuBottomSheetAction>() {
                        override fun onBind(referrer: ViewsArray, item: MenuBottomSheetAction, position: Int) {
                            referrer.getView<TextView>(ComponentsR.id.action_text).apply {
                                text = item.getName(context)
                                // The text takes the accent only for a highlighted item without an
                                // icon. For example, iconResId 0 with isHighlighted gives
                                // accentColor. A nonzero iconResId with isHighlighted keeps
                                // textColor, and only the icon is tinted with the accent.
                                val color =
                                    if (item.iconResId == 0 && item.isHighlighted)
                                        accentColor
                                    else textColor
                                setTextColor(color)
                            }
                            referrer.getView<ImageView>(ComponentsR.id.action_icon).apply {
                                setImageResource(item.iconResId)
                                if (item.isHighlighted) {
                                    setColorFilter(accentColor)
                                } else {
                                    setColorFilter(iconColor)
                                }
                                // Visibility is set on every bind, so a recycled row never keeps
                                // the hidden or shown state of its previous item.
                                if (item.shouldHideActionIcon) {
                                    setGone()
                                } else {
                                    setVisible()
                                }
                                if (item.isShowOnboarding) {
                                    doOnEachLayout {
                                        onOnboarding?.invoke(this)
                                    }
                                }
                            }
                        }

                        // Sets the starting state of a new row: text in textColor, icon shown and
                        // check icon hidden. onBind later looks these views up by id.
                        override fun onCreate(itemView: View): ViewsArray {
                            val textView =
                                itemView.view<TextView>(ComponentsR.id.action_text).apply { setTextColor(textColor) }
                            val icon = itemView.view<ImageView>(ComponentsR.id.action_icon).apply { setVisible() }
                            val checkImageView = itemView.view<View>(ComponentsR.id.action_check_icon).apply { setGone() }

                            return ViewsArray().apply {
                                addViews(*arrayOf(textView, icon, checkImageView))
                            }
                        }
                    }
                )
                .clickListener(
                    object : ModalAdapter.ClickListener<MenuBottomSheetAction> {
                        override fun onClick(view: View, item: MenuBottomSheetAction, position: Int) {
                            onAction.invoke(view, item)
                        }
                    }
                )
            return builder.build()
        }

    }
}
