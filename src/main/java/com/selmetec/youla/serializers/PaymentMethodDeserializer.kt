/*
 * Reads a payment method's numeric type and deserializes its data field into the payload class
 * that the type selects, through the Gson context.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.models.bank_cards.UserPhone
import com.selmetec.youla.models.payment.PaymentMethod
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PaymentMethodDeserializer : JsonDeserializer<PaymentMethod<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentMethod<*> {
        val obj = json.asJsonObject
        val type = obj["type"].asInt
        // With type 2, data becomes a UserCard, and with type 1 a UserPhone. Any other value, such
        // as 0, keeps the type but ignores data and stores Unit, so callers must check the type
        // before casting the payload.
        return when (type) {
            2 -> {
                PaymentMethod(type, context.deserialize<UserCard>(obj["data"], object : TypeToken<UserCard>() {}.type))
            }
            1 -> {
                PaymentMethod(type, context.deserialize<UserPhone>(obj["data"], object : TypeToken<UserPhone>() {}.type))
            }
            else -> {
                PaymentMethod(type, Unit)
            }
        }
    }
}
