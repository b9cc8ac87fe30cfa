/*
 * Extends the base delegate so the mapper receives the request code of the launch together with
 * the result. launch saves the code to shared preferences before starting, and mapUIEvent reads
 * and removes it, so the code persists even if the process restarts in between. When nothing is
 * stored, the mapper gets 0.
 */
package com.selmetec.youla.presentation.delegate.activityresult

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Activity result delegate that stores the request code of each launch in shared preferences
 * and passes it to the mapper together with the result
 */
class ActivityResultDelegateCompat<I, O>(
    contract: ActivityResultContract<I, O>,
    activity: ComponentActivity,
    key: String,
    private val mapper: (O, Int) -> UIEvent,
    private val extractCode: (I) -> Int
) : ActivityResultDelegateAbs<I, O>(
        contract,
        activity.activityResultRegistry,
        key
) {
    private val requestCodeStore = RequestCodeStore(activity, this)

    override fun launch(input: I) {
        requestCodeStore.saveRequestCode(extractCode(input))
        super.launch(input)
    }

    override fun mapUIEvent(result: O): UIEvent {
        return mapper(result, requestCodeStore.consumeRequestCode())

    }

    private class RequestCodeStore(
        activity: ComponentActivity,
        activityResultDelegateCompat: ActivityResultDelegateAbs<*,*>
    ) {
        private val preferences = activity.applicationContext.getSharedPreferences(
            "permission_request_code",
            Context.MODE_PRIVATE
        )
        /**
         * The key combines the activity and delegate class simple names, so instances of the same
         * delegate class in the same activity class share one stored code.
         */
        private val requestCodeKey = "${activity::class.java.simpleName}_${activityResultDelegateCompat::class.java.simpleName}_request_code"

        /**
         * Reading and then removing the code keeps a stale value from reaching a later result.
         */
        fun consumeRequestCode(): Int =
            preferences.getInt(requestCodeKey, 0).also {
                preferences.edit().remove(requestCodeKey).apply()
            }

        fun saveRequestCode(code: Int) {
            preferences.edit().putInt(requestCodeKey, code).apply()
        }
    }

}
