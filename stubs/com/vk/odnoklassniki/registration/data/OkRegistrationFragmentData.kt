// Stand-in for the maker's OK-account registration screen arguments (com.vk.odnoklassniki.registration.data: ProfileFormFragmentData,
// CreatePasswordFragmentData, OkItsMeFragmentData, OkExistingProfileFragmentData). The router only hands them on and reads none of
// their fields, so none are declared.
package com.vk.odnoklassniki.registration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileFormFragmentData : Parcelable

@Parcelize
class CreatePasswordFragmentData : Parcelable

@Parcelize
class OkItsMeFragmentData : Parcelable

@Parcelize
class OkExistingProfileFragmentData : Parcelable
