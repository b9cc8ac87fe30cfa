/*
 * Creates the fragment and stores the edit-mode flag in its arguments, where the fragment passes
 * it on to the view model.
 */
@file:JvmName("WalletPaperDocumentsByMailFragmentKt")

package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment

import android.os.Bundle

const val PARAM_IS_EDIT_MODE = "is_edit_mode"

fun createWalletPaperDocumentsByMailFragment(isEditMode: Boolean): WalletPaperDocumentsByMailFragment {
    val fragment = WalletPaperDocumentsByMailFragment()
    val bundle = Bundle()
    bundle.putBoolean(PARAM_IS_EDIT_MODE, isEditMode)
    fragment.arguments = bundle
    return fragment
}
