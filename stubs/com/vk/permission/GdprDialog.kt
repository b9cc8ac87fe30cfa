// Stand-in for the maker's permission library type com.vk.permission.GdprDialog: a shown permission rationale dialog that can be dismissed.
package com.vk.permission

import android.app.FragmentManager

interface GdprDialog {
    fun dismiss()

    /** Shows the dialog unless the manager's state is already saved. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?)
}
