/*
 * Action that wraps another action to run after login, plus an optional source screen; it
 * implements Action directly instead of extending YAction. The parcel holds the wrapped action,
 * then a presence flag with the screen name, then the id, and the nested Creator reads them in
 * that order. @Keep and the explicit CREATOR field keep the creator reachable for Parcel's
 * reflective lookup.
 */
package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selmetec.youla.models.analytics.SourceScreen

@Keep
class LoginAction(
    val postLoginAction: Action,
    val sourceScreen: SourceScreen?,
    override val id: Int = 62
) : Action {
    /**
     * Not written to the parcel, so a restored LoginAction always has null analytics.
     */
    override var analytics: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(postLoginAction, flags)
        // Presence flag, followed by the screen name only when it is set
        if (sourceScreen != null) {
            parcel.writeInt(1)
            parcel.writeString(sourceScreen.name)
        } else {
            parcel.writeInt(0)
        }
        // Written last so that a non-default id survives the round trip.
        parcel.writeInt(id)
    }

    class Creator : Parcelable.Creator<LoginAction> {
        override fun createFromParcel(parcel: Parcel): LoginAction {
            return LoginAction(
                postLoginAction = parcel.readParcelable<Action>(LoginAction::class.java.classLoader)!!,
                sourceScreen = parcel.readInt()?.takeIf { it != 0 }?.let {
                    SourceScreen.valueOf(parcel.readString()!!)
                },
                id = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoginAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<*> = Creator()
    }
}
