// Stand-in for the calls SDK's start-up parameters (ru.ok.android.externcalls.sdk.ConversationFactoryInitParams).
package ru.ok.android.externcalls.sdk

import android.content.Context

class ConversationFactoryInitParams private constructor(val context: Context) {
    class Builder(private val context: Context) {
        fun build() = ConversationFactoryInitParams(context)
    }
}
