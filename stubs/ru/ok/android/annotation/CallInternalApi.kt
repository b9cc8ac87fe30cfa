// Stand-in for the calls SDK's missing marker of its internal API.
package ru.ok.android.annotation

@Retention(AnnotationRetention.BINARY)
annotation class CallInternalApi
