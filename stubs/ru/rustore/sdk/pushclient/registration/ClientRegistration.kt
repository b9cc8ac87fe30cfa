// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): a registered push token.
package ru.rustore.sdk.pushclient.registration

data class ClientRegistration(val token: String)
