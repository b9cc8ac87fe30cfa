/*
 * Immutable payload holding the fields that both support analytics events read. Only category is
 * required, and every other field defaults to null.
 */
package com.selmetec.youla.support.impl.internal.domain

import com.selmetec.youla.analitycs.api.model.Source

data class SupportAnalyticsData(

    val category: String,

    val subCategory: String? = null,

    val productId: String? = null,

    val chatId: String? = null,

    val source: Source? = null,

    val profileId: String? = null,

    val service: String? = null

)
