/*
 * Holds the verification flags for a profile. VK verification alone counts as complete
 * verification.
 */
package com.selmetec.youla.profileconfirmation.infoview

data class VerificationInfoModel(
    val isMyProfile: Boolean,
    val vkVerified: Boolean,
    val vkFriendsCount: Int
) {
    fun isProfileCompletelyVerified() = vkVerified
    fun isNothingVerified() = !isProfileCompletelyVerified()
}
