// Stand-in for the maker's SuperApp SDK texts of the account switcher (com.vk.superapp.multiaccount.api.UserResourceProvider): the members its
// implementation StubUserResourceProvider gives.
package com.vk.superapp.multiaccount.api

interface UserResourceProvider {
    val masterUserProfileString: String
    val userTitleString: String
    val profilesString: String
    val goToProfileTalkbackText: String
    val alreadySetPinCodeTalkbackText: String

    fun getUsersCountString(count: Int): String

    fun getRelatedProfileTalkbackText(userName: String, age: Int): String
}
