/*
 * A shared, stateless function object that returns its argument unchanged, null included.
 */
package com.vk.auth.ui.fastlogin

internal object IdentityTransform : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
