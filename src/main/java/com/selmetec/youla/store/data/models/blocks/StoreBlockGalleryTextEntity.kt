/*
 * Carries one gallery-with-text store block: it fills the StoreBlock properties and adds a title,
 * a description, button settings, a gallery position and an image list. As a data class, its
 * equality, copy and toString cover every constructor property.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination

/**
 * validationErrorImages defaults to an empty set, so callers may leave it out. buttonItem may be
 * null, but buttonType must always be given.
 */
data class StoreBlockGalleryTextEntity(
    override val id: String,
    override val type: String,
    override val previewTitle: String?,
    override val previewDescription: String?,
    override val actions: List<StoreActionEntity>,
    override val errors: List<FieldError>?,
    override val warnings: List<FieldWarningEntity>?,
    val validationErrorImages: Set<FieldError> = emptySet(),
    val title: String,
    val description: String,
    val buttonType : StoreBlockDestination,
    val buttonItem : StoreBlockButtonItem?,
    val position: GalleryPosition,
    val images: List<FeatureImage>
) : StoreBlock
