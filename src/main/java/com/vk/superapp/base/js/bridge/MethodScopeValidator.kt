package com.vk.superapp.base.js.bridge

/**
 * Base class that is responsible for method scope validation
 *
 *  @property presenter - instance of [VkUiPresenter] which is checked for internal or not
 */
abstract class MethodScopeValidator(protected var presenter: VkUiPresenter?) {

    /**
     * Returns false when presenter is null or not internal.
     */
    fun allowedInternalMethod() = presenter?.isInternal == true
}
