/*
 * Holds one call made about an advert: the phone number, caller, car name, first photo and last
 * call time in epoch milliseconds. The row id is derived from the advert id.
 */
package ru.albenix.amru.db.repositories.models

import nl.qbusict.cupboard.annotation.Column
import ru.albenix.amru.model.Advert

class CallRecord(
        var advertId: String,
        var photo: String?,
        var phone: String,
        var caller: String,
        var carName: String,
        var lastCallTime: Long
) {

    // The advert id is a hex string; it doubles as the row id
    @field:Column("_id")
    var id: Long = advertId.toLong(16)

    /**
     * Passes "0" as the advert id so the id initializer parses it to 0 instead of throwing.
     */
    constructor() : this("0", null, "", "", "", 0L)

    /**
     * Takes the first photo's m value if there is one. The caller is empty when there are no
     * contacts or no seller. The call time is set to now.
     */
    constructor(advert: Advert, phone: String) : this(
            advert.id,
            advert.photos?.getOrNull(0)?.m,
            phone,
            advert.contacts?.seller ?: "",
            advert.brandAndModel,
            System.currentTimeMillis()
    )

    fun updateTime() {
        lastCallTime = System.currentTimeMillis()
    }
}
