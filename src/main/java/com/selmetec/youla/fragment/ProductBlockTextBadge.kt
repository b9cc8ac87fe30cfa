/*
 * Fragment data for a text badge: a required style and an optional title.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockBadgeStyle
import com.apollographql.apollo.api.Fragment

data class ProductBlockTextBadge(
  val style: BlockBadgeStyle,
  val title: String?
) : Fragment.Data
