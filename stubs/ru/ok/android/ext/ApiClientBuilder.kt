// Stand-in for the OK API SDK's builder of an API client (ru.ok.android.ext.ApiClientBuilder).
package ru.ok.android.ext

class ApiClientBuilder(val appKey: String) {
    fun interface Provider {
        fun get(): ApiClientBuilder
    }

    fun toProvider(): Provider = Provider { this }
}
