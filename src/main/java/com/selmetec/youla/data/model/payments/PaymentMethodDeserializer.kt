/*
 * Gson deserializer that reads a payment method object and uses its integer type field to choose
 * the class for the data field. It then wraps the decoded data in PaymentMethod. The nested data
 * is decoded through the supplied context, so Gson's own configuration and adapters apply to it.
 */
package com.selmetec.youla.data.model.payments

import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.data.model.bank_cards.UserPhone
import com.selmetec.youla.data.model.bank_cards.UserVkPayWallet
import com.selmetec.youla.data.model.bank_cards.UserWallet
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

//есть json в поле data - парсим его в соответствии с типом
class PaymentMethodDeserializer : JsonDeserializer<PaymentMethod<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): PaymentMethod<*> {
        val jsonObject = json.asJsonObject
        // A missing type field returns null here, and the call then throws. Input that is not an
        // object fails earlier, at asJsonObject.
        val typeNumber = jsonObject["type"].asInt
        // Codes 1 to 4 map to UserPhone, UserCard, UserWallet and UserVkPayWallet; for example,
        // type 2 decodes data as a UserCard. Any other code keeps its number and uses Unit as
        // data, so callers should check type before they cast data.
        return when (typeNumber) {
            1 -> {
                val data = context.deserialize<UserPhone>(
                    jsonObject["data"],
                    object : TypeToken<UserPhone?>() {}.type
                )
                PaymentMethod(typeNumber, data)
            }
            2 -> {
                val data = context.deserialize<UserCard>(
                    jsonObject["data"],
                    object : TypeToken<UserCard?>() {}.type
                )
                PaymentMethod(typeNumber, data)
            }
            3 -> {
                val data = context.deserialize<UserWallet>(
                    jsonObject["data"],
                    object : TypeToken<UserWallet?>() {}.type
                )
                PaymentMethod(typeNumber, data)
            }
            4 -> {
                val data = context.deserialize<UserVkPayWallet>(
                    jsonObject["data"],
                    object : TypeToken<UserVkPayWallet?>() {}.type
                )
                PaymentMethod(typeNumber, data)
            }
            else -> PaymentMethod(typeNumber, Unit)
        }
    }
}
