// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): the app's push settings.
package ru.rustore.sdk.pushclient.settings

data class AppSettings(val projectId: String)
