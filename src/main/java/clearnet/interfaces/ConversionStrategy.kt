package clearnet.interfaces

import clearnet.error.ConversionException
import clearnet.error.ResponseErrorException
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Reads the result out of a server response (a JSON object), or throws [ConversionStrategyError]
 * with the error part when the response reports one.
 */
interface ConversionStrategy {

    /** Takes the parameter given beside the strategy (a field name, ...); none by default. */
    fun init(parameter: String) {
    }

    @Throws(JSONException::class, ConversionStrategyError::class)
    fun checkErrorOrResult(response: JSONObject): String?

    /**
     * The response holds an error: [serializedError] is its JSON text (or null when there is none),
     * [errorType] the type it reads as.
     */
    class ConversionStrategyError(val serializedError: String?, val errorType: Type) : Exception(serializedError)

    object SmartConverter {
        /**
         * Applies [strategy] to [body] and reads the result as [type]. A reported error becomes a
         * [ResponseErrorException] holding the error read as its type; malformed text a
         * [ConversionException].
         */
        @JvmStatic
        @Throws(ConversionException::class, ResponseErrorException::class)
        fun convert(serializer: ISerializer, body: String, type: Type, strategy: ConversionStrategy): Any? {
            val result = try {
                strategy.checkErrorOrResult(JSONObject(body))
            } catch (e: ConversionStrategyError) {
                val error = e.serializedError
                throw ResponseErrorException(
                    if (error == null || e.errorType == String::class.java) error
                    else serializer.deserialize(error, e.errorType)
                )
            } catch (e: JSONException) {
                throw ConversionException(e)
            }
            if (result == null) return null
            if (type == String::class.java) return result
            return serializer.deserialize(result, type)
        }
    }
}
