/*
 * Phone and email pair, Parcelable so it can pass between Android components.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalData(val phone: String, val email: String) : Parcelable
