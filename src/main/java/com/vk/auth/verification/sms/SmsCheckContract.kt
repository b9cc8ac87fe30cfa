/*
 * Specializes the generic check contract for SMS without adding any members to its view or
 * presenter.
 */
package com.vk.auth.verification.sms

import com.vk.auth.verification.base.CheckContract

interface SmsCheckContract : CheckContract {

    interface SmsCheckView : CheckContract.CheckView

    interface SmsCheckPresenter : CheckContract.CheckPresenter<SmsCheckView>
}
