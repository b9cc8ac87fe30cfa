package com.selmetec.youla.product.island.domain.exception

/**
 * The product page needs a newer version of the app; the server's title and description are shown
 * in the error dummy with an update button.
 */
class IslandProductNeedUpdateAppException(
    val title: String,
    val description: String
) : Exception(description)
