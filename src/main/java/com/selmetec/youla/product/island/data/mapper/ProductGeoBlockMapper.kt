/*
 * Maps a geo fragment to the domain geo block, copying the address, distance text and coordinates.
 * A null notice becomes empty text, and showExactAddress is passed through orTrue().
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.base.utils.ktx.orTrue
import com.selmetec.youla.fragment.ProductGeo
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductGeo.toGeo() : ProductBlock.Geo {
    return ProductBlock.Geo(
        id = id,
        address = address,
        distanceText = distanceText,
        coordinates = ProductBlock.Geo.LatLng(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        ),
        noticeText = noticeText.orEmpty(),
        showExactAddress = showExactAddress.orTrue()
    )
}
