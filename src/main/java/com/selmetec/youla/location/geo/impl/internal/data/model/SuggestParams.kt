/*
 * Request body for a suggest call: the typed text and the location sent with it.
 */
package com.selmetec.youla.location.geo.impl.internal.data.model

import com.selmetec.youla.location.common.data.model.Location

class SuggestParams(
    val text: String,
    val location: Location
)
