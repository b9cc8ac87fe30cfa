/*
 * Holds the "recommendation" constant used to match a carousel type value.
 */
package com.selmetec.youla.models.entity

const val carouselTypeRecommendation = "recommendation"
