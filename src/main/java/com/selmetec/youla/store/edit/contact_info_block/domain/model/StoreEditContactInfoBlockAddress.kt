/*
 * Holds one editable store address: id, name, description, optional location, two phones, and
 * per-field errors and warnings keyed by name. Every property has a default, and @Parcelize
 * generates the Parcelable code.
 */
package com.selmetec.youla.store.edit.contact_info_block.domain.model

import android.os.Parcelable
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEditContactInfoBlockAddress(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val location: ExtendedLocation? = null,
    val phone: String = "",
    val otherPhone: String = "",
    val errors: Map<String, FieldError> = emptyMap(),
    val warnings: Map<String, FieldWarningEntity> = emptyMap(),
    val isNewAddress: Boolean = false
): Parcelable
