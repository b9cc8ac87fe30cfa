/*
 * Flattens a gson-built tree of payment groups into one list of Payment objects. Each top-level
 * key found in Payment.paymentTypesMap is turned back into JSON, its "children" object is read,
 * and every child entry becomes a Payment tagged with that group's type and with its child key as
 * id. Unknown keys and groups without children add nothing. Because the map is a TreeMap, groups
 * are visited in sorted key order.
 */
package ru.albenix.amru.model

import com.google.gson.Gson
import org.json.JSONObject
import java.util.TreeMap

class PaymentTypes : TreeMap<String, Any>() {
    fun getAsTypedList(gson: Gson): ArrayList<Payment> {
        val paymentTypes = arrayListOf<Payment>()

        keys.filter { ru.albenix.amru.model.Payment.paymentTypesMap.containsKey(it) }
                .forEach {
                    // The value is untyped, so it goes back through gson to JSON text, which lets
                    // org.json read it as a JSONObject.
                    val resultJson = JSONObject(gson.toJson(this[it]))
                    val paymentType =
                            ru.albenix.amru.model.Payment.paymentTypesMap[it]!!

                    val sectionsJsonObject: JSONObject =
                            resultJson.optJSONObject(ru.albenix.amru.model.PaymentTypes.Companion.SECTIONS)
                                    ?: return@forEach
                    retrievePaymentsFromSections(
                            sectionsJsonObject,
                            paymentTypes,
                            paymentType,
                            gson
                    )
                }

        return paymentTypes
    }

    private fun retrievePaymentsFromSections(
            section: JSONObject,
            container: MutableList<ru.albenix.amru.model.Payment>,
            type: Payment.PaymentTypes,
            gson: Gson
    ) {
        // Each child key becomes the payment id. Entries for which fromJson returns null are
        // skipped rather than added.
        section.keys().forEach { paymentId: String ->
            gson.fromJson(
                            section.optString(paymentId),
                            ru.albenix.amru.model.Payment::class.java
                    )?.let { payment ->
                        payment.type = type
                        payment.id = paymentId
                        container.add(payment)
                    }
        }
    }

    companion object {
        private const val SECTIONS = "children"
    }
}
