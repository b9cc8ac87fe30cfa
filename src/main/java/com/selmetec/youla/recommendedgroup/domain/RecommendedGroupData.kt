/*
 * Domain model of a recommended group shown for a product, with a subscription flag.
 */
package com.selmetec.youla.recommendedgroup.domain

data class RecommendedGroupData (
        val id: String,
        val title: String,
        val description: String,
        val image: String?,
        val isSubscribed: Boolean
)
