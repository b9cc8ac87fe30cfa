/*
 * Builds a one-button alert dialog from a BonusDataItem carried in the fragment arguments.
 * getInstance stores the item under KEY_DATA and onCreateDialog reads it back. The fragment must
 * therefore be created through getInstance, or requireArguments throws when the dialog is built.
 */
package com.selmetec.youla.bonuses.dialog

const val DAILY_BONUS_FRAGMENT_NAME = "bonus_fragment"

/**
 * The daily bonus popup: the bonus title and message from the server, closed with one button.
 */
class BonusDialogFragment : androidx.fragment.app.DialogFragment() {

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        // The typed lookup returns null if the key is missing or holds another type; title and
        // message are then null, and the dialog shows with neither.
        val data = androidx.core.os.BundleCompat.getParcelable(
            requireArguments(),
            KEY_DATA,
            com.selmetec.youla.presentation.model.YAdapterItem.BonusDataItem::class.java
        )
        return androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(data?.message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val KEY_DATA = "bonus_data"

        fun getInstance(data: com.selmetec.youla.presentation.model.YAdapterItem.BonusDataItem) =
            BonusDialogFragment().apply {
                arguments = android.os.Bundle().apply { putParcelable(KEY_DATA, data) }
            }
    }
}
