// Stand-in for the calls SDK's source of the user's call token (ru.ok.android.externcalls.sdk.TokenProvider).
package ru.ok.android.externcalls.sdk

interface TokenProvider {
    fun getToken(): String
}
