/*
 * Contract for file access by name: create, read, write and delete files, and read text or a
 * DorsalinConfiguration from a named file or from a default file found through a Context.
 */
package com.dorsalin.sdk.manager

import android.content.Context
import com.dorsalin.sdk.models.DorsalinConfiguration

interface FileManager {
    fun readContentFromFile(filename: String): String
    fun writeToFile(filename: String, text: String)
    fun createFile(filename: String, type: String)
    fun deleteFile(filename: String)
    /**
     * The nullable result lets implementations report that no configuration was obtained.
     */
    fun getConfigurationFromFile(filename: String): DorsalinConfiguration?
    fun getConfigurationFromDefaultFile(context: Context): DorsalinConfiguration?
    fun readContentFromDefaultFile(context: Context): String
}
