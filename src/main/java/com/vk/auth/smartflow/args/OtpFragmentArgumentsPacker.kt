/*
 * Writes smartflow OTP screen arguments into a Bundle under fixed string keys and reads them back.
 * pack sizes the bundle from a fixed base plus derivedArgsCount, stores the base fields, and then
 * lets args.creator add further entries. unpack reads only the base keys, so entries written by
 * the creator are not part of the returned SmartflowOpenArgs.
 */
package com.vk.auth.smartflow.args

import android.os.Bundle
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.verification.base.CheckPresenterInfo

internal class OtpFragmentArgumentsPacker : FragmentArgumentsPacker<SmartflowOpenArgs> {

    override fun pack(args: SmartflowOpenArgs): Bundle {
        return Bundle(9 + args.derivedArgsCount).apply {
            putString("phoneMask", args.phoneMask)
            putString("validationSid", args.validationSid)
            putParcelable("presenterInfo", args.presenterInfo)
            putParcelable("verificationMethod", args.verificationMethodState)
            putBoolean("requestAccessFactor", args.requestAccessFactor)
            putString("login", args.login)
            putBoolean("key_is_ok_mimicry", args.isOkMimicry)
            // Runs last, so the creator can add entries for derived args, and any key it reuses
            // overwrites a base value.
            args.creator.invoke(this)
        }
    }

    override fun unpack(bundle: Bundle?): SmartflowOpenArgs {
        val phoneMask = bundle?.getString("phoneMask")
        // validationSid, presenterInfo and login are required: a null bundle or a missing value
        // throws NullPointerException, while phoneMask and verificationMethodState may be null.
        val validationSid = bundle?.getString("validationSid")!!
        val presenterInfo: CheckPresenterInfo = bundle.getParcelable("presenterInfo")!!
        val verificationMethodState = bundle.getParcelable<VerificationMethodState>("verificationMethod")
        // Both flags read false when their keys are absent.
        val requestAccessFactor = bundle.getBoolean("requestAccessFactor", false)
        val login = bundle.getString("login")!!
        val isOkMimicry = bundle.getBoolean("key_is_ok_mimicry", false)

        return SmartflowOpenArgs(
            phoneMask = phoneMask,
            validationSid = validationSid,
            presenterInfo = presenterInfo,
            login = login,
            verificationMethodState = verificationMethodState,
            requestAccessFactor = requestAccessFactor,
            isOkMimicry = isOkMimicry,
        )
    }
}
