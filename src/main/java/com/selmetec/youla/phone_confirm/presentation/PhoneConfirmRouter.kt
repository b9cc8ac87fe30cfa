/*
 * Turns route events into actions on the phone confirmation activity. It swaps the phone and code
 * fragments in the content view, returns a confirmed phone as the activity result, or goes back.
 * Each branch first checks that the activity is still alive and otherwise does nothing. A null
 * event or any other event type matches no branch and is ignored.
 */
package com.selmetec.youla.phone_confirm.presentation

import android.content.Intent
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmInitData
import com.selmetec.youla.phone_confirm.presentation.code.createCodeConfirmFragment
import com.selmetec.youla.phone_confirm.presentation.phone.createPhoneConfirmFragment
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class PhoneConfirmRouter @Inject constructor(private val activity: PhoneConfirmActivity) : Consumer<RouteEvent> {

    override fun accept(event: RouteEvent?) {
        when (event) {
            is PhoneConfirmRouterEvent.OpenCodeConfirmFragment -> {
                // The code screen goes on the back stack, so Back or Close returns to the phone
                // screen instead of leaving the activity.
                if (activity.isAlive()) {
                    activity.supportFragmentManager
                            .beginTransaction()
                            .addToBackStack(null)
                            .replace(
                                    android.R.id.content,
                                    createCodeConfirmFragment(
                                            CodeConfirmInitData(event.phone)
                                    )
                            )
                            .commit()
                }
            }

            is PhoneConfirmRouterEvent.OpenPhoneConfirmFragment -> {
                if (activity.isAlive()) {
                    // This is committed synchronously, which the fragment manager allows only
                    // without a back stack entry. The phone screen is therefore the root, and it
                    // is in place before the activity's onCreate returns.
                    activity.supportFragmentManager
                            .beginTransaction()
                            .replace(
                                    android.R.id.content,
                                    createPhoneConfirmFragment(
                                            event.phone
                                    )
                            )
                            .commitNow()
                }
            }

            is PhoneConfirmRouterEvent.SuccessConfirmation -> {
                if (activity.isAlive()) {
                    activity.hideSoftKeyboard()

                    val data = Intent()
                    data.putExtra(EXTRA_CONFIRMED_PHONE, event.confirmedPhone)
                    // The custom success code is used instead of RESULT_OK, so callers must
                    // compare against RESULT_CODE_SUCCESS_PHONE_CONFIRMATION.
                    activity.setResult(RESULT_CODE_SUCCESS_PHONE_CONFIRMATION, data)

                    activity.finish()
                }
            }

            is BaseRouteEvent.Close -> {
                if (activity.isAlive()) {
                    activity.hideSoftKeyboard()

                    // Pops the code screen when it is on the back stack; from the phone screen
                    // this finishes the activity without a success result.
                    activity.onBackPressed()
                }
            }
        }
    }

}
