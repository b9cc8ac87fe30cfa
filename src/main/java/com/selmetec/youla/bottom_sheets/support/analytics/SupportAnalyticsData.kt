/*
 * Carries the fields for one support analytics event. Only category is required, and every other
 * field defaults to null, so callers fill in just what applies.
 */
package com.selmetec.youla.bottom_sheets.support.analytics

import com.selmetec.youla.analitycs.Source

data class SupportAnalyticsData(val category: String,
                                val subCategory: String? = null,
                                val productId: String? = null,
                                val chatId: String? = null,
                                val source: Source? = null,
                                val profileId: String? = null,
                                val service: String? = null)
