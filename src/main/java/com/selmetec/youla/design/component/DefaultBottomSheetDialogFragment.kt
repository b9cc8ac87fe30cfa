/*
 * Bottom sheet fragment that builds a DefaultBottomSheetDialog and can remove itself from
 * whichever fragment manager hosts it.
 */
package com.selmetec.youla.design.component

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class DefaultBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * 0 means no theme is given, so onCreateDialog falls back to the dialog's default style unless
     * a subclass overrides this.
     */
    override fun getTheme(): Int {
        return 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return with(requireContext()) {
            when (val fragmentTheme = this@DefaultBottomSheetDialogFragment.theme) {
                0 -> {
                    DefaultBottomSheetDialog(this)
                }
                else -> {
                    DefaultBottomSheetDialog(this, fragmentTheme)
                }
            }
        }
    }

    @SuppressLint("CommitTransaction")
    fun removeItself() {
        // Prefers the parent fragment's child manager; with neither a parent nor an activity,
        // nothing happens. commitAllowingStateLoss lets removal proceed after state has been
        // saved.
        if (parentFragment != null) {
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)
                ?.commitAllowingStateLoss()
        } else if (activity != null) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }
}
