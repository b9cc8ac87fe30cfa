/*
 * Converts push data between model forms: an input's payload becomes a PushImpl, and any Push can
 * be wrapped in a new PushHandleChain.
 */
package com.selmetec.youla.base.push.domain.mapper

import com.selmetec.youla.base.push.data.model.Push
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.data.model.PushImpl
import com.selmetec.youla.base.push.data.model.PushInput
import javax.inject.Inject

class PushMapper @Inject constructor() {
    fun mapChain(push: Push): PushHandleChain = PushHandleChain(push)
    fun mapInput(input: PushInput): Push = PushImpl(input.payload)
}
