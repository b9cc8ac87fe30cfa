/*
 * Declares the shared NO_META_ID integer constant, set to -2, in this package.
 */
package com.selmetec.youla.models

const val NO_META_ID: Int = -2
