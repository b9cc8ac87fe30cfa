/*
 * Shared constant -1, named for the case with no drawable.
 */
package com.selmetec.youla.adapters

const val NO_DRAWABLE = -1
