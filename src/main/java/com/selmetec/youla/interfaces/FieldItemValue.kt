/*
 * Declares a top-level integer constant, NO_ID, equal to -1.
 */
package com.selmetec.youla.interfaces

const val NO_ID= -1
