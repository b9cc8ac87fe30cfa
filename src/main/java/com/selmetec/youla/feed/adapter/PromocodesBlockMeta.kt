/*
 * Empty metadata type attached to promocodes block adapter items.
 */
package com.selmetec.youla.feed.adapter

import com.selmetec.youla.models.list.AdapterItemMeta

class PromocodesBlockMeta : AdapterItemMeta
