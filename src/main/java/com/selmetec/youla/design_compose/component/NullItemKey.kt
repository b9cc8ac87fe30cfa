/*
 * Function object that returns null for any item, including null.
 */
package com.selmetec.youla.design_compose.component

object NullItemKey : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? = null
}
