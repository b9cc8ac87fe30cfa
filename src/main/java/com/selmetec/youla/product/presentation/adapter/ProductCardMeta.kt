/*
 * Marker type placing product card metadata under the general adapter item metadata.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItemMeta

interface ProductCardMeta : AdapterItemMeta
