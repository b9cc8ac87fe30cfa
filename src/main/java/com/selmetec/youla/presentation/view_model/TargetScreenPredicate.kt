package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.adapter.VasUIEvent

import io.reactivex.functions.Predicate

// Passes only events aimed at the web view screen (target screen -3)
internal object TargetScreenPredicate : Predicate<VasUIEvent.Targeted> {

    override fun test(it: VasUIEvent.Targeted): Boolean = it.targetScreen == -3
}
