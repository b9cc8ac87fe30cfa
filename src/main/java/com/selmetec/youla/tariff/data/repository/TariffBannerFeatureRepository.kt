/*
 * Stores in shared preferences a JSON list of feature slugs, each with the time it was last saved,
 * and exposes reads and updates as Rx types. Every update first reads the whole list through
 * getFeatures, changes a copy in memory and writes the whole list back under one key. Reads and
 * writes happen only when the returned Single or Completable is subscribed.
 */
package com.selmetec.youla.tariff.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.tariff.models.dto.NotInterestFeatureDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject

class TariffBannerFeatureRepository @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences,
    private val gson: Gson
) {
    /**
     * Built once on first use; Gson needs this reflective type to keep the element type of the
     * list when parsing.
     */
    private val listType by lazy { createListType() }

    private fun replaceFeature(
        features: List<NotInterestFeatureDto>,
        slug: String
    ): List<NotInterestFeatureDto> {
        val featureIndex = features.indexOfFirst { feature ->
            feature.slug == slug
        }
        val feature = NotInterestFeatureDto(
            slug = slug,
            date = System.currentTimeMillis()
        )

        // A slug already present is moved to the end with a fresh timestamp, e.g. [a, b, c] saving
        // a gives [b, c, a]; otherwise the new entry is appended, so saving never adds a second
        // entry for the same slug.
        return when (featureIndex) {
            -1 -> features + feature
            else -> features.toMutableList()
                .apply {
                    removeAt(featureIndex)
                    add(feature)
                }
        }
    }

    private fun readFeatures(): List<NotInterestFeatureDto> {
        // With nothing stored, the default empty JSON array parses to an empty list.
        val json = preferences.getString(SHARED_PREF_KEY_INTEREST_FEATURE, "[]")
        return gson.fromJson(json, listType)
    }

    private fun createListType(): Type = object : TypeToken<List<NotInterestFeatureDto>>() {}.type

    private fun removeFeatureFromList(
        slug: String,
        list: List<NotInterestFeatureDto>
    ): Completable {
        val featureIndex = list.indexOfFirst { feature ->
            feature.slug == slug
        }

        // An unknown slug completes without writing anything; only the first matching entry is
        // removed.
        return when (featureIndex) {
            -1 -> Completable.complete()
            else -> {
                val updatedList = list.toMutableList().apply { removeAt(featureIndex) }
                persistFeatures(updatedList)
            }
        }
    }

    private fun replaceFeatureInList(
        slug: String,
        list: List<NotInterestFeatureDto>
    ): Completable = persistFeatures(replaceFeature(list, slug))

    private fun persistFeatures(features: List<NotInterestFeatureDto>): Completable =
        Completable.fromAction { writeFeatures(features) }

    private fun writeFeatures(features: List<NotInterestFeatureDto>) {
        preferences.edit {
            putString(
                SHARED_PREF_KEY_INTEREST_FEATURE,
                gson.toJson(features)
            )
        }
    }

    fun getFeatures(): Single<List<NotInterestFeatureDto>> = Single.fromCallable(::readFeatures)

    fun removeFeature(slug: String): Completable =
        getFeatures().flatMapCompletable { list -> removeFeatureFromList(slug, list) }

    fun saveFeature(slug: String): Completable =
        getFeatures().flatMapCompletable { list -> replaceFeatureInList(slug, list) }
}
