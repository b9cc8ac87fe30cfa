/*
 * Shows a bottom sheet, titled with the check-mail string, that lists ChooserItem choices as rows
 * with an icon and text. show turns each item into a BottomAction, using the drawable that the
 * item gets from the PackageManager. It hands the list to the adapter and then displays the sheet,
 * and taps go to the click listener passed in. The nested adapter only swaps in the email-specific
 * row layout.
 */
package com.selmetec.youla.features.settings.email.presentation

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.design.legacy.actions_bottomsheet.ActionClickListener
import com.selmetec.youla.design.legacy.actions_bottomsheet.ActionsAdapter
import com.selmetec.youla.design.legacy.actions_bottomsheet.ActionsBottomSheet
import com.selmetec.youla.design.legacy.actions_bottomsheet.ActionsVH
import com.selmetec.youla.design.legacy.actions_bottomsheet.BottomAction

class ChooserItemBottomSheet(
    context: Context,
    override val clickListener: ActionClickListener<ChooserItem>,
    private val packageManager: PackageManager
) : ActionsBottomSheet<ChooserItem>(context) {
    override fun getActionAdapter(): ActionsAdapter<ChooserItem> =
        ChooserItemAdapter(clickListener)


    fun show(items: List<ChooserItem>) {
        title.setText(R.string.email_check_mail)

        val mappedItems = items.map { BottomAction(it, it.getDrawable(packageManager), it.text) }
        adapter.setActions(mappedItems)
        // Set again on each show so that taps on the rows reach this sheet's clickListener.
        adapter.clickListener = clickListener
        show()
    }

    class ChooserItemAdapter<T>(
        clickListener: ActionClickListener<T>?
    ) : ActionsAdapter<T>(clickListener) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ActionsVH<T> {
            // attachToRoot is false so that the list attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_email_bottom_action,
                parent,
                false
            )

            return ActionsVH(view)
        }
    }
}
