/*
 * Fetches the splash-screen main brand with a hand-built GET Request, which
 * RequestManager.executeSingle parses into MainBrand using the "data" key.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.MainBrand
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request

class MiscApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
                                  private val requestManager: RequestManager) {

	fun getMainBrand(): Single<MainBrand> {
		// Request.Builder.url(String) throws IllegalArgumentException if the joined URL is
		// malformed.
		val request = Request.Builder()
				.url("${apiUrlProvider.value}splash_screen/main_brand")
				.get()
				.build()
		return requestManager.executeSingle(request, object: TypeToken<MainBrand>(){}, "data")
	}
}
