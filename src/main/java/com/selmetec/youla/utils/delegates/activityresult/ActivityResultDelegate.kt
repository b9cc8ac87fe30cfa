/*
 * Concrete activity-result delegate that turns each result into a UI event through an optional
 * mapper.
 */
package com.selmetec.youla.utils.delegates.activityresult

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent

class ActivityResultDelegate<I, O> constructor(
    contract: ActivityResultContract<I, O>,
    activityResultRegistry: ActivityResultRegistry,
    key: String,
    private val mapper: ((O) -> UIEvent)? = null
) : ActivityResultDelegateAbs<I, O>(contract, activityResultRegistry, key) {

    override fun mapUIEvent(result: O): UIEvent {
        // The fallback to BaseUiEvent.Result applies only when no mapper was passed, since the
        // mapper's return type is non-null.
        return mapper?.invoke(result) ?: BaseUiEvent.Result(result)
    }
}
