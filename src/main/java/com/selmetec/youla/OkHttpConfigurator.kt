/*
 * Lets an implementer apply its own settings directly to an OkHttp client builder it is handed.
 */
package com.selmetec.youla

import okhttp3.OkHttpClient

interface OkHttpConfigurator {
    fun configure(builder: OkHttpClient.Builder)
}
