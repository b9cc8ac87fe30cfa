/*
 * These are the reasons a user can pick when deleting the profile; each one is reported to
 * analytics.
 */
package com.selmetec.youla.profile_delete

enum class ProfileDeleteReason {
    PhoneChanged,
    EncounteredScam,
    AccountHacked,
    DuplicateProfile,
    NotUsingApp,
    Spam,
    Other,
}
