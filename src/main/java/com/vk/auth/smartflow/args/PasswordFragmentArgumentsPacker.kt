/*
 * Stores optional fullscreen password data under a single key; a null bundle or a missing entry
 * unpacks to null.
 */
package com.vk.auth.smartflow.args

import android.os.Bundle
import com.vk.auth.fullscreenpassword.FullscreenPasswordData

internal class PasswordFragmentArgumentsPacker : FragmentArgumentsPacker<FullscreenPasswordData?> {

    override fun pack(args: FullscreenPasswordData?): Bundle {
        // Capacity one matches the single entry.
        return Bundle(1).apply {
            putParcelable("PASSWORD_METHOD_SELECTOR_DATA", args)
        }
    }

    override fun unpack(bundle: Bundle?): FullscreenPasswordData? {
        return bundle?.getParcelable("PASSWORD_METHOD_SELECTOR_DATA")
    }
}
