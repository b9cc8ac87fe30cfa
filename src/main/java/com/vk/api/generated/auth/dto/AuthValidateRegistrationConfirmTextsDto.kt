package com.vk.api.generated.auth.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Texts of the registration confirmation screen. Its callers only pass the object on and read none of
 * its fields, so none are declared here.
 */
@Parcelize
public class AuthValidateRegistrationConfirmTextsDto : Parcelable
