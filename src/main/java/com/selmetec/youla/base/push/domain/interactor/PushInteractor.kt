/*
 * The entry point that processes one push input, giving a Completable that finishes when handling
 * ends.
 */
package com.selmetec.youla.base.push.domain.interactor

import com.selmetec.youla.base.push.data.model.PushInput
import io.reactivex.Completable

interface PushInteractor {
    fun handle(input: PushInput): Completable
}
