// Stand-in for the sign-in SDK's code-check screen arguments (com.vk.auth.smartflow.args.SmartflowOpenArgs and LibverifyOpenArgs, the
// maker's own SDK), with the fields their argument packers write and read. A subclass may add arguments: derivedArgsCount sizes the
// bundle and creator writes them.
package com.vk.auth.smartflow.args

import android.os.Bundle
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.verification.base.CheckPresenterInfo

open class SmartflowOpenArgs(
    val phoneMask: String?,
    val validationSid: String,
    val presenterInfo: CheckPresenterInfo,
    val login: String,
    val verificationMethodState: VerificationMethodState?,
    val requestAccessFactor: Boolean,
    val isOkMimicry: Boolean,
) {
    open val derivedArgsCount: Int get() = 0

    open val creator: (Bundle) -> Unit get() = {}
}

class LibverifyOpenArgs(
    val baseArgs: SmartflowOpenArgs,
    val libverifyScreenData: LibverifyScreenData.MethodSelectorAuth,
)
