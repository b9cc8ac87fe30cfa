package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.presentation.adapters.CommonUIEvent

import io.reactivex.functions.Predicate

// Passes only events aimed at the web view screen (target screen -3)
internal object TargetScreenPredicate : Predicate<CommonUIEvent.Targeted> {

    override fun test(it: CommonUIEvent.Targeted): Boolean = it.targetScreen == -3
}
