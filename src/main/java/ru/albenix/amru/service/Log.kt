package ru.albenix.amru.service

/**
 * A line log: the debug, server and database logs of the app implement it.
 */
interface Log {
    fun log(message: String)
}
