/*
 * Tells a bound review row which fold flags changed, so it updates only those parts.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

import com.selmetec.youla.presentation.adapters.Payload

class ReviewItemPayload(
        val reviewChanged: Boolean,
        val answerChanged: Boolean
) : Payload {
    override val id get() = -1
}
