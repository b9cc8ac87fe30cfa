/*
 * Holds one crossposting group's data; only id and title are non-null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class VkCrosspostingGroup(
  val id: Int,
  val title: String,
  val image: String?,
  val description: String?,
  val isClosed: Boolean?,
  val isUserPage: Boolean?
) : Fragment.Data
