/*
 * Shows a bottom sheet that lists ChooserItem entries, each drawn with an icon resolved through
 * the given PackageManager and a text label. show turns the items into BottomAction rows, hands
 * them to the adapter, attaches the click listener and opens the sheet. The nested adapter differs
 * from its base only in inflating item_email_bottom_action for each row.
 */
package com.selmetec.youla.activities.email

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.views.bottomsheet.ActionClickListener
import com.selmetec.youla.views.bottomsheet.ActionsAdapter
import com.selmetec.youla.views.bottomsheet.ActionsBottomSheet
import com.selmetec.youla.views.bottomsheet.ActionsVH
import com.selmetec.youla.views.bottomsheet.BottomAction

class ChooserItemBottomSheet(
    context: Context,
    override val clickListener: ActionClickListener<ChooserItem>,
    private val packageManager: PackageManager
) : ActionsBottomSheet<ChooserItem>(context) {

    override fun getActionAdapter(): ActionsAdapter<ChooserItem> = ChooserItemAdapter(clickListener)

    /**
     * The title is set on every call, and the row list is rebuilt in the same order as items, so
     * an empty list opens the sheet with a title and no rows.
     */
    fun show(items: List<ChooserItem>) {
        title.setText(R.string.email_check_mail)
        val actionList = mutableListOf<BottomAction<ChooserItem>>()
        items.forEach { item ->
            actionList.add(BottomAction(item, item.getDrawable(packageManager), item.getText()))
        }
        adapter.setActions(actionList)
        // The listener is set again right before showing, so row taps reach the listener given to
        // this sheet's constructor.
        adapter.clickListener = clickListener
        show()
    }


    /**
     * Each view holder is inflated with the parent's context and attachToRoot false, which leaves
     * adding the row to the RecyclerView.
     */
    class ChooserItemAdapter<T : Any> constructor(clickListener: ActionClickListener<T>) : ActionsAdapter<T>(clickListener) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsVH<T> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_email_bottom_action, parent, false)
            return ActionsVH(view)
        }
    }
}
