/*
 * Carousel store block holding a title, a list destination and its products, converted for editing
 * by toStoreEditCarouselBlock.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination

/**
 * Errors and warnings may be null; the edit mapping treats null as empty.
 */
data class StoreBlockCarouselEntity(
        override val id: String,
        override val type: String,
        override val previewTitle: String?,
        override val previewDescription: String?,
        override val actions: List<StoreActionEntity>,
        override val errors: List<FieldError>?,
        override val warnings: List<FieldWarningEntity>?,
        val title: String,
        val listType: CarouselBlockDestination,
        val products: List<StoreBlockProductEntity>
) : StoreBlock
