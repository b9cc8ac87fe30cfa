/*
 * Holds only the Apollo ObjectType descriptor for BlockEditPortfolioAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockEditPortfolioAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockEditPortfolioAction").build()
  }
}
