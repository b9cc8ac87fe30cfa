/*
 * Label placement for an ad: pixel margins default to zero and the corner radius to null.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import androidx.annotation.Dimension
import androidx.annotation.Px

data class LabelConfig(
    @Px val marginEnd: Int = 0,
    @Px val marginTop: Int = 0,
    @Dimension val cornersRadius: Int? = null
)
