/*
 * Turns a banner item from the feed query into a service-request info block for the feed adapter.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.features.feed.presentation.adapter.ServiceRequestInfoBlockAdapterItem

/**
 * The item id is the banner's offsetItem converted to a string. All text and image fields are
 * copied unchanged from the banner.
 */
internal fun FeedQuery.OnBannerItem.map() = ServiceRequestInfoBlockAdapterItem(
    id = this.offsetItem.toString(),
    title = this.banner.title,
    description = this.banner.description,
    imageUrl = this.banner.imageURL,
    buttonText = this.banner.buttonTitle
)
