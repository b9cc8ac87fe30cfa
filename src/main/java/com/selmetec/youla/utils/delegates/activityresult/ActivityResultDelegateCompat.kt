/*
 * Extends the base delegate so that the result mapper also receives a request code taken from the
 * launch input. launch extracts the code and writes it to shared preferences before starting the
 * contract. When the result arrives, mapUIEvent reads and removes that code and passes it, with
 * the result, to resultMapper. Keeping the code in preferences rather than in a field lets it
 * outlive this object while a result is pending.
 */
package com.selmetec.youla.utils.delegates.activityresult

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.adapters.UIEvent

/**
 * Расширенная реализация [ActivityResultDelegateAbs], в ней доступна работа
 * с requestCode, позволяя реализовать сценарий с последовательным запросом
 * Runtime разрешений, при том, что обычно [ActivityResultContract] не позволяет
 * использовать в колбеке сведения о том, как запрашивалось разрешение
 */
class ActivityResultDelegateCompat<I, O>(
    contract: ActivityResultContract<I, O>,
    activity: ComponentActivity,
    key: String,
    private val resultMapper: (O, Int) -> UIEvent,
    private val codeExtractor: (I) -> Int,
) : ActivityResultDelegateAbs<I, O>(contract, activity.activityResultRegistry, key) {
    /**
     * The store key is built from the activity and delegate class names, so instances of this
     * class in the same activity class use the same stored key.
     */
    private val requestCodeStore: RequestCodeStore = RequestCodeStore(activity, this)

    override fun launch(input: I) {
        // The code must be saved before launching so that it is present when the callback reaches
        // mapUIEvent.
        requestCodeStore.saveRequestCode(codeExtractor(input))
        super.launch(input)
    }

    override fun mapUIEvent(result: O): UIEvent {
        // Reading also clears the stored code, so each saved code is handed to one result. If no
        // code was saved, 0 is returned.
        val requestCode: Int = requestCodeStore.consumeRequestCode()

        return resultMapper(result, requestCode)
    }


    private class RequestCodeStore(activity: ComponentActivity, activityResultDelegateCompat: ActivityResultDelegateAbs<*, *>) {
        private val preferences: SharedPreferences
        private val requestCodeKey: String

        init {
            val applicationContext: Context = activity.applicationContext
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = applicationContext.getSharedPreferences("permission_request_code", 0)
            // For example, "MainActivity_ActivityResultDelegateCompat_request_code".
            requestCodeKey = activity.javaClass.simpleName + "_" + activityResultDelegateCompat.javaClass.simpleName + "_request_code"
        }

        fun consumeRequestCode(): Int {
            val requestCode: Int = preferences.getInt(requestCodeKey, 0)

            // apply persists in the background, but the in-memory removal is immediate, so the
            // next read in this process already finds no code.
            preferences.edit()
                .remove(requestCodeKey)
                .apply()

            return requestCode
        }

        fun saveRequestCode(value: Int) {
            preferences.edit()
                .putInt(requestCodeKey, value)
                .apply()
        }
    }
}
