/*
 * Sends every ErrorReportHolder call on to each wrapped holder, in the order they were passed in.
 * It also gathers all of their Timber trees into one list, which is built once during
 * construction.
 */
package com.selmetec.youla.utils.timber

import timber.log.Timber

class CompositeReportHolder(vararg collection: ErrorReportHolder) : ErrorReportHolder {

    private val holders = collection.toList()
    private val trees = ArrayList<Timber.Tree>()

    /**
     * Each holder's reportTrees is read once here, in holder order. Passing no holders leaves both
     * the holder list and the tree list empty.
     */
    init {
        holders.forEach { trees.addAll(it.reportTrees) }
    }

    override val reportTrees: List<Timber.Tree>
        get() = trees

    override fun log(message: String) {
        holders.forEach { it.log(message) }
    }

    override fun setParam(key: String, value: String) {
        holders.forEach { it.setParam(key, value) }
    }

    override fun updateBaseParams() {
        holders.forEach { it.updateBaseParams() }
    }

    override fun setParam(key: String, value: Long) {
        holders.forEach { it.setParam(key, value) }
    }

    override fun setParam(key: String, value: Boolean) {
        holders.forEach { it.setParam(key, value) }
    }
}
