package com.selmetec.youla.pagination

/**
 * Each part defaults to null, so a diff may carry any subset of added, changed and removed.
 */
class Diff<T>(
        private val added: T? = null,
        private val changed: T? = null,
        private val removed: T? = null
)
