/*
 * Declares three string constants used as keys to tell mapper types apart.
 */
package com.selmetec.youla.filters.domain.mapper

const val MAIN_FILTER_MAPPER_TYPE = "main_filter_mapper_type"
const val STORE_FILTER_MAPPER_TYPE = "store_filter_mapper_type"
const val STORE_EDIT_BLOCK_PRODUCT_LIST_MAPPER_TYPE = "store_edit_block_product_list_mapper_type"
