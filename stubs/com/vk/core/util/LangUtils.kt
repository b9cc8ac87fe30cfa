// Stand-in for the VK core SDK's com.vk.core.util.LangUtils: the language codes sent with requests.
package com.vk.core.util

import java.util.Locale

object LangUtils {

    @JvmStatic
    fun getAppLanguage(): String = getDeviceLang()

    @JvmStatic
    fun getDeviceLang(): String = Locale.getDefault().language.ifEmpty { "en" }
}
