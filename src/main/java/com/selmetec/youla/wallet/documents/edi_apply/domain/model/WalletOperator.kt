/*
 * Operator entry with an id and a title, parcelable so that lists of it can travel inside the form
 * state.
 */
package com.selmetec.youla.wallet.documents.edi_apply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletOperator(
        val id: String,
        val title: String,
) : Parcelable
