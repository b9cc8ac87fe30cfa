package com.selmetec.youla.auth.login.b2b

import androidx.core.os.bundleOf
import com.selmetec.youla.base.action.api.model.base.Action

fun createB2BAuthFragment(
    action: Action?,
    sourceScreenLabel: String,
    authAction: String
): B2BAuthFragment {
    return B2BAuthFragment().apply {
        // The keys are plain strings, and a null action is put into the bundle as null.
        arguments = bundleOf(
            "ARG_ACTION" to action,
            "ARG_SOURCE_SCREEN_LABEL" to sourceScreenLabel,
            "ARG_AUTH_ACTION" to authAction
        )
    }
}
