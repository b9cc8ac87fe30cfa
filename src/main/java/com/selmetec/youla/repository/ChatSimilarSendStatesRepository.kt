/*
 * Keeps the latest send-button state per product and publishes each new or altered state as a
 * diff. Subscribers to provideDiff get those diffs merged per buffered batch. A count of
 * subscribers is raised on subscribe and lowered on finish, and it clears the stored states once
 * the last subscriber leaves, so later states are reported as additions again. Diffs pushed while
 * no one subscribes are dropped by the PublishProcessor.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.feed.contract.DataChange.ChatSimilarSendStates
import com.selmetec.youla.feed.contract.DataChange.ChatSimilarSendStates.UpdateData
import com.selmetec.youla.interactor.chat.ChatSimilarProductsInteractor.SendMessageButtonState
import com.selmetec.youla.pagination.Diff
import com.selmetec.youla.pagination.UpdateDiffProvider
import com.selmetec.youla.utils.rx.timeBoundedBuffer

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatSimilarSendStatesRepository @Inject constructor(
) : UpdateDiffProvider<ChatSimilarSendStates> {
	private var counter: Int = 0
	private val states: ConcurrentHashMap<String, SendMessageButtonState> = ConcurrentHashMap()
	private val sendStatesUpdatesDiff: PublishProcessor<Diff<ChatSimilarSendStates>> = PublishProcessor.create()

	override fun provideDiff(): Flowable<Diff<ChatSimilarSendStates>> {
		return sendStatesUpdatesDiff
			.timeBoundedBuffer()
			.map {
				val additions: HashMap<String, UpdateData> = HashMap()
				val changes: HashMap<String, UpdateData> = HashMap()
				// Later entries for a key overwrite earlier ones, and a key changed in a diff is
				// removed from the additions collected so far, e.g. a batch with A added then A
				// changed yields only A changed.
				it.forEach { changeDiff ->
					val added = changeDiff.added
					if (added != null) {
						additions.putAll(added.updates)
					}

					val changed = changeDiff.changed
					if (changed != null) {
						changes.putAll(changed.updates)
						changed.updates.entries.forEach { entry ->
							additions.remove(entry.key)
						}
					}
				}

				return@map Diff(
					added = ChatSimilarSendStates(additions),
					changed = ChatSimilarSendStates(changes)
				)
			}
			.doOnSubscribe { attach() }
			.doFinally { detach() }
	}

	/**
	 * Has no initial snapshot; all data arrives through provideDiff.
	 */
	override fun provide(): Flowable<out ChatSimilarSendStates> = Flowable.empty()

	fun addState(state: SendMessageButtonState) {
		// A new product id gives an added diff, a state unequal to the stored one gives a changed
		// diff, and an equal state emits nothing.
		val diff = when {
			!states.containsKey(state.productId) -> {
				states[state.productId] = state
				Diff<ChatSimilarSendStates>(
					added = ChatSimilarSendStates(
						updates = mapOf(state.productId to UpdateData(
							messageChat = state.messageChats,
							action = state.action,
							text = state.text
						))
					)
				)
			}
			states[state.productId] != state -> {
				states[state.productId] = state
				Diff<ChatSimilarSendStates>(
					changed = ChatSimilarSendStates(
						updates = mapOf(state.productId to UpdateData(
							messageChat = state.messageChats,
							action = state.action,
							text = state.text
						))
					)
				)
			}
			else -> null
		}
		diff?.let { sendUpdates(it) }
	}

	private fun sendUpdates(sendMessageButtonState: Diff<ChatSimilarSendStates>) {
		sendStatesUpdatesDiff.onNext(sendMessageButtonState)
	}

	@Synchronized
	private fun attach() {
		counter++
	}

	@Synchronized
	private fun detach() {
		if (counter > 0) {
			counter--
			if (counter == 0) {
				states.clear()
			}
		}
	}
}
