/*
 * Action carrying a stack index as a plain Int, which is not checked against any range here.
 */
package com.selmetec.youla.navigation

class SelectStack(
    val stackIndex: Int,
) : NavigationAction
