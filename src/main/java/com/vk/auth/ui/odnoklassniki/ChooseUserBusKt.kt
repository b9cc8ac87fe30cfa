/*
 * Top-level shared bus that carries Event values from the chooser sheet to its subscribers.
 */
@file:JvmName("ChooseUserBusKt")

package com.vk.auth.ui.odnoklassniki

import com.vk.rx.RxBus

val extendedFragmentBus = RxBus<Event>()
