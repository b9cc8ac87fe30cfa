/*
 * Wraps a LabelEditTextComponent in rx observables for its text-changed, after-changed and
 * before-changed events. Each call constructs a new observable over the same component.
 */
@file:JvmName("EditTextComponentKt")

package com.selmetec.youla.utils.ktx

import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.utils.rx.EditTextComponentAfterTextChangedEventObservable
import com.selmetec.youla.utils.rx.EditTextComponentBeforeTextChangedEventObservable
import com.selmetec.youla.utils.rx.EditTextComponentChangedEventObservable

fun LabelEditTextComponent.textChangedEvents() = EditTextComponentChangedEventObservable(this)

fun LabelEditTextComponent.afterTextChangedEvents() = EditTextComponentAfterTextChangedEventObservable(this)

fun LabelEditTextComponent.beforeTextChangedEvents() = EditTextComponentBeforeTextChangedEventObservable(this)
