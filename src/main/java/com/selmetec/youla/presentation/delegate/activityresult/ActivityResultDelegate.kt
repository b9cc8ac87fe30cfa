/*
 * Activity result delegate that turns each result into a UI event through an optional mapper;
 * without a mapper, the result is wrapped in BaseUiEvent.Result.
 */
package com.selmetec.youla.presentation.delegate.activityresult

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent

class ActivityResultDelegate<I, O>(
    contract: ActivityResultContract<I, O>,
    registry: ActivityResultRegistry,
    key: String,
    private val mapper: ((O) -> UIEvent)? = null
) : ActivityResultDelegateAbs<I, O>(contract, registry, key) {
    /**
     * Falls back to Result only when mapper is null, since the mapper itself returns a non-null
     * UIEvent.
     */
    override fun mapUIEvent(result: O): UIEvent {
        return mapper
            ?.invoke(result)
            ?: BaseUiEvent.Result(result)
    }
}
