/*
 * Shared zero-argument function object whose invoke just returns Unit.
 */
package com.selmetec.youla.design_compose.component

internal object EmptyAction2 : () -> Unit {
	override fun invoke() = Unit
}
