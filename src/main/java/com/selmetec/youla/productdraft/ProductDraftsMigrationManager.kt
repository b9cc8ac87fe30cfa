/*
 * Brings a user's stored draft JSON up to the current format version before it is parsed. A
 * missing version key reads as 0. A user with no draft just gets the current version written;
 * otherwise the JSON goes through one step per version until it reaches VERSION, and the new
 * version and JSON are saved together.
 */
package com.selmetec.youla.productdraft

import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class ProductDraftsMigrationManager @Inject constructor() {

    @Throws(JSONException::class)
    fun migrateIfNeed(storage: ProductDraftsStorage, userId: String) {
        var currentVersion = storage.getDraftVersion(userId)

        if (currentVersion == VERSION) {
            // Up-to date
            return
        }

        val productDraftJson = storage.getDraftJson(userId)

        if (productDraftJson == null) {
            // User does not have saved draft
            storage.setDraftVersion(VERSION, userId)
            return
        }

        var newProductDraftJson = productDraftJson

        // Any version without a step, including one above VERSION, throws, and getDraft then
        // deletes the draft.
        while (currentVersion != VERSION) {
            when (currentVersion) {
                0 -> {
                    newProductDraftJson = migrateDraftV0(productDraftJson)
                    currentVersion = 1
                }
                else -> throw IllegalArgumentException("Unknown draft version $currentVersion")
            }
        }

        storage.setDraftVersion(currentVersion, userId)
        storage.setDraftJson(newProductDraftJson, userId)
    }

    private fun migrateDraftV0(productDraftJson: JSONObject): JSONObject {
        return productDraftJson
    }

    companion object {
        private const val VERSION = 1
    }
}
