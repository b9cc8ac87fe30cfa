/*
 * Keeps the latest suggestion per chat id, parsed from pushed JSON. Set stores it and signals
 * updates, and readers then call get for their chat.
 */
package com.selmetec.youla.messenger.interactor

import androidx.annotation.WorkerThread
import com.selmetec.youla.messenger.models.entity.SuggestEntity
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class MessengerSuggestInteractor @Inject constructor(
	private val gson: Gson
) {
	private val suggestions = hashMapOf<String, SuggestEntity>()
	private val updatesRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

	/**
	 * Emits only Unit as a change signal; the relay replays the last signal to new subscribers,
	 * and LATEST keeps only the newest one for a slow consumer.
	 */
	val updates: Flowable<Unit>
		get() = updatesRelay.toFlowable(BackpressureStrategy.LATEST)

	@WorkerThread
	fun set(jsonObject: JSONObject) {
		// A missing chat_id or alert returns silently, so nothing is stored and no signal is sent.
		val chatId = jsonObject.optString("chat_id", null) ?: return
		val alert = jsonObject.optString("alert", null) ?: return
		val suggest = gson.fromJson<SuggestEntity>(alert, SuggestEntity::class.java)
		// A second set for the same chat id replaces the earlier suggestion.
		synchronized(this) { suggestions.put(chatId, suggest) }
		updatesRelay.accept(Unit)
	}

	fun get(chatId: String): SuggestEntity? {
		return synchronized(this) { suggestions[chatId] }
	}

	/**
	 * Removal sends no update signal.
	 */
	fun remove(chatId: String) {
		synchronized(this) { suggestions.remove(chatId) }
	}
}
