/*
 * Extends the SQLite cache provider so that each read and write is logged, and a read also logs
 * the cached value or notes that it is missing.
 */
package ru.albenix.amru.net.clear

import android.content.Context

import clearnet.android.SqliteCacheProvider

import org.json.JSONException
import org.json.JSONObject

import ru.albenix.amru.service.Log

class LoggedCacheProvider constructor(context: Context?, name: String, version: Int, private val log: Log):
        SqliteCacheProvider(context, name, version) {

    override fun obtain(key: String): String? {
        val obtained = super.obtain(key)
        log.log("FROM CACHE -> ${getTagFromKey(key)}")
        if(obtained == null) {
            log.log("<- Not contained in the storage")
        } else {
            log.log("<- Cached record")
            log.log(obtained)
        }
        return obtained
    }

    override fun store(key: String, value: String, expiresAfter: Long) {
        super.store(key, value, expiresAfter)
        log.log("New cache record. Key ${getTagFromKey(key)}")
    }

    /**
     * A JSON key is shown by its "method" field. A key that is not JSON, or is JSON without that
     * field, lands in the catch. If it is longer than 20 characters, it is cut to its last 20 plus
     * "...", so a 30-character key shows characters 11 to 30.
     */
    private fun getTagFromKey(key: String): String {
        var tag = key
        try {
            tag = JSONObject(key).getString("method")
        } catch (initErr: JSONException) {
            if (key.length > 20) {
                tag = key.substring(key.length - 20) + "..."
            }
        }
        return tag
    }
}
