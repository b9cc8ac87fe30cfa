/*
 * A predicate over incoming push input; when it returns false, the push is dropped before mapping.
 */
package com.selmetec.youla.base.push.domain.filter

import com.selmetec.youla.base.push.data.model.PushInput

interface PushInputFilter {
    fun test(input: PushInput): Boolean
}
