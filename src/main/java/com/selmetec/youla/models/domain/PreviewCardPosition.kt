/*
 * Holds six Int margins, top and end, for a preview card's wrapper, preview and bold border.
 */
package com.selmetec.youla.models.domain

class PreviewCardPosition(
        val cardWrapperMarginTop: Int,
        val cardWrapperMarginEnd: Int,
        val cardPreviewMarginTop: Int,
        val cardPreviewMarginEnd: Int,
        val cardBorderBoldMarginTop: Int,
        val cardBorderBoldMarginEnd: Int
)
