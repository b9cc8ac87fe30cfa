/*
 * Carries the launch inputs for CreateProductActivityResultContract; only sourceScreen must be
 * passed, and it may be null.
 */
package com.selmetec.youla.activities.product

import com.selmetec.youla.analitycs.AuthType
import com.selmetec.youla.models.analytics.SourceScreen

class CreateProductInputData(
        val sourceScreen: SourceScreen?,
        val authType: AuthType? = null,
        val selectedTopCategoryId: String? = null
)
