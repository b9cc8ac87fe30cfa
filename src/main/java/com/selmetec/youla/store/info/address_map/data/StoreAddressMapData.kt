/*
 * Parcelable holder for an address id along with its block and page ids.
 */
package com.selmetec.youla.store.info.address_map.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreAddressMapData(
    val addressId: String,
    val blockId: String,
    val pageId: String
) : Parcelable
