/*
 * Sets up a DividerItemDecoration for the chats list with the ui_divider colour and an 88 dp start
 * inset, and marks rows backed by PermissionRequestViewHolder as not applicable.
 */
package com.selmetec.youla.messenger.ui.chats

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.messenger.ui.chats.adapter.PermissionRequestViewHolder

internal class ChatsDividerItemDecoration(context: Context) :
    DividerItemDecoration(
        dividerColor = context.resources.getColor(context, R.color.ui_divider),
        startPadding = 88.dpToPx
    ) {

    /**
     * Each child's holder is looked up from its view, so every row except the permission-request
     * one counts as applicable.
     */
    override fun isApplicable(child: View, parent: RecyclerView): Boolean {
        return parent.getChildViewHolder(child) !is PermissionRequestViewHolder
    }

}
