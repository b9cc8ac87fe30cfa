/*
 * Holds the list cache size, the argument key for edit mode, and a factory that creates the
 * fragment with an edit-mode flag in its arguments, which are later passed on to the view model.
 */
@file:JvmName("WalletPaperDocumentsByMailFragmentKt")

package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment

import android.os.Bundle

const val INPUT_FIELDS_COUNT = 10

const val PARAM_IS_EDIT_MODE = "is_edit_mode"

fun createWalletPaperDocumentsByMailFragment(isEditMode: Boolean): WalletPaperDocumentsByMailFragment {
    return WalletPaperDocumentsByMailFragment().apply {
        arguments = Bundle().apply {
            putBoolean(PARAM_IS_EDIT_MODE, isEditMode)
        }
    }
}
