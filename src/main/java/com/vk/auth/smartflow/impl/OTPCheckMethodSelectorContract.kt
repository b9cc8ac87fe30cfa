/*
 * Narrows the generic check method selector contract to OTP checks by binding the presenter to
 * OTPCheckView, without adding any members.
 */
package com.vk.auth.smartflow.impl

import com.vk.auth.smartflow.impl.base.otp.CheckMethodSelectorContract

interface OTPCheckMethodSelectorContract : CheckMethodSelectorContract {

    interface OTPCheckView : CheckMethodSelectorContract.CheckView

    interface OTPCheckPresenter : CheckMethodSelectorContract.CheckPresenter<OTPCheckView>

}
