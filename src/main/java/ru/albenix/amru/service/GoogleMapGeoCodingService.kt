/*
 * Resolves a city and address to a GeoLocation by sending a GET request on the io executor, then
 * converting the JSON reply through the serializer and a custom strategy. The strategy rejects any
 * status other than OK and takes the location from the first result's geometry. Any failure inside
 * the task reaches failCallback, whether it comes from the request, the cast or the conversion;
 * both callbacks run on the io executor's thread.
 */
package ru.albenix.amru.service

import clearnet.error.ConversionException
import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.IRequestExecutor
import clearnet.interfaces.ISerializer
import org.json.JSONObject
import ru.am.models.GeoLocation
import java.util.concurrent.Executor

class GoogleMapGeoCodingService(
    private val serializer: ISerializer,
    private val requestsExecutor: IRequestExecutor,
    private val ioExecutor: Executor
) : GeoCodingService {

    private val strategy = GeoCodingResultConversionStrategy()

    override fun retrieveGeoLocation(
        city: String,
        address: String,
        successCallback: (GeoLocation) -> Unit,
        failCallback: (Exception) -> Unit
    ) {
        ioExecutor.execute {
            try {
                val response = requestsExecutor.executeGet(
                    emptyMap(),
                    mapOf("address" to "$city $address", "region" to "ru")
                ).first as String

                successCallback.invoke(convertTyped(response, GeoLocation::class.java))
            } catch (e: Exception) {
                failCallback.invoke(e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST") // is safe, because of the nature of the strategy
    private fun <T> convertTyped(response: String, clazz: Class<T>): T =
        ConversionStrategy.SmartConverter.convert(serializer, response, clazz, strategy) as T

    class GeoCodingResultConversionStrategy : ConversionStrategy {
        override fun checkErrorOrResult(response: JSONObject): String = with(response) {

            val status = optString("status")
            // ZERO_RESULTS and a missing status (optString gives an empty string) both end here,
            // so an unmatched address fails rather than yielding an empty result.
            if (status != "OK") {
                throw ConversionException("Geo coding status = $status", null)
            } else {
                val result = try {
                    (optJSONArray("results").get(0) as JSONObject)
                        .optJSONObject("geometry")
                        .optString("location")
                } catch (e: Exception) {
                    throw ConversionException(e)
                }
                return result
            }
        }
    }
}
