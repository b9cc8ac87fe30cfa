/*
 * Broadcasts that a chat has been replaced: update pushes the new chat with the old chat's id to
 * subscribers of updates, so they can swap one for the other.
 */
package com.selmetec.youla.messenger.interactor

import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessengerNewChatInteractor @Inject constructor() {
	/**
	 * A PublishRelay keeps no value, so subscribers only get calls made after they subscribe.
	 */
	private val updatesRelay: PublishRelay<Data> = PublishRelay.create()
	val updates: Observable<Data>
		get() = updatesRelay

	fun update(newChat: ChatEntity, oldChatId: String) {
		updatesRelay.accept(Data(newChat, oldChatId))
	}

	class Data(val newChat: ChatEntity, val oldChatId: String)
}
