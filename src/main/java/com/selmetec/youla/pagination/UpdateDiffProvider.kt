/*
 * Update provider that also emits Diff values of T as a Flowable stream.
 */
package com.selmetec.youla.pagination

import io.reactivex.Flowable

interface UpdateDiffProvider<T> : YUpdateProvider<T> {
    fun provideDiff(): Flowable<Diff<T>>
}
