/*
 * Declares one boolean check, isVkInstalled, about an installed app.
 */
package com.selmetec.youla.domain.interactor

interface InstalledAppsChecker {

    fun isVkInstalled(): Boolean
}
