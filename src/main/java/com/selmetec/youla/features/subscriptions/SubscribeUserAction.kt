/*
 * Parcelable action carrying the id of a user to subscribe to. The id is written after the YAction
 * fields and read back in that same order by the parcel constructor, which CREATOR calls.
 */
package com.selmetec.youla.features.subscriptions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.user_list.domain.model.UserListSubscribeUserAction

class SubscribeUserAction : YAction, UserListSubscribeUserAction {

   override val userId: String

   constructor(userId: String) : super(19) {
      this.userId = userId
   }

   constructor(parcel: Parcel) : super(parcel) {
      // Throws if the parcel holds null at this position.
      this.userId = parcel.readString()!!
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      super.writeToParcel(dest, flags)
      dest.writeString(userId)
   }

   override fun describeContents() = 0

   companion object CREATOR : Parcelable.Creator<SubscribeUserAction> {
      override fun createFromParcel(parcel: Parcel) = SubscribeUserAction(parcel)

      override fun newArray(size: Int): Array<SubscribeUserAction?> = arrayOfNulls(size)
   }
}
