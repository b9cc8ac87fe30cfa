/*
 * Lets a presenter's phone-selection handler be passed wherever a (String) -> Unit callback is
 * expected, with the one-argument signature recorded for the base reference class.
 */
package com.vk.auth.ui.fastlogin

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to VkFastLoginPresenter.onPhoneSelected bound to a presenter instance
internal class PhoneSelectedFunction(presenter: VkFastLoginPresenter) : FunctionReferenceImpl(1, presenter, VkFastLoginPresenter::class.java, "onPhoneSelected", "onPhoneSelected(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(phone: String) = (receiver as VkFastLoginPresenter).onPhoneSelected(phone)
}
