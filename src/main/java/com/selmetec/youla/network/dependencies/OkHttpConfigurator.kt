/*
 * Contract for changing settings on an OkHttp client builder passed to it.
 */
package com.selmetec.youla.network.dependencies

import okhttp3.OkHttpClient

interface OkHttpConfigurator {
    fun configure(builder: OkHttpClient.Builder)
}
