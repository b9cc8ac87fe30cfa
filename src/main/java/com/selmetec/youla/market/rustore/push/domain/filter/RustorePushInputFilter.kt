/*
 * Push input filter whose test returns true for every PushInput, so no input is filtered out.
 */
package com.selmetec.youla.market.rustore.push.domain.filter

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.filter.PushInputFilter

class RustorePushInputFilter : PushInputFilter {

    private val appId = "YOUR_APP_ID"

    override fun test(input: PushInput): Boolean = true
}
