/*
 * Maps an auto-renewal DTO to AutoRenewalBlock; a null DTO gives null.
 */
@file:JvmName("AutoRenewalBlockKt")

package com.selmetec.youla.presentation.model

import com.selmetec.youla.models.dto.AutoRenewalDto

fun AutoRenewalDto?.toAutoRenewalBlock(iconUrl: String) = this?.let {
	AutoRenewalBlock(
		it.isVisible,
		it.isEnabled,
		it.texts.title,
		it.texts.titlePopup,
		it.texts.descriptionPopup,
		iconUrl
	)
}
