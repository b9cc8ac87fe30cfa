// Stand-in for the VK mail sign-in SDK's com.vk.mail.auth.data.verification.ValidatePhoneData (the maker's own SDK): the answer of a phone check that a verification step carries; no caller in this tree reads it, so it has no fields.
package com.vk.mail.auth.data.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ValidatePhoneData : Parcelable
