/*
 * Models the editable state of a store's content blocks as a sealed family of five Parcelable data
 * classes, so a block can travel in a Bundle and be matched with when. Each variant carries a
 * string id, string-keyed maps of field errors and warnings, and a hasError flag derived only from
 * errors. Every property is a val with a default, so a blank block needs no arguments and any
 * change means building a new instance, such as with copy.
 */
package com.selmetec.youla.store.domain.models

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.data.models.blocks.GalleryPosition
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import kotlinx.parcelize.Parcelize

sealed class StoreEditBlock : Parcelable {

    @Parcelize
    data class StoreEditTextBlock(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val buttonType: StoreBlockDestination = StoreBlockDestination.NONE,
        val buttonItem: StoreEditBlockButtonItem? = null,
        val errors: Map<String, FieldError> = emptyMap(),
        val warnings: Map<String, FieldWarningEntity> = emptyMap()
    ) : StoreEditBlock() {
        /**
         * True once errors holds any entry; warnings never set it, so errors empty plus one
         * warning gives false.
         */
        val hasError: Boolean
            get() = errors.isNotEmpty()
    }

    @Parcelize
    data class StoreEditSingleProductBlock(
        val id: String = "",
        val productId: String = "",
        val errors: Map<String, FieldError> = emptyMap(),
        val warnings: Map<String, FieldWarningEntity> = emptyMap()
    ) : StoreEditBlock() {
        val hasError: Boolean
            get() = errors.isNotEmpty()
    }

    /**
     * productIds is a Set, so adding an id twice keeps one entry; listType defaults to null rather
     * than a NONE value.
     */
    @Parcelize
    data class StoreEditProductListBlock(
        val id: String = "",
        val name: String = "",
        val listType: CarouselBlockDestination? = null,
        val productIds: Set<String> = emptySet(),
        val errors: Map<String, FieldError> = emptyMap(),
        val warnings: Map<String, FieldWarningEntity> = emptyMap(),
    ) : StoreEditBlock() {
        val hasError: Boolean
            get() = errors.isNotEmpty()
    }

    /**
     * images allows null entries; validationErrorImages and photosProgressMap sit apart from
     * errors and never feed hasError.
     */
    @Parcelize
    data class StoreEditGalleryTextBlock(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val buttonType: StoreBlockDestination = StoreBlockDestination.NONE,
        val buttonItem: StoreEditBlockButtonItem? = null,
        val position: GalleryPosition = GalleryPosition.LEFT,
        val images: List<FeatureImage?> = emptyList(),
        val errors: Map<String, FieldError> = emptyMap(),
        val warnings: Map<String, FieldWarningEntity> = emptyMap(),
        val validationErrorImages: Set<FieldError> = emptySet(),
        val photosProgressMap: Map<String, ProgressInfo> = emptyMap()
    ) : StoreEditBlock() {
        val hasError: Boolean
            get() = errors.isNotEmpty()
    }

    @Parcelize
    data class StoreEditContactInfoBlock(
        val id: String = "",
        val name: String = "",
        val site: String = "",
        val addresses: List<StoreEditContactInfoBlockAddress> = emptyList(),
        val errors: Map<String, FieldError> = emptyMap(),
        val warnings: Map<String, FieldWarningEntity> = emptyMap()
    ) : StoreEditBlock() {
        /**
         * A blank site or empty addresses list leaves this false; only an entry in errors sets it.
         */
        val hasError: Boolean
            get() = errors.isNotEmpty()
    }

}
