/*
 * Step that removes count screens from the top of the stack.
 */
package com.selmetec.youla.navigation.fm

data class Pop(val count: Int) : StackAction
