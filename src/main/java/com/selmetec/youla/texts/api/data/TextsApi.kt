/*
 * Declares fetching raw JSON text for one group or for several groups at once.
 */
package com.selmetec.youla.texts.api.data

import io.reactivex.Single

interface TextsApi {
    fun loadTextsJson(group: String): Single<String>
    fun loadTextsJson(groups: List<String>): Single<Map<String, String>>
}
