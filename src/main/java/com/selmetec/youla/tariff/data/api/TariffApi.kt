/*
 * Builds HTTP requests for the tariff, tariff-limit and withdrawal-card endpoints and hands them
 * to RequestManager, which returns each parsed response as an RxJava Single. Each method appends a
 * relative path to the base from ApiUrlProvider and turns it into an OkHttp Request with the
 * get/post/put helpers. It then asks executeSingle to read the "data" field as the type given by a
 * Gson TypeToken. The class keeps no state beyond its two injected collaborators, so its methods
 * have no required call order.
 */
package com.selmetec.youla.tariff.data.api

import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffAddTrialFeatureDto
import com.selmetec.youla.tariff.models.dto.TariffAdditionDto
import com.selmetec.youla.tariff.models.dto.TariffBundleRequest
import com.selmetec.youla.tariff.models.dto.TariffInfoDto
import com.selmetec.youla.tariff.models.dto.TariffPackages
import com.selmetec.youla.tariff.models.dto.TariffParams
import com.selmetec.youla.tariff.models.dto.TariffPaymentRequest
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.dto.TariffRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

/**
 * Constructed by the injection framework through the annotated constructor; rm performs execution
 * and parsing for every method.
 */
class TariffApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager) {

    fun postTariff(requestParams: TariffRequest): Single<Tariff> {
        // The path is joined to the base with no separator, so the base value must end with a
        // slash; a malformed result makes toHttpUrl throw IllegalArgumentException before any
        // request exists.
        val uri = apiUrlProvider.value + "shops/user/tariffs"
        val request: Request = uri.toHttpUrl().newBuilder().build().post(requestParams.toJson().toString())
        // The anonymous TypeToken subclass keeps the full generic type at runtime for Gson, and
        // "data" names the response field that holds the payload.
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun putTariff(tariffId: String, requestParams: TariffRequest): Single<Tariff> {
        // tariffId is inserted into the path unescaped, so an id containing "/" or "?" would
        // change the addressed resource.
        val uri = apiUrlProvider.value + "shops/user/tariffs/" + tariffId
        val request: Request = uri.toHttpUrl().newBuilder().build().put(requestParams.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun putDeferredTariff(tariffId: String, requestParams: TariffRequest): Single<Tariff> {
        // Same body as putTariff, sent to the deferred sub-resource of the given tariff.
        val uri = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/deferred"
        val request: Request = uri.toHttpUrl().newBuilder().build().put(requestParams.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun setDefaultCard(cardId: String): Single<UserCard> {
        // The card id is formatted into the path through %s, and the request body is always
        // {"is_withdrawal":true}.
        val uri = String.format("user_cards/%s/is_withdrawal", cardId)
        val request: Request = (apiUrlProvider.value + uri).toHttpUrl().newBuilder().build()
                .put(JSONObject().put("is_withdrawal", true).toString())
        return rm.executeSingle(request, object: TypeToken<UserCard>() {}, "data")
    }

    /**
     * tariffId defaults to null and comes first, so callers that omit it must pass requestParams
     * by name.
     */
    fun postTariffPreview(tariffId: String? = null, requestParams: TariffRequest): Single<TariffPreview> {
        // Picks the path by whether tariffId is given; for example "42" gives base +
        // "shops/user/tariffs/42/preview", while null gives base + "shops/user/tariffs/preview".
        val url = tariffId?.let { apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/preview" }
                ?: run { apiUrlProvider.value + "shops/user/tariffs/preview" }

        // Unlike the other posts, this one sends toParams as query parameters and toPreviewJson as
        // the body.
        val uri = url.toUrl(requestParams.toParams())
        val request: Request = uri.post(requestParams.toPreviewJson().toString())
        return rm.executeSingle(request, object: TypeToken<TariffPreview>() {}, "data")
    }

    fun cancelTariff(tariffId: String): Single<Tariff> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/cancel"
        // Cancellation is a PUT made through the helper's no-argument form, with no body passed
        // from here.
        val request: Request = uri.toHttpUrl().newBuilder().build().put()

        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun getTariffList(): Single<List<Tariff>> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/list"
        val request: Request = uri.toHttpUrl().newBuilder().build().get()
        // The list TypeToken keeps the element type Tariff, so Gson builds Tariff objects rather
        // than generic maps.
        return rm.executeSingle(request, object: TypeToken<List<Tariff>>() {}, "data")
    }

    fun getTariffPreview(tariffId: String): Single<TariffPreview> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/preview"
        val request: Request = uri.toHttpUrl().newBuilder().build().get()
        return rm.executeSingle(request, object: TypeToken<TariffPreview>() {}, "data")
    }

    fun prolongTariff(tariffId: String, requestParams: JSONObject): Single<Tariff> {
        val url = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/prolong"
        // The caller's JSONObject is sent unchanged as the body, so its fields are the caller's
        // responsibility.
        val request: Request = url.toHttpUrl().newBuilder().build().put(requestParams.toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun changePaymentTariff (tariffId: String, requestParams: TariffPaymentRequest): Single<Tariff> {
        val url = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/payment_type"
        val request = url.toHttpUrl().newBuilder().build().put(requestParams.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun getTariffParams(priceSetId: String?, isTrial: Boolean): Single<TariffParams> {
        val map = HashMap<String, String>()
                .apply {
                    // price_set_id is left out when null, and is_trial is always sent as the
                    // string "true" or "false"; getTariffParams(null, false) gives only
                    // is_trial=false.
                    priceSetId?.let { this["price_set_id"] = it }
                    this["is_trial"] = isTrial.toString()
                }

        val request = (apiUrlProvider.value + "shops/tariffs/limits/price_set_parameters").toUrl(map).get()
        return rm.executeSingle(request, object: TypeToken<TariffParams>() {}, "data")
    }

    fun postTariffBundle(requestParams: TariffBundleRequest): Single<Tariff> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/bundle"
        val request: Request = uri.toHttpUrl().newBuilder().build().post(requestParams.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun postDeferredTariff(requestParams: TariffRequest): Single<Tariff> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/deferred"
        val request: Request = uri.toHttpUrl().newBuilder().build().post(requestParams.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }

    fun getTariffPackage(
            categorySlug : String,
            geoType: String,
            priceSetId : String?,
            isTrial : Boolean,
            isAdditionFlow : Boolean,
            currentPackages : Map<String, String>?
    ) : Single<TariffPackages> {

        // A null map leaves packages null, so current_package_ids is omitted; an empty map still
        // sends an empty object.
        val packages = currentPackages?.let {
            JSONObject().apply {
                for (entry in it){
                    put(entry.key, entry.value)
                }
            }
        }

        val jsonObject = JSONObject().apply {
            put("slug_id", categorySlug)
            put("geo_type", geoType)
            priceSetId?.let {
                put("price_set_id", it)
            }
            packages?.let {
                put("current_package_ids", it)
            }
            // use_default_texts is the inverse of isAdditionFlow: the addition flow sends false,
            // and every other flow sends true.
            put("use_default_texts", !isAdditionFlow)
            put("is_trial", isTrial)
        }

        val uri = apiUrlProvider.value + "shops/tariffs/limits/packages"
        val request = uri.toHttpUrl().newBuilder().build().post(jsonObject.toString())
        return rm.executeSingle(request, object: TypeToken<TariffPackages>() {}, "data")
    }

    /**
     * Marked internal, so it is visible only inside this module, like the other addition methods
     * below.
     */
    internal fun getTariffInfo(): Single<TariffInfoDto> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/info"
        val request: Request = uri.toHttpUrl().newBuilder().build().get()
        return rm.executeSingle(request, object: TypeToken<TariffInfoDto>() {}, "data")
    }

    /**
     * The addition preview is a POST whose body comes from params.toJson; upgradeTariffAddition
     * sends that same serialization with PUT.
     */
    internal fun getTariffAdditionPreview(params: TariffAdditionDto): Single<TariffPreview> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/addition/preview"
        val request: Request = uri.toHttpUrl().newBuilder().build().post(params.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<TariffPreview>() {}, "data")
    }

    /**
     * Sends {"option_slug": optionSlug} with PUT to the tariff's feature/add path and parses the
     * reply as TariffAddTrialFeatureDto.
     */
    fun addTrialFeature(tariffId: String, optionSlug : String) : Single<TariffAddTrialFeatureDto> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/" + tariffId + "/feature/add"
        val jsonObject = JSONObject().apply {
            put("option_slug", optionSlug)
        }
        val request = uri.toHttpUrl().newBuilder().build().put(jsonObject.toString())
        return rm.executeSingle(request, object : TypeToken<TariffAddTrialFeatureDto>() {}, "data")
    }

    /**
     * Applies the addition through a PUT to the shared addition path, with no tariff id in the
     * URL, and returns the resulting Tariff.
     */
    internal fun upgradeTariffAddition(params: TariffAdditionDto): Single<Tariff> {
        val uri = apiUrlProvider.value + "shops/user/tariffs/addition"
        val request: Request = uri.toHttpUrl().newBuilder().build().put(params.toJson().toString())
        return rm.executeSingle(request, object: TypeToken<Tariff>() {}, "data")
    }
}
