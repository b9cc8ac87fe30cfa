// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): a session with the push host.
package ru.rustore.sdk.pushclient.session

interface ClientSession {
    fun close()
}
