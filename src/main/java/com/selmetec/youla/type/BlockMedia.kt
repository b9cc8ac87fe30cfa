/*
 * Declares the BlockMedia InterfaceType, which the BlockImage descriptor lists as implemented.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class BlockMedia {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("BlockMedia").build()
  }
}
