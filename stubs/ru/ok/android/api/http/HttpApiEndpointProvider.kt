// Stand-in for the OK API client's endpoint lookup (ru.ok.android.api.http.HttpApiEndpointProvider): the endpoint URI for an authority.
package ru.ok.android.api.http

import android.net.Uri

fun interface HttpApiEndpointProvider {
    fun getApiEndpoint(authority: String): Uri
}
