/*
 * Eight dp converted to pixels, used as the corner size for the edge rows in settings.
 */
package com.selmetec.youla.portfolio.presentation.mapper

import com.selmetec.youla.base.utils.ktx.dpToPxF

internal val SPACING = 8.dpToPxF
