/*
 * Listener types that receive an item's position, unique id and meta info, either on a click or
 * when its image fails to load.
 */
package com.selmetec.youla.design.component.image_field

import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo

typealias ImageFieldItemClickListener = (position: Int, uniqueId: String, metaInfo: ImageFieldClickMetaInfo) -> Unit

typealias ImageFieldErrorLoadListener = (
	position: Int,
	uniqueId: String,
	metaInfo: ImageFieldClickMetaInfo
) -> Unit
