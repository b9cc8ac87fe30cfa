/*
 * Names an OkHttp Interceptor role for SSL handling and adds no members.
 */
package com.selmetec.youla.features.network.ssl

import okhttp3.Interceptor

interface SslConnectionInterceptor : Interceptor
