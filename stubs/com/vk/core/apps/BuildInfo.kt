// Stand-in for the maker's SDK host-app build facts (com.vk.core.apps.BuildInfo): the host here is none of the
// maker's own apps, a release build from no particular store; its FileProvider authority is "<package>.provider".
package com.vk.core.apps

object BuildInfo {

    fun isVkApp(): Boolean = false

    fun isDating(): Boolean = false

    fun isDebugApp(): Boolean = false

    fun isBetaApp(): Boolean = false

    fun isReleaseApp(): Boolean = !isDebugApp() && !isBetaApp()

    fun isAutoTestApp(): Boolean = VkBuildConfig.isAutoTest

    fun isRustoreBuild(): Boolean = false

    fun isGooglePlayBuild(): Boolean = false

    fun getFileProviderAuthority(): String = VkBuildConfig.applicationId + ".provider"
}
