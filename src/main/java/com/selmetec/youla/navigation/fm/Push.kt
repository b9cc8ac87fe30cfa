/*
 * Step that adds the screens, in order, on top of the stack.
 */
package com.selmetec.youla.navigation.fm

import com.selmetec.youla.navigation.screen.Screen

data class Push(val screens: List<Screen>) : StackAction
