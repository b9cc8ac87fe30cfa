/*
 * Shows a bottom-sheet menu with two gender options and reports the picked one through a callback.
 * The option list is built once in the constructor, and only the gender passed in as selected is
 * marked with a check icon. show() builds a list adapter whose binder draws each option's name and
 * check icon, then opens the sheet and keeps its handle. A click turns the option id back into a
 * gender, calls the callback and closes the sheet through that stored handle.
 */
package com.vk.auth.entername

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.adapter.Binder
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.api.VkGender

internal class GenderBottomSheetMenu(
    private val context: Context,
    private val onGenderSelected: (VkGender) -> Unit,
    selected: VkGender
) {
    /**
     * Set by show() and cleared on click, so the click handler can close the sheet it belongs to.
     */
    private var bottomSheet: ModalBottomSheet? = null

    private val actions = listOf(
        createAction(VkGender.MALE, selected),
        createAction(VkGender.FEMALE, selected)
    )

    /**
     * Only the option equal to selected gets the check icon. The other gets resource id 0, which
     * onBind passes to setImageResource, so its check view shows no image.
     */
    private fun createAction(gender: VkGender, selected: VkGender): MenuBottomSheetAction {
        return MenuBottomSheetAction(
            id = gender.id,
            iconResId = if (selected == gender) R.drawable.vk_icon_check_circle_on_24 else 0,
            nameResId = if (gender == VkGender.MALE) R.string.vk_auth_sign_up_gender_male else R.string.vk_auth_sign_up_gender_female,
            vkId = gender.id
        )
    }

    fun show() {
        val adapter = ModalAdapter
            .Builder<MenuBottomSheetAction>()
            .layout(R.layout.actions_popup_item, LayoutInflater.from(context))
            .binder(object : Binder<MenuBottomSheetAction>() {
                // Each row hides the generic action icon and shows the check icon view instead, so
                // the selection mark is the only image in the row.
                override fun onCreate(itemView: View): ViewReferrer {
                    val referrer = ViewReferrer()
                    val title = itemView.findViewById<View>(R.id.action_text)
                    val icon = itemView.findViewById<View>(R.id.action_icon)
                    icon.setGone()
                    val checkIcon = itemView.findViewById<ImageView>(R.id.action_check_icon)
                    checkIcon.setVisible()
                    referrer.addViews(title, icon, checkIcon)
                    return referrer
                }

                override fun onBind(referrer: ViewReferrer, item: MenuBottomSheetAction, position: Int) {
                    referrer.getView<TextView>(R.id.action_text).setText(item.nameResId)
                    val imageView = referrer.getView<ImageView>(R.id.action_check_icon)
                    imageView.setImageResource(item.iconResId)
                    imageView.setColorFilter(imageView.context.resolveColor(R.attr.vk_action_sheet_action_foreground))
                }
            })
            .clickListener(object : ModalAdapter.ClickListener<MenuBottomSheetAction> {
                override fun onClick(view: View, item: MenuBottomSheetAction, position: Int) {
                    // The option id is the gender id set in createAction, so fromId maps it back
                    // to the same gender.
                    onGenderSelected(VkGender.fromId(item.id))
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }
            })
            .build()

        adapter.setItems(actions)
        bottomSheet = ModalBottomSheet.Builder(context)
            .setAdapter(adapter)
            .show("choose_gender")
    }

    companion object
}
