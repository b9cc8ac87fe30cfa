/*
 * Maps the server separator enum to the domain separator; any value other than LINE or NO,
 * including values the server adds later, becomes Unknown instead of failing.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.type.SectionBlockSeparator

internal fun SectionBlockSeparator.toSeparator() = when (this) {
    SectionBlockSeparator.LINE -> ProductSection.Separator.Line
    SectionBlockSeparator.NO -> ProductSection.Separator.No
    else -> ProductSection.Separator.Unknown
}
