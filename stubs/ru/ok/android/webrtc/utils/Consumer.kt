// Stand-in for the calls SDK's callback of one value (ru.ok.android.webrtc.utils.Consumer).
package ru.ok.android.webrtc.utils

fun interface Consumer<T> {
    fun accept(value: T)
}
