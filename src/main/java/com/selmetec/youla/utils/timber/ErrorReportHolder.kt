/*
 * Contract for an error-reporting backend: Timber trees, breadcrumb messages, typed custom keys
 * and refreshing identity keys.
 */
package com.selmetec.youla.utils.timber

import timber.log.Timber

interface ErrorReportHolder {
    val reportTrees: List<Timber.Tree>
    fun log(message: String)
    fun setParam(key: String, value: String)
    fun setParam(key: String, value: Long)
    fun setParam(key: String, value: Boolean)
    fun updateBaseParams()
}
