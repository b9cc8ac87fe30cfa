// Stand-in for the maker's log library header of a log file (com.vk.log.settings.HeaderFileBuilder), from its callers: "key value" lines.
package com.vk.log.settings

import android.content.Context

interface HeaderFileBuilder {

    fun add(key: String, value: String): HeaderFileBuilder

    fun build(): StringBuilder

    /** The added lines, then the user lines the uid provider gives. */
    class DefaultHeaderFileBuilder(
        private val uidProvider: () -> List<Pair<String, String>>,
        private val contextProvider: () -> Context,
    ) : HeaderFileBuilder {

        private val lines = mutableListOf<Pair<String, String>>()

        override fun add(key: String, value: String): HeaderFileBuilder = apply { lines.add(key to value) }

        override fun build(): StringBuilder = StringBuilder((lines + uidProvider()).joinToString("\n") { "${it.first} ${it.second}" })
    }
}
