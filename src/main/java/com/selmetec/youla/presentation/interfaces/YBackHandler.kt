/*
 * Contract for back-press handling, giving the caller a Boolean result.
 */
package com.selmetec.youla.presentation.interfaces

interface YBackHandler {

	fun handleBack(): Boolean
}
