/*
 * Single-method contract; handleBack returns a Boolean whose meaning implementers define.
 */
package com.selmetec.youla.presentation.view_model

interface YBackHandler {
	fun handleBack(): Boolean
}
