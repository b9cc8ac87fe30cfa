/*
 * Click metadata for the shared image field component, carrying only an id string.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo

data class StoreImageFieldClickMetaInfo(
    val id: String
) : ImageFieldClickMetaInfo
