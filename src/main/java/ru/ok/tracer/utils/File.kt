/*
 * File extensions that make sure a directory exists, one throwing IOException on failure and one
 * returning a success flag.
 */
package ru.ok.tracer.utils

import java.io.File
import java.io.IOException

/**
 * Returns the same File so calls can chain; an existing path that is a regular file fails instead
 * of passing as a directory.
 */
@Throws(IOException::class)
internal fun File.mkdirsChecked(): File {
    if (exists()) {
        if (!isDirectory) {
            throw(IOException("$this is not a directory"))
        }
    } else {
        if (!mkdirs()) {
            throw(IOException("Can't create $this"))
        }
    }
    return this
}

/**
 * Unlike mkdirsChecked, an existing path counts as success even if it is not a directory.
 */
internal fun File.ensureDirs(): Boolean {
    return this.exists() || this.mkdirs()
}
