/*
 * Logs through Timber's debug tree, using DEFAULT_TAG whenever no tag is given.
 */
package com.selmetec.youla.utils.timber

import timber.log.Timber

class DebugTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag ?: DEFAULT_TAG, message, t)
    }
}
