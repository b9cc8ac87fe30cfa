/*
 * A stateless predicate object that keeps only non-null items when used as a filter.
 */
package com.vk.auth.ui.fastlogin

internal object NonNullFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item != null
}
