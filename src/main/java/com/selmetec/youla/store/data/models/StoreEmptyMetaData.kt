package com.selmetec.youla.store.data.models

/**
 * What an empty product list of a store block shows instead: the title and message of the first
 * meta the server sent with the page.
 */
data class StoreEmptyMetaData(
    val title: String,
    val message: String
)
