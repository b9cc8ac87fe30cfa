/*
 * Keeps each user's draft as Gson JSON in a private SharedPreferences file under DRAFT_<userId>,
 * with its format version under VERSION_<userId>. Each getDraft first runs
 * ProductDraftsMigrationManager, which calls back into the JSON and version methods here, and then
 * parses the result. Writes use apply, so they are queued rather than finished when a method
 * returns.
 */
package com.selmetec.youla.productdraft

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ProductDraftsStorage @Inject constructor(
                app: Application,
                private val gson: Gson,
                private val migrationManager: ProductDraftsMigrationManager) {

    private val preferences: SharedPreferences = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Rebuilt from every key on each access by dropping the text up to the first underscore:
     * DRAFT_a_b and VERSION_a_b both give a_b, which the set keeps once.
     */
    private val userIds: Set<String>
        get() {
            val userIds = mutableSetOf<String>()

            val allKeys = preferences.all.keys

            allKeys.forEach { key ->
                userIds.add(key.substringAfter('_'))
            }

            return userIds
        }

    fun getAllDrafts(): List<ProductDraft> {
        return userIds.mapNotNull { getDraft(it) }
    }

    /**
     * Any failure in migration or parsing deletes the draft, resets its version to 0 and returns
     * null, so a broken draft is not tried again.
     */
    fun getDraft(userId: String): ProductDraft? {
        return try {
            migrationManager.migrateIfNeed(this, userId)

            val json = preferences.getString(draftKey(userId), null)
                    ?: return null

            gson.fromJson(json, ProductDraft::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Draft deleted because of error")
            setDraft(null, userId)
            setDraftVersion(0, userId)
            null
        }
    }

    @Throws(JSONException::class)
    fun getDraftJson(userId: String): JSONObject? {
        val json = preferences.getString(draftKey(userId), null)
                ?: return null
        return JSONObject(json)
    }

    fun setDraft(draft: ProductDraft?, userId: String) {
        val json = if (draft == null) null else gson.toJson(draft)
        preferences.edit()
                .run {
                    if (json == null) {
                        remove(draftKey(userId))
                    } else {
                        putString(draftKey(userId), json)
                    }
                }
                .apply()
    }

    /**
     * A null draft writes a null string, which SharedPreferences treats as removing the key.
     */
    fun setDraftJson(draft: JSONObject?, userId: String) {
        val json = draft?.toString()
        preferences.edit()
                .putString(draftKey(userId), json)
                .apply()
    }

    fun setDraftVersion(version: Int, userId: String) {
        preferences.edit()
                .run {
                    // Version 0 is stored by removing the key, since getDraftVersion already reads
                    // a missing key as 0.
                    if (version == 0) {
                        remove(versionKey(userId))
                    } else {
                        putInt(versionKey(userId), version)
                    }
                }
                .apply()
    }

    private fun draftKey(userId: String): String = "DRAFT_$userId"

    private fun versionKey(userId: String): String = "VERSION_$userId"

    fun draftExists(userId: String): Boolean {
        return preferences.contains(draftKey(userId))
    }

    fun getDraftVersion(userId: String): Int {
        return preferences.getInt(versionKey(userId), 0)
    }

    private companion object {
        private const val PREFERENCES_NAME = "product_drafts"
    }
}
