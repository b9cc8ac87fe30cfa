/*
 * Serializable certificate record, plus helpers that build a description and a selectable item
 * list with extra "all" and optional "no" entries.
 */
package ru.albenix.amru.model

import java.io.Serializable

import kotlin.text.endsWith

import ru.albenix.amru.R
import ru.albenix.amru.service.StringProvider

data class Certificate(
    val certificateId: Long,
    val title: String,
    val shortDescription: String,
    val fullDescription: String,
    val logo: String?,
    val icon: String?,
    val link: String?
) : Serializable {
    /**
     * A newline goes between the two parts only when the short description does not already end
     * with one, so no blank line appears.
     */
    fun getFullestDescription() =
        "$shortDescription${if(shortDescription.endsWith('\n')) fullDescription else "\n$fullDescription"}"

    companion object {
        const val ALL_CERTIFIED_ID = "_all"
        const val NO_CERTIFIED_ID = "_no"

        /**
         * Items end up ordered as [no?, all, certificates in input order]. For example, two
         * certificates give [all, c1, c2], or [no, all, c1, c2] with the flag set.
         */
        @JvmStatic
        fun mapToDictionaryItems(certificates: List<Certificate>, stringProvider: StringProvider, needAddNoCertifiedField: Boolean = false): ArrayList<Item> {
            val items = ArrayList<Item>()
            certificates.forEach { (certificateId, title) ->
                items.add(Item(certificateId.toString(), title))
            }
            items.add(0, Item(ALL_CERTIFIED_ID, stringProvider.getString(R.string.all_certified)));
            if (needAddNoCertifiedField) {
                items.add(0, Item(NO_CERTIFIED_ID, stringProvider.getString(R.string.no_certified)))
            }
            return items
        }
    }
}
