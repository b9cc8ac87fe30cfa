/*
 * Groups a titled set of packets into active, inactive and optional waiting lists. It parcels them
 * by writing each Packet through Packet's own writeToParcel and rebuilding it with Packet.CREATOR.
 * Each list is stored as a count followed by that many packet records, and the waiting list also
 * gets a leading presence flag so that null survives the round trip. The reader consumes the same
 * sequence in the same order, so the two sides must stay in step.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PacketsList(
        @SerializedName("title") private val title: String,
        @SerializedName("link_url") private val linkUrl: String,
        @SerializedName("active_limits") val activePackets: List<Packet>,
        @SerializedName("inactive_limits") val inactivePackets: List<Packet>,
        @SerializedName("waiting_limits") val waitingPackets: List<Packet>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(linkUrl)

        // The count comes first so the reader knows how many packet records follow; for two active
        // packets the parcel holds 2, then two full Packet records.
        parcel.writeInt(activePackets.size)
        activePackets.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(inactivePackets.size)
        inactivePackets.forEach {
            it.writeToParcel(parcel, 0)
        }

        // The 1/0 flag keeps null apart from empty: null writes just 0 and reads back as null,
        // while an empty list writes 1 then 0 and reads back as an empty ArrayList.
        if(waitingPackets!=null) {
            parcel.writeInt(1)

            parcel.writeInt(waitingPackets.size)
            waitingPackets.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<PacketsList> {
            override fun createFromParcel(parcel: Parcel): PacketsList {
                // Each list argument is a lambda invoked on the spot, and Kotlin evaluates
                // constructor arguments left to right, so the reads happen in the same order as
                // the writes.
                return PacketsList(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        {
                            val size = parcel.readInt()

                            ArrayList<Packet>(size).apply {
                                var i = size
                                // Counts down from the stored size and adds one Packet per step; a
                                // size of 0 adds nothing and leaves the list empty.
                                while(i!=0){
                                    add(Packet.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                            }
                        }(),
                        {
                            val size = parcel.readInt()

                            ArrayList<Packet>(size).apply {
                                var i = size
                                while(i!=0){
                                    add(Packet.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                            }
                        }(),
                        {
                            if (parcel.readInt()!=0) {
                                val size = parcel.readInt()

                                ArrayList<Packet>(size).apply {
                                    var i = size
                                    while(i!=0){
                                        add(Packet.CREATOR.createFromParcel(parcel))
                                        i--
                                    }
                                }
                            } else {
                                null
                            }
                        }()
                )
            }

            override fun newArray(size: Int): Array<PacketsList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
