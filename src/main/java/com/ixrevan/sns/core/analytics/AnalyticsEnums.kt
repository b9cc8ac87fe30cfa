/*
 * Boolean values written as strings, for use in text-valued payloads.
 */
package com.ixrevan.sns.core.analytics

internal const val TRUE = "true"
internal const val FALSE = "false"
