/*
 * Converts the warning attached to each kind of store block into a single FieldWarningEntity.
 * Every block fragment's Warning wraps the same StoreBlockWarning. Each overload therefore just
 * unwraps it and delegates to one private converter, and supporting a new block kind needs only
 * one more overload.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.fragment.StoreBlockGalleryText
import com.selmetec.youla.fragment.StoreBlockProductList
import com.selmetec.youla.fragment.StoreBlockSingleProduct
import com.selmetec.youla.fragment.StoreBlockText
import com.selmetec.youla.fragment.StoreBlockUnknown
import com.selmetec.youla.fragment.StoreBlockWarning
import com.selmetec.youla.store.domain.models.FieldWarningEntity

import javax.inject.Inject

class StoreBlockWarningToStoreFieldWarningEntityMapper @Inject constructor() {
    /**
     * Copies the field id, field slug and both texts one to one, with no defaulting or checks. The
     * entity therefore mirrors the fragment exactly.
     */
    private fun toFieldWarningEntity(storeBlockWarning: StoreBlockWarning): FieldWarningEntity {
        return FieldWarningEntity(
            fieldId = storeBlockWarning.fieldID,
            fieldSlug = storeBlockWarning.field,
            descriptionText = storeBlockWarning.descriptionText,
            correctionText = storeBlockWarning.correctionText
        )
    }

    /**
     * Overloads are chosen at compile time from the static type of the argument. Callers must
     * therefore hold the concrete block's Warning type, not a common supertype.
     */
    fun map(from: StoreBlockContacts.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }

    fun map(from: StoreBlockText.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }

    fun map(from: StoreBlockProductList.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }

    fun map(from: StoreBlockSingleProduct.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }

    fun map(from: StoreBlockUnknown.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }

    fun map(from: StoreBlockGalleryText.Warning): FieldWarningEntity {
        return toFieldWarningEntity(from.storeBlockWarning)
    }
}
