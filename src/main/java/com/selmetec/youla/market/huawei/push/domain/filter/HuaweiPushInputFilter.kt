/*
 * Push input filter that accepts every PushInput, since test returns true whatever the input
 * holds.
 */
package com.selmetec.youla.market.huawei.push.domain.filter

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.filter.PushInputFilter

class HuaweiPushInputFilter : PushInputFilter {
    private val appId: String = "YOUR_HUAWEI_APP_ID"

    override fun test(input: PushInput): Boolean {
        return true
    }
}
