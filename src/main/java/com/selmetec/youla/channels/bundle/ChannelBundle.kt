/*
 * Gathers the application, event storage, chat and counter repositories, event mapper, chat and
 * notification managers, executors and push analytics into one object with no behaviour of its
 * own, each exposed as a public read-only property.
 */
package com.selmetec.youla.channels.bundle

import android.app.Application

import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.channels.mapper.CentrifugeEventMapper
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import com.selmetec.youla.features.messenger.chat.ChatRepository
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.features.notification.ChatNotificationManager

import javax.inject.Inject

class ChannelBundle
/**
 * Constructor injection lets the dependency graph build the bundle, so every parameter type must
 * be providable there.
 */
@Inject
constructor(
    val app: Application,
    val storage: Storage,
    val chatRepository: ChatRepository,
    val mapper: CentrifugeEventMapper,
    val chnm: ChatNotificationManager,
    val chatManager: ChatManager,
    val yExecutors: YExecutors,
    val analytics: PushAnalytics,
    val countersRepository: CountersRepositoryImpl
)
