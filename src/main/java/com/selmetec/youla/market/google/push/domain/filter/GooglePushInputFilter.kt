/*
 * Accepts a push input only when its senderId exactly equals this class's fixed sender id string;
 * any other sender is rejected.
 */
package com.selmetec.youla.market.google.push.domain.filter

import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.filter.PushInputFilter

class GooglePushInputFilter : PushInputFilter {

    private val senderId: String = "YOUR_FCM_SENDER_ID"

    override fun test(input: PushInput): Boolean = input.senderId == senderId
}
