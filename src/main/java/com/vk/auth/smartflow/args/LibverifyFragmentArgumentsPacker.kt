/*
 * Packs libverify screen arguments by reusing the OTP packer for the base fields, then adding the
 * method-selector screen data under one extra key in the same bundle.
 */
package com.vk.auth.smartflow.args

import android.os.Bundle
import com.vk.auth.screendata.LibverifyScreenData

internal class LibverifyFragmentArgumentsPacker(
    private val otpArgumentsPacker: FragmentArgumentsPacker<SmartflowOpenArgs> = OtpFragmentArgumentsPacker(),
) : FragmentArgumentsPacker<LibverifyOpenArgs> {

    override fun pack(args: LibverifyOpenArgs): Bundle {
        return otpArgumentsPacker.pack(args.baseArgs).apply {
            // The key must not clash with the OTP packer's keys or with entries added by the base
            // args' creator.
            putParcelable(ScreenDataKey, args.libverifyScreenData)
        }
    }

    override fun unpack(bundle: Bundle?): LibverifyOpenArgs {
        val baseArgs = otpArgumentsPacker.unpack(bundle)

        return LibverifyOpenArgs(
            baseArgs = baseArgs,
            libverifyScreenData = bundle?.getParcelable<LibverifyScreenData.MethodSelectorAuth>(ScreenDataKey)!!
        )
    }

    private companion object {
        const val ScreenDataKey = "screenData"
    }
}
