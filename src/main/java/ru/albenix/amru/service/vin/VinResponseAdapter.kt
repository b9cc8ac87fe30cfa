/*
 * A Gson deserializer that flattens the server's nested VIN report into the three maps of
 * VinResponse: comparable engine and description values as strings, counts of restriction-type
 * records, and pledge and stealing flags. A missing engine or describe section leaves its
 * comparable keys out, while missing counts read as zero.
 */
package ru.albenix.amru.service.vin

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import ru.albenix.amru.model.vin.VinResponse

class VinResponseAdapter : JsonDeserializer<VinResponse> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): VinResponse {

        val report = json?.asJsonObject?.getAsJsonObject("report")
        val engine = report?.getAsJsonObject("tech")?.getAsJsonObject("engine")
        val comparableProps = hashMapOf<String, String>()
        if (engine != null) {
            var primitive = engine.getAsJsonPrimitive("power")
            // A power of 0 is treated as absent, so no power comparison is made.
            putIfExist(comparableProps, "power", primitive.asInt.takeIf { it != 0 }?.toString())
            primitive = engine.getAsJsonPrimitive("volume")
            // Volume is divided by 1000 and rounded up to one decimal, and 0 is treated as absent.
            val volume = formatVolume(primitive).takeIf { it != 0F }?.toString()
            putIfExist(comparableProps, "volume", volume)
        }
        val describe = report?.getAsJsonObject("describe")
        if (describe != null) {
            var primitive = describe.getAsJsonPrimitive("owners")
            putIfExist(comparableProps, "ownersCount", primitive.asString)
            primitive = describe.getAsJsonPrimitive("year")
            putIfExist(comparableProps, "year", primitive.asString)
        }
        val restrictiveProps = hashMapOf(
            "restrictionsCount" to getCount("restrictions", report),
            "dtpCount" to getCount("dtp", report),
            "finesCount" to getCount("fines", report)
        )
        val validateProps = hashMapOf(
            "isPledge" to (getCount("pledges", report) > 0),
            "isStealing" to (getCount("stealings", report) > 0)
        )
        return VinResponse(comparableProps, restrictiveProps, validateProps)
    }

    private fun formatVolume(value: JsonPrimitive): Float {
        // Passing through the Float's string keeps binary float digits out of the BigDecimal.
        // Rounding is UP, so 1598 gives 1.598 and then 1.6, 1501 also gives 1.6, and 2000 gives
        // 2.0.
        return BigDecimal((value.asFloat / 1000).toString()).setScale(1, RoundingMode.UP).toFloat()
    }

    /**
     * Any missing level (report, key object or count) gives 0.
     */
    private fun getCount(key: String, json: JsonObject?): Int = json?.getAsJsonObject(key)?.getAsJsonPrimitive("count")?.asInt ?: 0

    /**
     * Null values are skipped, so the map holds only keys that have a value.
     */
    private fun putIfExist(map: HashMap<String, String>, key: String, value: String?) {
        value?.let { map[key] = value }
    }
}
