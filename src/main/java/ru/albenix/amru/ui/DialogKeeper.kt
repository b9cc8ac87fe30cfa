/*
 * A contract for holding dialog fragments, finding one by class, and releasing it.
 */
package ru.albenix.amru.ui

import androidx.fragment.app.DialogFragment

interface DialogKeeper {
    fun keepDialog(dialog: DialogFragment)
    fun <T : DialogFragment> getDialog(dialog: Class<T>): T?
    fun releaseDialog(dialog: DialogFragment)
}
