// Stand-in for the OK API client's DNS-over-HTTPS lookup (ru.ok.android.api.http.GoogleDns); this build has no resolver service, so every lookup fails and callers keep their default endpoint.
package ru.ok.android.api.http

import java.io.IOException

object GoogleDns {
    class Answer(val dataUnquoted: String, val ttlMillis: Long)

    @Throws(IOException::class)
    fun resolve(name: String, type: Int): Answer =
        throw IOException("DNS-over-HTTPS lookup of $name (type $type) is not available in this build")
}
