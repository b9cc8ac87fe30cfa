/*
 * Apollo descriptor of the GraphQL interface ActiveSellerBenefitInterface, used to match typed
 * fragments.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class ActiveSellerBenefitInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ActiveSellerBenefitInterface").build()
  }
}
