/*
 * Holds one story preview's four values and converts them to and from an Apollo GraphQL response.
 * RESPONSE_FIELDS fixes the field order: invoke reads indices 0 to 3 into the constructor, and
 * marshaller writes the same indices back, so both must stay aligned with the array and the
 * constructor order. equals, hashCode and toString each cover all four properties.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class StoryPreview(
        val __typename: String,
        val groupId: String,
        val previewURL: String,
        val isUnread: Boolean
) {

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            // CHECKSTYLE:OFF
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], groupId)
            writer.writeString(RESPONSE_FIELDS[2], previewURL)
            writer.writeBoolean(RESPONSE_FIELDS[3], isUnread)
            // CHECKSTYLE:ON
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryPreview) return false
        if (__typename != other.__typename) return false
        if (groupId != other.groupId) return false
        if (previewURL != other.previewURL) return false
        if (isUnread != other.isUnread) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + previewURL.hashCode()
        // Booleans contribute 1 or 0 to the hash, so two previews that differ only in isUnread get
        // hashes exactly 1 apart.
        result = 31 * result + (if (isUnread) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StoryPreview(__typename=$__typename, groupId=$groupId, previewURL=$previewURL, isUnread=$isUnread)"
    }

    companion object {
        /**
         * Every field is declared non-optional with no arguments or conditions, and invoke and
         * marshaller address them by position rather than by name.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("groupId", "groupId", null, false, null), ResponseField.forString("previewURL", "previewURL", null, false, null), ResponseField.forBoolean("isUnread", "isUnread", null, false, null))

        @Suppress("FunctionName")
        operator fun invoke(reader: ResponseReader): StoryPreview {
            // Any value the reader returns as null makes this throw NullPointerException, matching
            // the non-optional declarations in RESPONSE_FIELDS instead of building a partly filled
            // preview.
            return StoryPreview(reader.readString(RESPONSE_FIELDS[0]) ?: throw NullPointerException(), reader.readString(RESPONSE_FIELDS[1]) ?: throw NullPointerException(), reader.readString(RESPONSE_FIELDS[2]) ?: throw NullPointerException(), reader.readBoolean(RESPONSE_FIELDS[3])
                    ?: throw NullPointerException()
            )
        }
    }
}
