/*
 * Base dialog that exposes taps as Rx streams: subclasses push into closeRelay or selectRelay, and
 * callers subscribe through the read-only observables.
 */
package com.selmetec.youla.design.legacy.bottomsheet

import android.content.Context
import com.selmetec.youla.design.component.DefaultBottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

abstract class BaseBottomSheetDialog<T : Any>(context: Context) : DefaultBottomSheetDialog(context) {
    protected val closeRelay = PublishRelay.create<kotlin.Unit>()
    protected val selectRelay = PublishRelay.create<T>()

    val closeObservable: Observable<kotlin.Unit>
        get() = closeRelay

    /**
     * Each subscription dismisses the dialog when a selection arrives, before its subscriber
     * receives the value.
     */
    val selectedObservable: Observable<T>
        get() = selectRelay.doOnNext { dismiss() }
}
