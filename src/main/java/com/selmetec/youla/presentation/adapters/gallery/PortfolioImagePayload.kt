/*
 * Payload with an optional new feature image and its progress; id defaults to 336.
 */
package com.selmetec.youla.presentation.adapters.gallery

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.adapters.Payload

data class PortfolioImagePayload(
    val newFeatureImage: FeatureImage?,
    val progress: Progress,
    override val id: Int = 336
) : Payload
