/*
 * Exposes a Flowable on which location filter dialogs emit their FilterDialogResult.
 */
package com.selmetec.youla.filters.presentation.fragment

import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import io.reactivex.Flowable

interface LocationFilterDialogFlowable {
    val result: Flowable<FilterDialogResult>
}
