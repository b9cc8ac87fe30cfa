// Stand-in for the OK API client's default endpoints (ru.ok.android.api.core.ApiUris); this build has no API server, so the default points at a reserved, unresolvable host.
package ru.ok.android.api.core

import android.net.Uri

object ApiUris {
    @JvmField
    val HTTP_URI_API_DEFAULT: Uri = Uri.parse("https://api.invalid/")
}
