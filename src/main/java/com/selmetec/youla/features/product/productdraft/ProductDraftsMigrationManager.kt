/*
 * Brings a user's stored draft JSON up to version 1 and records that version, so drafts written
 * under version 0 stay readable.
 */
package com.selmetec.youla.features.product.productdraft

import javax.inject.Inject
import org.json.JSONObject

class ProductDraftsMigrationManager @Inject constructor() {

    companion object

    private fun migrateDraftJson(productDraftJson: JSONObject): JSONObject = productDraftJson

    fun migrateIfNeed(storage: ProductDraftsStorage, userId: String) {
        var version = storage.getDraftVersion(userId)
        if (version == 1) return

        val json = storage.getDraftJson(userId)
        // There is nothing to convert, so the draft is only marked as version 1.
        if (json == null) {
            storage.setDraftVersion(1, userId)
            return
        }

        var productDraftJson = json
        // Each pass raises the version by one until it reaches 1. An unknown version throws, and
        // ProductDraftsStorage.getDraft turns that into deleting the draft.
        while (true) {
            when (version) {
                1 -> break
                0 -> {
                    productDraftJson = migrateDraftJson(json)
                    version++
                }

                else -> throw IllegalArgumentException("Unknown draft version $version")
            }
        }

        storage.setDraftVersion(version, userId)
        storage.setDraftJson(productDraftJson, userId)
    }
}
