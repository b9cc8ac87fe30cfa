/*
 * Holds a matched route's destination and the specificity score used to rank it.
 */
package com.selmetec.youla.base.action.impl.applink

data class MatchResult(
    val destination: AppLinkActionParams.Destination,
    val score: Int
)
