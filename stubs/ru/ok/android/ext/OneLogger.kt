// Stand-in for the OK SDK's remote event logger (ru.ok.android.ext.OneLogger); sends nothing.
package ru.ok.android.ext

object OneLogger {
    @JvmStatic
    fun init(provider: ApiClientBuilder.Provider) {}
}
