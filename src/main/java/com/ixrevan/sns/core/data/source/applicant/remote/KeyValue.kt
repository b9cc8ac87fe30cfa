package com.ixrevan.sns.core.data.source.applicant.remote

/**
 * Null unless the delimiter occurs exactly once; "a=b=c" gives null.
 */
internal fun String.getKeyValue(delimeter: String): KeyValue? = split(delimeter).let {
    if (it.size == 2) {
        KeyValue(it[0], it[1])
    } else {
        null
    }
}

/** The two sides of a "key<delimiter>value" string. */
internal data class KeyValue(val key: String, val value: String)
