package com.vk.api.generated.auth.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ban details of a refresh-token error. Its callers only pass the object on and read none of its fields,
 * so none are declared here.
 */
@Parcelize
class AuthBanInfoDto : Parcelable
