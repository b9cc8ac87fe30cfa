/*
 * Lists the libverify requests a web app can send; only Start and CheckCode carry a payload.
 */
package com.vk.superapp.libverify.js.bridge.api

internal sealed class LibverifyAction {

    data class Start(
        val phoneHash: String
    ) : LibverifyAction()

    data class CheckCode(
        val code: String
    ) : LibverifyAction()

    object ResendCode : LibverifyAction()

    object Cancel : LibverifyAction()
}
