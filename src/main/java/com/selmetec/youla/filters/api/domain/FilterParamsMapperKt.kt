/*
 * Sort parameter values, one for each sort choice: default, distance, price and newest.
 */
package com.selmetec.youla.filters.api.domain

const val FILTER_SORT_PARAM_DEFAULT = "default"
const val FILTER_SORT_PARAM_DISTANCE = "distance"
const val FILTER_SORT_PARAM_PRICE = "price"
const val FILTER_SORT_PARAM_NEW = "date_published"
