/*
 * Defines every kind of row a chat list can show, as one sealed hierarchy of AdapterItem values.
 * Each row type decides its own identity in itemsTheSame, either by class alone or by class plus
 * an id. contentsTheSame falls back to equals for every type, so data classes compare all their
 * constructor values. Nested sealed groups (Someone, My, Block, Dispute, Discount) keep related
 * rows together, and some reuse the same short names under different parents.
 */
package com.selmetec.youla.messenger.ui.chat

import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class ChatItems : AdapterItem {

	/**
	 * Fixed to false for every row type, since no subclass overrides it.
	 */
	override fun shouldCompareContents(): Boolean = false
	/**
	 * For data classes this compares every constructor property; Loading and Owner are plain
	 * classes, so two separate instances are never equal here.
	 */
	override fun contentsTheSame(item: AdapterItem): Boolean = this == item
	/**
	 * Adds no behaviour of its own; it only hands back the default meta that AdapterItem supplies.
	 */
	override val meta: AdapterItemMeta get() = super.meta

	/**
	 * Identity depends on id alone, so a System row whose text changes keeps its identity and
	 * differs only through equals.
	 */
	data class System(val id: String, val text: CharSequence?) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean =
			item is System && item.id == id
	}

	class Loading : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Loading
	}

	data class Error(val text: String) : ChatItems() {
		/**
		 * Any Error matches any other Error regardless of text; only contentsTheSame tells two of
		 * them apart.
		 */
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Error
	}

	data class Date(val text: String) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Date
	}

	data class Padding(val value: Int) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Padding
	}

	data class Video(val text: String) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Video
	}

	data class ProductSolded(val iconId: Int, val textId: Int) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductSolded
	}

	data class Rating(val id: String, val text: String?, val rateBtnText: String) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean =
			item is Rating && item.id == id
	}

	data class Rated(val rating: Int, val text: String?) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Rated
	}

	data class Call(val text: String?) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Call
	}

	sealed class Someone : ChatItems() {
		/**
		 * Inside Someone, the names Unknown, Call, Text and Image resolve to these nested types,
		 * not to ChatItems.Call or the My variants.
		 */
		data class Unknown(val id: String, val message: String, val time: String) : Someone() {
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Unknown && item.id == id
		}

		data class Call(
			val drawableId: Int, val id: String, val time: String, val message: String?,
			val showCallBackButton: Boolean
		) : Someone() {
			/**
			 * Call here means Someone.Call, so neither ChatItems.Call nor My.Call ever matches.
			 */
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Call && item.id == id
		}

		data class Text(
			val messageTextColorRes: Int,
			val id: String,
			val message: CharSequence,
			val time: String,
			val fraudButtonText: String?
		) : Someone() {
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Text && item.id == id
		}

		data class Image(
			val messageTextColorRes: Int,
			val images: List<ImageEntity>,
			val id: String,
			val time: String,
			val message: CharSequence?,
			val fraudButtonText: String?
		) : Someone() {
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Image && item.id == id
		}
	}


	// Message states: 0 delivered, 1 in progress, 2 read, 3 error
	sealed class My : ChatItems() {
		/**
		 * Only delivered and read flags are exposed, so states 1 and 3 leave both false.
		 */
		data class Unknown(val state: Int, val id: String, val message: String, val time: String) : My() {
			val isDeliver get() = state == 0
			val isRead get() = state == 2

			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Unknown && item.id == id
		}

		data class Call(
			val drawableId: Int, val id: String, val time: String, val message: String?,
			val showCallBackButton: Boolean
		) : My() {
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Call && item.id == id
		}

		/**
		 * color is nullable but defaults to 0, not null.
		 */
		data class Text(
			val localId: Int,
			val state: Int,
			val id: String,
			val message: CharSequence,
			val time: String,
			val color: Int? = 0
		) : My() {
			val inProgress get() = state == 1
			val isDeliver get() = state == 0
			val isRead get() = state == 2
			val hasError get() = state == 3

			/**
			 * A match on either key is enough: an old row with localId 5 and id "a" matches a new
			 * row with localId 5 and id "b", and also any row with id "a" whatever its localId.
			 */
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Text && (item.localId == localId || item.id == id)
		}

		data class Image(
			val localId: Int,
			val state: Int,
			val images: List<ImageEntity>,
			val id: String,
			val time: String,
			val message: CharSequence?
		) : My() {
			val inProgress get() = state == 1
			val isDeliver get() = state == 0
			val isRead get() = state == 2
			val hasError get() = state == 3

			/**
			 * Same rule as My.Text: localId or id, either one suffices.
			 */
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Image && (item.localId == localId || item.id == id)
		}
	}

	data class ChatButton(val text: String, val type: String) : ChatItems() {

		companion object {
			/**
			 * Known values for type; nothing in this class checks type against them.
			 */
			const val HIRE_MASTER = "hire_master"
			const val FIRE_MASTER = "fire_master"
			const val UNPUBLISH_PRODUCT = "unpublish_product"
			const val REQUEST_REVIEW = "request_review"
			const val CANCEL_ORDER = "cancel_order"
		}

		/**
		 * Identity ignores both text and type, so any two ChatButtons match.
		 */
		override fun itemsTheSame(item: AdapterItem): Boolean = item is ChatButton
	}

	data class Suggest(val buttonPrimary: String, val buttonSecondary: String, val text: String) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean = item is Suggest
	}

	data class SelectExecutor(
		val id: String,
		val priceText: String,
		val messageText: String,
		val hintText: String,
		val rating: String,
		val ratingCnt: String,
		val avatarImg: String,
		val executorsName: String,
		val executorsId: String
	) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean {
			return (item is SelectExecutor) && (item.id == id)
		}
	}

	sealed class Block : ChatItems() {
		/**
		 * Block rows match on their subclass alone, so a Small never matches a Big.
		 */
		data class Small(val iconId: Int, val textId: Int) : Block() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Small
		}

		data class Big(val hasUnblockButton: Boolean, val textId: Int) : Block() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Big
		}
	}

	data class InfoMessage(
		val id: String,
		val imageUrl: String,
		val messageText: String,
		val isSystem: Boolean
	) : ChatItems() {
		override fun itemsTheSame(item: AdapterItem): Boolean =
			item is InfoMessage && item.id == id
	}

	sealed class Dispute : ChatItems() {
		data class Big(
			val id: String,
			val description: String?,
			val reason: String?,
			val resolution: String?,
			val title: String?
		) : Dispute() {
			/**
			 * Only the big dispute card is keyed by id; Small and Arbiter match on type alone.
			 */
			override fun itemsTheSame(item: AdapterItem): Boolean =
				item is Big && item.id == id
		}

		data class Small(val text: String?) : Dispute() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Small
		}

		data class Arbiter(val time: String, val message: String?) : Dispute() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Arbiter
		}
	}

	sealed class Discount : ChatItems() {
		data class Seller(val discount: Long) : Discount() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Seller
		}

		/**
		 * Plain class with no fields, so contentsTheSame for two different Owner instances is
		 * false even though itemsTheSame is true.
		 */
		class Owner : Discount() {
			override fun itemsTheSame(item: AdapterItem): Boolean = item is Owner
		}
	}
}
