/*
 * Fetches the top menu categories over HTTP and keeps them in memory. getTopMenuCategories either
 * serves the in-memory list or makes a request. getTopCategories builds the GET request, checks
 * the status and parses the data array with Gson. The cache is refilled only after a successful
 * emission.
 */
package com.selmetec.youla.repository.category

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.entity.TopCategoryEntity
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.getResp
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

class TopCategoryRepositoryImpl @Inject constructor(
        private val requestManager: YRequestManager
) : TopCategoryRepository {

    private val cache = ArrayList<TopCategoryEntity>()

    override fun getTopMenuCategories(): Single<List<TopCategoryEntity>> {
        // The branch is chosen when this method is called, not at subscription, so a Single built
        // before the first load finishes still makes a request.
        return if (cache.isNotEmpty()) {
            Single.fromCallable { cache }
        } else {
            Single.fromCallable { getTopCategories() }
                    .doAfterSuccess {
                        // Clearing first stops the cache from holding two copies if two loads both
                        // succeed.
                        cache.clear()
                        cache += it
                    }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getTopCategories(): List<TopCategoryEntity> {
        val requestBuilder = requestManager.requestBuilder.apply {
            url(YRequestManager.getUrl("category/top_menu", null))
            get()
        }
        requestManager.executeRequest(requestBuilder.build()).use {
            val gson = requestManager.gson
            val resp = it.getResp()
            if (!it.isSuccessful) throw ServerDetailException(resp)

            // List::class always matches here, so the data field is read as a JSON array.
            val jsonString = when (List::class) {
                Collection::class, List::class -> resp.getJSONArray("data").toString()
                else -> resp.getJSONObject("data").toString()
            }

            return when (List::class) {
                Collection::class, List::class, Map::class -> {
                    val type = object : TypeToken<List<TopCategoryEntity>>() {}.type
                    gson.fromJson<List<TopCategoryEntity>>(jsonString, type)
                }
                else -> gson.fromJson(jsonString, List::class.java)
            } as List<TopCategoryEntity>
        }
    }
}
