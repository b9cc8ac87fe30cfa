/*
 * Declares an image upload contract: upload takes a caller-chosen id and a file, and updates
 * reports Start, Complete or Error actions tagged with that id.
 */
package com.selmetec.youla.messenger.interactor

import io.reactivex.Observable
import java.io.File

interface MessengerImageUploadInteractor {
	val updates: Observable<Action>

	fun upload(id: String, file: File)

	sealed class Action(
		val id: String
	) {
		class Complete(
			val newId: String,
			val newLink: String,
			id: String
		): Action(id)

		class Start(
			id: String
		): Action(id)

		class Error(
			id: String
		): Action(id)
	}
}
