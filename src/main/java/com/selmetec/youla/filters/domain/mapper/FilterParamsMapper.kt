/*
 * Declares the string keys for the four sort modes a filter can request.
 */
package com.selmetec.youla.filters.domain.mapper

const val FILTER_SORT_PARAM_DEFAULT = "default"

const val FILTER_SORT_PARAM_NEW = "date_published"

const val FILTER_SORT_PARAM_DISTANCE = "distance"

const val FILTER_SORT_PARAM_PRICE = "price"
