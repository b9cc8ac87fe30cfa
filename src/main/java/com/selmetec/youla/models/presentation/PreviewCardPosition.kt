/*
 * Parcelable group of six dimension resource ids giving top and end margins for the card wrapper,
 * the card preview and the bold card border, passed together as one value.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import androidx.annotation.DimenRes
import kotlinx.parcelize.Parcelize

/**
 * Fields hold resource ids, not pixel sizes, and must be resolved through resources before use.
 */
@Parcelize
class PreviewCardPosition(
    @DimenRes val cardWrapperMarginTop: Int,
    @DimenRes val cardWrapperMarginEnd: Int,
    @DimenRes val cardPreviewMarginTop: Int,
    @DimenRes val cardPreviewMarginEnd: Int,
    @DimenRes val cardBorderBoldMarginTop: Int,
    @DimenRes val cardBorderBoldMarginEnd: Int
) : Parcelable
