package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Warnings on edit store page
 */
data class StoreEditPageWarning(
  val descriptionText: String
) : Fragment.Data
