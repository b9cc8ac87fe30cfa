/*
 * Horizontal gap in pixels between the leading text view and the advertising badge.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt

import com.selmetec.youla.base.utils.ktx.dpToPx

internal val defaultMarginPx = 4.dpToPx
