/*
 * Persists drafts as Gson JSON in a private preferences file, with one draft key and one version
 * key per user id. Every read through getDraft first runs the migration manager. Any failure there
 * or in parsing deletes both keys, so a bad draft is not retried.
 */
package com.selmetec.youla.features.product.productdraft

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class ProductDraftsStorage @Inject constructor(
    app: Application,
    private val gson: Gson,
    private val migrationManager: ProductDraftsMigrationManager
) {

    private val sharedPreferences = app.getSharedPreferences("product_drafts", Context.MODE_PRIVATE)

    private companion object {
        fun draftKey(userId: String) = "DRAFT_$userId"
        fun draftVersionKey(userId: String) = "VERSION_$userId"
    }

    /**
     * Keys look like DRAFT_id or VERSION_id, so both map to the same id after the first
     * underscore, and the set keeps that id once.
     */
    private fun getDraftUserIds(): Set<String> {
        return sharedPreferences.all.keys
            .mapTo(mutableSetOf()) { key ->
                key.substringAfter('_')
            }
    }

    fun draftExists(userId: String) = sharedPreferences.contains(draftKey(userId))

    fun getAllDrafts(): List<ProductDraft> {
        return getDraftUserIds().mapNotNull(::getDraft)
    }

    fun getDraft(userId: String): ProductDraft? {
        try {
            migrationManager.migrateIfNeed(this, userId)
            // Read only after migration, since migrateIfNeed may rewrite this key.
            val draftJson = sharedPreferences.getString(draftKey(userId), null) ?: return null
            return gson.fromJson<ProductDraft>(draftJson, ProductDraft::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Draft deleted because of error")
            setDraft(null, userId)
            setDraftVersion(0, userId)
        }
        return null
    }

    fun getDraftJson(userId: String): JSONObject? {
        val jsonString = sharedPreferences.getString(draftKey(userId), null) ?: return null
        return JSONObject(jsonString)
    }

    /**
     * Defaults to 0 when the key is absent, which setDraftVersion matches by removing the key when
     * asked to store 0.
     */
    fun getDraftVersion(userId: String) = sharedPreferences.getInt(draftVersionKey(userId), 0)

    fun setDraft(draft: ProductDraft?, userId: String) {
        // A null draft removes the key, so draftExists then returns false.
        val serializedDraft = draft?.let(gson::toJson)
        sharedPreferences.edit {
            if (serializedDraft == null) remove(draftKey(userId))
            else putString(draftKey(userId), serializedDraft)
        }
    }

    fun setDraftJson(value: JSONObject?, userId: String) {
        // A null value makes putString act as a removal in SharedPreferences.
        sharedPreferences.edit { putString(draftKey(userId), value?.toString()) }
    }

    fun setDraftVersion(draftVersion: Int, userId: String) {
        sharedPreferences.edit {
            if (draftVersion == 0) remove(draftVersionKey(userId))
            else putInt(draftVersionKey(userId), draftVersion)
        }
    }
}
