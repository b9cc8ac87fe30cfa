/*
 * Launch arguments for the create-or-edit screen: the keys for returning created or deleted items,
 * and the existing item's values with an edit flag when editing.
 */
package com.selmetec.youla.autoanswers.ui.createscreen

import android.os.Parcelable
import com.selmetec.youla.autoanswers.domain.AutoAnswerItemValues
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateAutoAnswerParcelable(
    val requestKey: String,
    val resultKeyForCreate: String,
    val resultKeyForDelete: String,
    val itemValues: AutoAnswerItemValues? = null,
    val isEdit: Boolean = false,
) : Parcelable
