/*
 * Declares an injectable class taking a URL provider and a RequestManager in its constructor.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import javax.inject.Inject

class SimilarsApi @Inject constructor (
        apiUrlProvider: ApiUrlProvider,
        requestManager: RequestManager
)
