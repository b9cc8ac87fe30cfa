package com.selmetec.youla.product.island.domain.exception

/**
 * The product page could not be loaded; the server's title and description are shown in the
 * error dummy with a retry button.
 */
class IslandProductLoadingException(
    val title: String,
    val description: String
) : Exception(description)
