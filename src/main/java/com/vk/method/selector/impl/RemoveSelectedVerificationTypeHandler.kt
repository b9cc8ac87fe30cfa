/*
 * Passes a selected item to the presenter's removeSelectedVerificationType and returns its Boolean
 * result unchanged.
 */
package com.vk.method.selector.impl

import com.vk.method.selector.api.MethodSelectorItem

internal class RemoveSelectedVerificationTypeHandler(private val presenter: MethodSelectorPresenter) : (MethodSelectorItem) -> Boolean {
    override fun invoke(item: MethodSelectorItem): Boolean {
        return presenter.removeSelectedVerificationType(item)
    }
}
