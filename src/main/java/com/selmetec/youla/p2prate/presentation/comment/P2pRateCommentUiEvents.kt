/*
 * UI events the comment dialog posts: send the typed text, or close.
 */
package com.selmetec.youla.p2prate.presentation.comment

import com.selmetec.youla.presentation.events.UIEvent

internal sealed class P2pRateCommentUiEvents: UIEvent {

    class SendComment(val text: String): P2pRateCommentUiEvents()

    class Close: P2pRateCommentUiEvents()
}
