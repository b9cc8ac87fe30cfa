// Stand-in for the maker's sign-in SDK verification method kinds (com.vk.auth.smartflow.api.data): the methods a
// server may offer (VerificationMethodTypes), the extra Libverify method, and the loading state before any is known.
package com.vk.auth.smartflow.api.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface VerificationMethodState : Parcelable

@Parcelize
enum class VerificationMethodTypes : VerificationMethodState {
    SMS,
    CALLRESET,
    PUSH,
    CODEGEN,
    EMAIL,
    MAX_MESSENGER,
    PASSWORD,
    RESERVE_CODE,
    PASSKEY,
    OFFICIAL_MESSENGER;

    companion object {
        /** The type named [name] (case-insensitive), or null for an unknown or missing name. */
        fun from(name: String?): VerificationMethodTypes? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

@Parcelize
enum class AdditionalVerificationMethods : VerificationMethodState {
    LIBVERIFY,
}

@Parcelize
enum class VerificationMethodGeneralState : VerificationMethodState {
    LOADING,
}
