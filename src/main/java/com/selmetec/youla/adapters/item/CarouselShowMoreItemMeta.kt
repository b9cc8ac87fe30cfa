/*
 * Empty meta type that gives CarouselShowMoreItem its meta value.
 */
package com.selmetec.youla.adapters.item

import com.selmetec.youla.models.list.AdapterItemMeta

class CarouselShowMoreItemMeta : AdapterItemMeta
