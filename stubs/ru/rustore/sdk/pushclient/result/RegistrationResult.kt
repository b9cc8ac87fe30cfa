// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): the answer to a registration.
package ru.rustore.sdk.pushclient.result

data class RegistrationResult(val token: String)
