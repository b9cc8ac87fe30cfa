/*
 * Resource provider that returns an empty string for every text and every argument. While it is in
 * use, callers get no labels, counts or talkback text.
 */
package com.vk.superapp.multiaccount.api

internal class StubUserResourceProvider : UserResourceProvider {
    override val masterUserProfileString: String
        get() = ""

    override val userTitleString: String
        get() = ""

    override val profilesString: String
        get() = ""

    override fun getUsersCountString(count: Int): String = ""

    override fun getRelatedProfileTalkbackText(userName: String, age: Int): String = ""

    override val goToProfileTalkbackText: String
        get() = ""

    override val alreadySetPinCodeTalkbackText: String
        get() = ""

}
