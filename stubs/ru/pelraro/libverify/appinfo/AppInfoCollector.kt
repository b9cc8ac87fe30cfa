// Stand-in for the phone-check SDK's collector of installed-app info (ru.pelraro.libverify.appinfo.AppInfoCollector); this build collects none.
package ru.pelraro.libverify.appinfo

import android.content.Context

class AppInfoCollector(private val context: Context) {
    fun collect(): List<Any?> = emptyList()
}
