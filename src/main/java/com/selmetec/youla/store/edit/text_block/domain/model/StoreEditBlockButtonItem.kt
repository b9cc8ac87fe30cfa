/*
 * Parcelable id and title of a button's target: the title fills the link row, and the id is sent
 * as the target.
 */
package com.selmetec.youla.store.edit.text_block.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEditBlockButtonItem(
    val id: String,
    val title: String
) : Parcelable
