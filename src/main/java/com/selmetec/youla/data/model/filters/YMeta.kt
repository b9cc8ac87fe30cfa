/*
 * Filter metadata: editable additional text plus analytics identifiers held as JSON.
 */
package com.selmetec.youla.data.model.filters

import org.json.JSONObject

interface YMeta {

    var additionalText: String?

    val analyticsIds: JSONObject
}
