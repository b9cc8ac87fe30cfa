/*
 * Pairs an offset with a limit and applies no checks on sign or size.
 */
package com.selmetec.youla.type

data class WalletRange(
  val offset: Int,
  val limit: Int
)
