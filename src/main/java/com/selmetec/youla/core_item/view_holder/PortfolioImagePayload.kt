/*
 * Carries an upload progress change and an optional replacement image; the id defaults to 336,
 * which the photo tile handler listens for.
 */
package com.selmetec.youla.core_item.view_holder

import com.selmetec.youla.core_item.payload.Progress
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Payload

data class PortfolioImagePayload(
        val newFeatureImage: FeatureImage?,
        val progress: Progress,
        override val id: Int = 336
) : Payload
