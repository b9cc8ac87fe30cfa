/*
 * Generates a dagger.android injector subcomponent for each of two broadcast receivers, so
 * P2pReceiver and ReplyBroadcastReceiver get their fields injected.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.notification.ReplyBroadcastReceiver
import com.selmetec.youla.p2p.receiver.P2pReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReceiverBuilderModule {

    @ContributesAndroidInjector
    abstract fun p2pReceiver(): P2pReceiver

    @ContributesAndroidInjector
    abstract fun replyBroadcastReceiver(): ReplyBroadcastReceiver
}
