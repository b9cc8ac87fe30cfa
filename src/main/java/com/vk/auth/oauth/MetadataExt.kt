/*
 * Stores a SilentAuthSource in a Bundle by its ordinal. Null writes nothing, and a missing or
 * unknown ordinal reads back as null.
 */
package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.main.SilentAuthSource

internal var Bundle.silentAuthSource: SilentAuthSource?
    set(value) {
        value?.also { putInt("silent_auth_source_key", it.ordinal) }
    }
    get() = getInt("silent_auth_source_key", -1).let { id ->
        SilentAuthSource.values().getOrNull(id)
    }
