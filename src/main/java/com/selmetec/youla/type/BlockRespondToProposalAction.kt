/*
 * Holds only the Apollo ObjectType descriptor for BlockRespondToProposalAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockRespondToProposalAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockRespondToProposalAction").build()
  }
}
