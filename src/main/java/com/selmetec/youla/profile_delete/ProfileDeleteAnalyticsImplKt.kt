/*
 * Turns a deletion reason into the string that clickReason stores as delete_reason. The when has
 * no else branch, so adding a reason stops compilation until it is mapped here.
 */
package com.selmetec.youla.profile_delete

internal fun ProfileDeleteReason.toAnalyticsValue(): String = when (this) {
    ProfileDeleteReason.PhoneChanged -> "phone_changed"
    ProfileDeleteReason.EncounteredScam -> "scammers"
    ProfileDeleteReason.AccountHacked -> "profile_break"
    ProfileDeleteReason.DuplicateProfile -> "multiple_profiles"
    ProfileDeleteReason.NotUsingApp -> "dont_use"
    ProfileDeleteReason.Spam -> "spam"
    ProfileDeleteReason.Other -> "other"
}
