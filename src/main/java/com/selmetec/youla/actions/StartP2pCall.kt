/*
 * Callback that starts an outgoing p2p call by broadcasting an intent built from the action's
 * fields.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallOutgoing
import com.selmetec.youla.utils.ktx.isExpressDealToggled

class StartP2pCall(
        private val action: P2pAction,
        private val baseActivity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        // The first flag is fixed to false. The express-deal flag comes from firePromoState, and
        // previous source, source screen and message id pass through unchanged.
        baseActivity.sendBroadcast(
                createP2pReceiverIntentForCallOutgoing(
                        false,
                        action.p2p,
                        action.firePromoState.isExpressDealToggled(),
                        action.previousSource,
                        action.sourceScreen,
                        action.messageId
                )
        )
    }
}
