/*
 * Reports show, update and cancel actions, each tagged by integer type.
 */
package com.selmetec.youla.version.analytics

interface VersionAnalytics {
    fun show(type: Int)
    fun update(type: Int)
    fun cancel(type: Int)
}
