/*
 * Turns an inspection result into display strings for a data-bound car-info row. Numbers become
 * text through string templates, while mileage and the broken flag are formatted by the registry's
 * string provider. Every getter reads the response again on each call.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.net.clear.Registry

class InspectionCarInfoItem(val response: InspectionResult) : TreeViewAdapter.BaseItem() {
    override val layoutId = R.layout.item_inspection_car_info

    val price: String
        get() = "${response.price}"
    val engineVol: String
        get() = "${response.engineVol}"
    val engineHp: String
        get() = "${response.engineHp}"

    val countOwners: String
        get() = "${response.countOwners}"

    val mileage: String
        get() = Registry.registry().stringProvider.getString(R.string.mileage_unit, response.mileage)
    val countKeys: String
        get() = "${response.countKeys}"
    val modification: String
        get() = response.modification
    val bodyType: String
        get() = response.bodyType.takeIf { it.isNotEmpty() } ?: "_"
    val carBroken: String
        get() {
            val yes = Registry.registry().stringProvider.getString(R.string.action_yes)
            val no = Registry.registry().stringProvider.getString(R.string.action_no)
            // A false broken flag gives the "no" string and true gives "yes".
            return if (!response.broken) no else yes
        }
    val wheelType: String
        get() = response.steeringWheel

}
