/*
 * Input holding a required, non-null id string with no default.
 */
package com.selmetec.youla.type

public data class CloseInfoblockInput(
  public val id: String
)
