package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginTexts(
    @SerializedName("login_screen_title")
    val loginTextTitle: String = "",
    @SerializedName("login_screen_description")
    val loginScreenDescription: String = ""
) : BaseTexts<LoginTexts>(), Parcelable {

    /**
     * Fills each empty text with a resource string. The title comes from R.string.auth_in_app
     * and the description from R.string.bonus_gift.
     */
    override fun ensurePlaceholders(resources: Resources): LoginTexts {
        return LoginTexts(
            loginTextTitle = loginTextTitle.ifEmpty { resources.getString(R.string.auth_in_app) },
            loginScreenDescription = loginScreenDescription.ifEmpty { resources.getString(R.string.bonus_gift) }
        )
    }
}
