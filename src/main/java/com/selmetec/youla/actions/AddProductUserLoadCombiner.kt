/*
 * RxJava BiFunction that combines an intent with a loaded LocalUser by returning the intent
 * unchanged and ignoring the user.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.LocalUser

import io.reactivex.functions.BiFunction

internal object AddProductUserLoadCombiner : BiFunction<YIntent, LocalUser, YIntent> {

    override fun apply(i: YIntent, t2: LocalUser): YIntent {
        return i
    }

}
