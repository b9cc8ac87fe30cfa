/*
 * Declares the GraphQL union CvActionResult, which the server resolves to one of the four types
 * listed.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

public class CvActionResult {
  public companion object {
    public val type: UnionType = UnionType("CvActionResult", CvActionSuccess.type,
        CvActionValidationError.type, CvActionForbiddenError.type, CvActionFailedError.type)
  }
}
