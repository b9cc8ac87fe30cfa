/*
 * Logout action as an invoke operator, so an instance is called like a function.
 */
package com.selmetec.youla.presentation.interfaces

interface YLogout {

	operator fun invoke()
}
