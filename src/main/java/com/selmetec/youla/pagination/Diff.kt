/*
 * Holds optional added, changed and removed values, each null when absent.
 */
package com.selmetec.youla.pagination

class Diff<T>(
        val added: T? = null,
        val changed: T? = null,
        val removed: T? = null
)
