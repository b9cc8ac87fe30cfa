/*
 * Declares a top-level integer constant, SIDE_MARGIN_DEFAULT, equal to -1.
 */
package com.selmetec.youla.interfaces.ui

const val SIDE_MARGIN_DEFAULT =  -1
