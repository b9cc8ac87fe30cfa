/*
 * Marker meta for the show-more item, with no data of its own.
 */
package com.selmetec.youla.presentation.adapters.carousel

import com.selmetec.youla.presentation.model.AdapterItemMeta

internal class CarouselShowMoreItemMeta : AdapterItemMeta
