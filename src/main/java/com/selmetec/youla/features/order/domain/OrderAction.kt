/*
 * Wraps an order entity as a parcelable app action; the order is the only state written to a
 * Parcel, and CREATOR rebuilds the action from it.
 */
package com.selmetec.youla.features.order.domain

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.data.model.order.OrderEntity

class OrderAction(val order: OrderEntity): YAction(25), Parcelable {
  /**
   * Reads the order with the Source class loader and casts it, so a null or non-order value here
   * throws.
   */
  constructor(source: Parcel) : this(
    source.readParcelable<Parcelable>(Source::class.java.classLoader)!! as OrderEntity
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(order, flags)
  }

  override fun describeContents() = 0


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderAction> = object : Parcelable.Creator<OrderAction> {
      override fun createFromParcel(source: Parcel): OrderAction = OrderAction(source)

      override fun newArray(size: Int): Array<OrderAction?> = arrayOfNulls(size)
    }
  }
}
