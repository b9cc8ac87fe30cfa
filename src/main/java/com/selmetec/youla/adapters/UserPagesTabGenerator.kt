/*
 * Builds the list of profile tabs with localized titles. Which tabs appear depends on whether the
 * profile is the viewer's own and on the user's type.
 */
package com.selmetec.youla.adapters

import android.content.res.Resources
import com.selmetec.youla.R
import com.selmetec.youla.models.LocalUser

class UserPagesTabGenerator(
        private val localUser: LocalUser,
        private val isMyUser: Boolean,
        resources: Resources
) {
    private val adds: String = resources.getString(R.string.adds)
    private val sold: String = resources.getString(R.string.sold)
    private val rewies: String = resources.getString(R.string.rewies)
    private val archive: String = resources.getString(R.string.archive)

    /**
     * Tab ids stay fixed whichever tabs are shown. Only the viewer's own profile gets archive (2).
     * Someone else's user whose type passes isChina gets only ids 0 and 3.
     */
    fun generate(): List<Tab> = when {
        isMyUser -> {
            listOf(Tab(0, adds), Tab(1, sold), Tab(2, archive), Tab(3, rewies))
        }
        else -> {
            if (LocalUser.TYPE.isChina(localUser.type)) {
                listOf(Tab(0, adds), Tab(3, rewies))
            } else {
                listOf(Tab(0, adds), Tab(1, sold), Tab(3, rewies))
            }
        }
    }

    class Tab(val tabId: Int, val tabText: CharSequence)
}
