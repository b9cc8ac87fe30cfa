/*
 * Change payload that wraps a suggestion item, with an id that defaults to a fixed constant.
 */
package com.selmetec.youla.filters.presentation.adapter

import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.models.Payload

class SuggestionPayload(
    val value: SuggestionItem,
    override val id: Int = 323
) : Payload {


    /**
     * Equality and hashCode both use value and id, so two payloads match only when both agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionPayload) return false
        return value == other.value && id == other.id
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "SuggestionPayload(value=$value, id=$id)"
    }
}
