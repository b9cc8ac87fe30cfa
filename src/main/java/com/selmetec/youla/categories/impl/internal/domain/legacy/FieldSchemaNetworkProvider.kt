/*
 * Fetches lists of FieldData from the API for a relative URL and turns each failure into a result
 * object instead of throwing. The "data" element of the response is read through a Gson TypeToken
 * that is built once on first use. loadFields keeps the URL in loadedUrls while the request runs,
 * tags each item with that URL, saves the list to the database and passes the result to
 * loadListener. loadFieldsWithParamsWithoutCaching sends query parameters as well, but skips
 * loadedUrls, the database and the listener.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy

import android.annotation.SuppressLint
import com.selmetec.youla.categories.api.data.CategoryRequestResult
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.fielddata.database.DatabaseHelper
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.utils.YError
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

@SuppressLint("LogNotTimber")
class FieldSchemaNetworkProvider @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val databaseHelper: DatabaseHelper
) : FieldSchemaProvider() {

    /**
     * Built lazily on first access and reused by both load methods.
     */
    private val typeTokenLazy = lazy { createTypeToken() }
    private val typeToken: TypeToken<List<FieldData>>
        get() = typeTokenLazy.value

    override fun loadFields(url: String): CategoryRequestResult<List<FieldData>> {
        // Stays in loadedUrls until the finally block removes it, on success and on failure alike.
        loadedUrls.add(url)
        val data = CategoryRequestResult<List<FieldData>>()
        data.loadUrl = url
        // Plain string concatenation, so url must be written as a continuation of the base value.
        val request = apiUrlProvider.value + url
        val httpUrl = request.toHttpUrl().newBuilder().build()
        val requestObservable = httpUrl.get()
        try {
            val fieldData: List<FieldData> =
                requestManager.executeSync(requestObservable, typeToken, "data")

            for (f in fieldData) {
                // Each item records the URL it was loaded from.
                f.loadCategoryUrl = url
            }

            // The list is saved under url before it is added to the result.
            databaseHelper.goalDAO.saveFieldDataList(url, fieldData)

            data.addAll(fieldData)

        } catch (e: Exception) {
            Timber.e(e)
            // On failure the caller gets an empty list plus the error, not an exception.
            data.data = ArrayList()
            data.error = YError.fromThrowable(e, null)
        } finally {
            loadedUrls.remove(url)
        }

        // A local copy means the null check and the call use the same reference.
        val loadListener = loadListener
        loadListener?.onLoad(data)

        return data
    }

    fun loadFieldsWithParamsWithoutCaching(
        url: String, params: YParams
    ): CategoryRequestResult<List<FieldData>> {
        val data = CategoryRequestResult<List<FieldData>>()
        data.loadUrl = url
        val request = apiUrlProvider.value + url
        // Entries of params.map are added to the URL as query parameters.
        val httpUrl = request.toUrl(params.map)
        val requestObservable = httpUrl.get()
        try {
            val fieldData: List<FieldData> =
                requestManager.executeSync(requestObservable, typeToken, "data")

            for (f in fieldData) {
                f.loadCategoryUrl = url
            }

            data.addAll(fieldData)

        } catch (e: Exception) {
            data.data = ArrayList()
            data.error = YError.fromThrowable(e, null)
        }

        return data
    }

    private fun createTypeToken(): TypeToken<List<FieldData>> = object : TypeToken<List<FieldData>>() {}
}
