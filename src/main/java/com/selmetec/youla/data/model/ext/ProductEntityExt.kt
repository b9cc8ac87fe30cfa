/*
 * Converts product rows between the local database and ProductEntity objects in both directions.
 * Three readers build a ProductEntity from the current cursor row: a YCursor reader for a reduced
 * set of list columns, a Cursor reader for similar-product rows with an owner that holds only its
 * id, and a full Cursor reader that restores most of what getCv writes. getCv goes the other way
 * and flattens the product and its nested owner, store, badge, location, subway and delivery
 * objects into one ContentValues row, with column names taken from Product.FIELDS. Most absent
 * nested objects are written as explicit nulls. save takes a raw product JSON and an order id,
 * parses the JSON through Parser and inserts the resulting values through a ContentResolver.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.YCursor
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.selmetec.youla.data.model.Discount
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.delivery.DeliveryTexts
import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductBrandingEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.product.ProductTodayCountersEntity
import com.selmetec.youla.data.model.user.Verification
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.data.model.user.legacy.UserSettings
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Builds a product from a YCursor row, reading every column by name rather than by index. Only the
 * first image slot is read, so imageList is always a one-element list whatever IMAGES_COUNT holds.
 * The owner is always non-null, and its settings are always non-null.
 */
@SuppressLint("Range")
fun YCursor.createProductEntity(): ProductEntity =
	ProductEntity().apply {
		id = getString("id")
		name = getString("name")
		price = getLong("price")
		priceWithDiscountSeller = getLong("price_with_discount_seller")

		discount = getInt("discount")
		discountedPrice = getLong("discounted_price")
		// Only the link of image slot 0 is set here. Unlike the two Cursor readers, this reader
		// sets neither the image id nor the network flag.
		imageList = listOf<FeatureImage>(
			FeatureImage().apply {
				link = getString(Product.FIELDS.IMAGES_URL[0])
			}
		)
		blockMode = getInt("block_mode")
		soldMode = getInt("sold_mode")
		archivationMode = getInt("archive_mode")
		views = getInt("views").toLong()
		favoriteCounter = getInt("favorite_counter").toLong()
		type = getString("type")
		linkedId = getString("linked_id")
		owner = LegacyUserEntity().apply {
			id = getString(Product.FIELDS.OWNER_ID)
			blacklistStatus = getInt(Product.FIELDS.OWNER_BLACKLIST_STATUS)
			blacklistDateAdded = getLong(Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED)
			image = FeatureImage().apply {
				link = getString(Product.FIELDS.OWNER_IMAGE)
			}
			name = getString(Product.FIELDS.OWNER_NAME)
			firstName = getString(Product.FIELDS.OWNER_F_NAME)
			lastName = getString(Product.FIELDS.OWNER_L_NAME)
			dateRegistered = getLong(Product.FIELDS.OWNER_DATE_REGISTERED)
			// Any positive stored value counts as online, and 0 counts as offline. Booleans that
			// getCv puts into ContentValues are stored by SQLite as 1 or 0, which this comparison
			// reads back.
			setOnline(getInt(Product.FIELDS.OWNER_IS_ONLINE) > 0)
			onlineText = getString(Product.FIELDS.OWNER_IS_ONLINE_TEXT)
			onlineTextDetailed = getString(Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED)
			isAdmin = getInt(Product.FIELDS.OWNER_IS_ADMIN) > 0
			ratingMark = getFloat(Product.FIELDS.OWNER_RATING_MARK)
			ratingMarkCount = getInt(Product.FIELDS.OWNER_RATING_MARK_COUNT)
			isSubscribed = User.getIsSubscribedFromInt(getInt(Product.FIELDS.OWNER_IS_SUBSCRIBED))
			isExperiencedSeller = getInt(Product.FIELDS.OWNER_EXPERIENCED_SELLER) > 0
			displayPhoneNum = getString(Product.FIELDS.OWNER_DISPLAY_PHONE_NUM)
			isB2bWithManager = getBoolean(Product.FIELDS.OWNER_B2B_WITH_MANAGER)
			settings = UserSettings().apply {
				isDisplayPhone = getBoolean(Product.FIELDS.OWNER_DISPLAY_PHONE)
				isDisplayChat = getBoolean(Product.FIELDS.OWNER_DISPLAY_CHAT)
				isP2pCallEnabled = getBoolean(Product.FIELDS.OWNER_P2P_CALL_ENABLED)
				isP2pVideoCallEnabled = getBoolean(Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED)
				// The timestamp column is the presence marker for the whole dialog info, because
				// getCv writes all six alert columns together or nulls all six together. The check
				// goes through the wrapped cursor by column index, because it needs isNull.
				if (
					!cursor.isNull(
						cursor.getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)
					)
				) {
					callsDisabledDialogInfo = CallsDisabledDialogInfo(
						title = getString(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE),
						text = getString(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT),
						timestamp = getLong(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP),
						gmtOffset = getString(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET),
						expiresAfter = getLong(
							Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER
						),
						receiveAt = getLong(
							Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT
						)
					)
				}
			}
			// A store is built only when the store id is neither null nor empty, so an id of ""
			// gives store = null. A null logo URL becomes "", which matches the "" that getCv
			// writes when there is no logo.
			val storeId = getString(Product.FIELDS.OWNER_STORE_ID)
			store = if (storeId.isNotNullAndNotEmpty()){
				val storeTitle = getString(Product.FIELDS.OWNER_STORE_TITLE)
				val storeImageId = getString(Product.FIELDS.OWNER_STORE_LOGO_ID)
				val storeImageUrl = getString(Product.FIELDS.OWNER_STORE_LOGO_URL)
					?: ""
				StoreLiteEntity(
					storeId,
					storeTitle,
					ImageEntity(
						storeImageId,
						storeImageUrl
					)
				)
			} else null
			// Verification is restored only when the type column is non-null. getCv nulls both
			// verification columns when the owner has none.
			getObjectInt(Product.FIELDS.OWNER_VERIFICATION_TYPE)?.let {
				verification = Verification(
					type = it.toInt(),
					vkFriendsCount = getInt(Product.FIELDS.OWNER_VERIFICATION_VK_FRIENDS_COUNT)
				)
			}
		}
		firePromoState = getInt("fire_promo_state")
		category = getString("category")
		isCanBuy = getBoolean("can_buy")
		isSold = getBoolean("is_sold")
		isMasterExists = getBoolean("is_master_exists")
		masterId = getString("master_id")
		isP2pRatingNeeded = getBoolean("p2p_call_rating_needed")
		isBlocked = getBoolean("is_blocked")
		isDeleted = getBoolean("is_deleted")
		isArchived = getBoolean("is_archived")
		isExpiring = getBoolean("is_expiring")
		engine = getString("engine")
		// The badge is always created here, even for rows where getCv wrote nulls, so its fields
		// may be null.
		badge = BadgeEntity(
			title = getString(Product.FIELDS.BADGE_TITLE),
			colorText = getString(Product.FIELDS.BADGE_COLOR_TEXT),
			colorBackground = getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
		)
		priceText = getString("price_text")
		salaryType = getInt("salary_type")
		setSupportUrl(getString("support_url"))
		setPromoted(getBoolean("is_promoted"))
		setPromotionType(getLong("promotion_type"))
		setSubcategory(getString("subcategory"))
		// A null share URL or share text becomes an empty string rather than null.
		setShareUrl(getString("share_url") ?: "")
		setShareText(getString("share_text") ?: "")
	}

/**
 * Builds a lighter product for similar-product rows. It reads through plain getColumnIndex, and
 * the Range lint warning is suppressed because that call can return -1. The owner gets only its
 * id, and the single image comes from slot 0 with network = true.
 */
@SuppressLint("Range")
fun Cursor.createSimilarProductEntity(): ProductEntity =
		ProductEntity().apply {
			id = getString(getColumnIndex("id"))
			name = getString(getColumnIndex("name"))
			price = getLong(getColumnIndex("price"))
			type = getString(getColumnIndex("type"))
			linkedId = getString(getColumnIndex("linked_id"))
			isFavorite = getInt(getColumnIndex("is_favorite")) > 0
			// The image is built first, and run then wraps it as the only element of imageList.
			FeatureImage().apply {
				network = true
				id = getString(getColumnIndex(Product.FIELDS.IMAGES_IDS[0]))
				link = getString(getColumnIndex(Product.FIELDS.IMAGES_URL[0]))
			}.run { imageList = listOf(this) }
			owner = LegacyUserEntity().apply {
				id = getString(getColumnIndex(Product.FIELDS.OWNER_ID))
			}
			category = getString(getColumnIndex("category"))
			setSubcategory(getString(getColumnIndex("subcategory")))
			discount = getInt(getColumnIndex("discount"))
			discountedPrice = getLong(getColumnIndex("discounted_price"))
			priceText = getString(getColumnIndex("price_text"))
			val brandingRating = getFloat(getColumnIndex("branding_rating"))
			// Branding is attached only for a positive rating, so a rating of 0 leaves
			// brandingEntity unset. A null branding_image becomes "".
			if (brandingRating > 0) {
				brandingEntity = ProductBrandingEntity(
					image = getColumnIndex("branding_image").run {
						if (isNull(this)) "" else getString(this)
					},
					rating = brandingRating
				)
			}
			// A null is_promoted is read as false instead of being passed to getInt.
			getColumnIndex("is_promoted").let {
				setPromoted(if (isNull(it)) false else getInt(it) > 0)
			}
			setPromotionType(getLong(getColumnIndex("promotion_type")))
		}

/**
 * Flattens the product into one ContentValues row. The order argument is stored as local_order,
 * which records the caller's position for the row. Nested objects are written under prefixed
 * column names from Product.FIELDS, and this must stay in step with the column names the readers
 * in this file use.
 */
fun ProductEntity.getCv(order: Int): ContentValues =
	ContentValues().apply {
		put("local_order", order)
		put("id", id)
		put("name", name)
		put("description", description)
		put("price", price)
		put("price_with_discount_seller", priceWithDiscountSeller)
		put("date_sold", soldDate)
		put("date_created", createdDate)
		put("date_blocked", blockedDate)
		put("date_deleted", deletedDate)
		put("date_archivation", archivationDate)
		put("date_published", publishedDate)
		put("archive_mode", archivationMode)
		put("block_mode", blockMode)
		put("sold_mode", soldMode)
		put("is_sold", isSold)
		put("is_master_exists", isMasterExists)
		put("master_id", masterId)
		put("p2p_call_rating_needed", isP2pRatingNeeded)
		put("is_deleted", isDeleted)
		put("is_blocked", isBlocked)
		put("is_archived", isArchived)
		put("is_expiring", isExpiring)
		put("is_promoted", isPromoted)
		put("is_favorite", isFavorite)
		put("is_published", isPublished)
		put("is_discountable", isDiscountable)
		put("has_response_to_request", hasResponseToRequest())
		put("distance", distance)
		put("group_id", groupId)
		put("group_text", groupText)
		put("type", type)
		put("linked_id", linkedId)
		put("views", views)
		put("favorite_counter", favoriteCounter)

		put("block_type_text", blockTypeText)
		put("block_type", blockType)
		put("inactive_text", inactiveText)
		put("url_branch", urlBranch)
		put("engine", engine)
		put("subtitle", subtitle)
		put("category", category)
		put("subcategory", subcategory)
		put("payment_available", isPaymentAvailable)
		put("delivery_available", isDeliveryAvailable)
		put("can_buy", isCanBuy)
		put("is_verified", isVerified)
		put("is_promoted", isPromoted)
		put("support_url", supportUrl)
		put("boost_button_text", boostButtonText)
		put("boost_button_enabled", isBoostButtonEnabled)
		put("paid_boost_button_text", paidBoostButtonText)
		put("discount", discount)
		put("discounted_price", discountedPrice)
		put("cashback", cashback)
		put("can_promote", isCanPromote)
		put("has_vas", isHasVas)
		put("promotion_type", promotionType)
		put("mortgage_available", isMortgageAvailable)
		put("delivery_enabled", isDeliveryEnabled)
		put("delivery_block", isDeliveryBlock)
		put("delivery_visible", isDeliveryVisible)
		put("share_text", shareText)
		put("share_url", shareUrl)
		put("fire_promo_state", firePromoState)

		// When there is no owner, only the nine owner columns listed in the else branch are
		// nulled. The other owner columns, such as blacklist, settings, store and verification,
		// are then not put at all.
		owner?.let { owner ->
			put(Product.FIELDS.OWNER_ID, owner.id)
			put(Product.FIELDS.OWNER_BLACKLIST_STATUS, owner.blacklistStatus)
			put(Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED, owner.blacklistDateAdded)
			put(Product.FIELDS.OWNER_RATING_MARK, owner.ratingMark)
			put(Product.FIELDS.OWNER_RATING_MARK_COUNT, owner.ratingMarkCount)
			put(Product.FIELDS.OWNER_NAME, owner.name)
			put(Product.FIELDS.OWNER_F_NAME, owner.firstName)
			put(Product.FIELDS.OWNER_L_NAME, owner.lastName)
			put(Product.FIELDS.OWNER_DATE_REGISTERED, owner.dateRegistered)
			put(Product.FIELDS.OWNER_IS_ONLINE, owner.isOnline())
			put(Product.FIELDS.OWNER_IS_ONLINE_TEXT, owner.onlineText)
			put(Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED, owner.onlineTextDetailed)
			put(Product.FIELDS.OWNER_IS_ADMIN, owner.isAdmin)
			put(Product.FIELDS.OWNER_B2B_WITH_MANAGER, owner.isB2bWithManager)
			// A null isSubscribed is stored as -1, so the column always receives a value. Both
			// readers turn the stored int back into a value through User.getIsSubscribedFromInt.
			if (owner.isSubscribed != null) put(Product.FIELDS.OWNER_IS_SUBSCRIBED, owner.isSubscribed)
			else put(Product.FIELDS.OWNER_IS_SUBSCRIBED, -1)
			put(Product.FIELDS.OWNER_EXPERIENCED_SELLER, owner.isExperiencedSeller)
			put(Product.FIELDS.OWNER_DISPLAY_PHONE_NUM, owner.displayPhoneNum)
			put(Product.FIELDS.OWNER_TYPE, owner.type)

			owner.settings?.let { settings ->
				put(Product.FIELDS.OWNER_DISPLAY_PHONE, settings.isDisplayPhone)
				put(Product.FIELDS.OWNER_DISPLAY_CHAT, settings.isDisplayChat)
				put(Product.FIELDS.OWNER_P2P_CALL_ENABLED, settings.isP2pCallEnabled)
				put(Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED, settings.isP2pVideoCallEnabled)
				// Only the short description of the owner's location is stored. The full reader
				// restores it as a location that holds only shortDescription.
				settings.location?.let { ownerLocation ->
					put(Product.FIELDS.OWNER_LOCATION, ownerLocation.shortDescription)
				}
				// The six alert columns are written together or nulled together. Both readers rely
				// on this and use the timestamp column alone to decide whether to rebuild the
				// dialog info.
				settings.callsDisabledDialogInfo?.let {
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE,
						it.title
					)
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT,
						it.text
					)
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP,
						it.timestamp
					)
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET,
						it.gmtOffset
					)
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER,
						it.expiresAfter
					)
					put(
						Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT,
						it.receiveAt
					)
				} ?: run {
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE)
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT)
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET)
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER)
					putNull(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT)
				}
			}

			owner.image?.let { put(Product.FIELDS.OWNER_IMAGE, it.link) }
			// The logo URL column never gets null from this code. For a store without a logo, the
			// logo id is nulled and the URL is set to "". With no store at all, the id, title and
			// logo id are nulled and the URL is again "". The readers build a store only from a
			// non-empty store id.
			owner.store?.let {
				put(Product.FIELDS.OWNER_STORE_ID, it.id)
				put(Product.FIELDS.OWNER_STORE_TITLE, it.title)
				it.logo?.let { logo ->
					put(Product.FIELDS.OWNER_STORE_LOGO_ID, logo.id)
					put(Product.FIELDS.OWNER_STORE_LOGO_URL, logo.url)
				} ?: run {
					putNull(Product.FIELDS.OWNER_STORE_LOGO_ID)
					put(Product.FIELDS.OWNER_STORE_LOGO_URL, "")
				}
			} ?: run {
				putNull(Product.FIELDS.OWNER_STORE_ID)
				putNull(Product.FIELDS.OWNER_STORE_TITLE)
				putNull(Product.FIELDS.OWNER_STORE_LOGO_ID)
				put(Product.FIELDS.OWNER_STORE_LOGO_URL, "")
			}
			// The verification type and friends count are stored as a pair. The readers recreate
			// Verification only when the type column is non-null.
			owner.verification?.let {
				put(Product.FIELDS.OWNER_VERIFICATION_TYPE, it.type)
				put(Product.FIELDS.OWNER_VERIFICATION_VK_FRIENDS_COUNT, it.vkFriendsCount)
			} ?: run {
				putNull(Product.FIELDS.OWNER_VERIFICATION_TYPE)
				putNull(Product.FIELDS.OWNER_VERIFICATION_VK_FRIENDS_COUNT)
			}
		} ?: run {
			putNull(Product.FIELDS.OWNER_ID)
			putNull(Product.FIELDS.OWNER_RATING_MARK)
			putNull(Product.FIELDS.OWNER_RATING_MARK_COUNT)
			putNull(Product.FIELDS.OWNER_NAME)
			putNull(Product.FIELDS.OWNER_F_NAME)
			putNull(Product.FIELDS.OWNER_L_NAME)
			putNull(Product.FIELDS.OWNER_IS_ONLINE_TEXT)
			putNull(Product.FIELDS.OWNER_DISPLAY_PHONE_NUM)
			putNull(Product.FIELDS.OWNER_TYPE)
		}

		// A missing badge nulls all three badge columns. The full reader turns those nulls into
		// empty strings.
		badge?.let {
			put(Product.FIELDS.BADGE_TITLE, it.title)
			put(Product.FIELDS.BADGE_COLOR_TEXT, it.colorText)
			put(Product.FIELDS.BADGE_COLOR_BACKGROUND, it.colorBackground)
		} ?: run {
			putNull(Product.FIELDS.BADGE_TITLE)
			putNull(Product.FIELDS.BADGE_COLOR_TEXT)
			putNull(Product.FIELDS.BADGE_COLOR_BACKGROUND)
		}

		// The delivery_texts flag records whether a DeliveryTexts object exists. The full reader
		// rebuilds the object only when the flag is stored as a positive value, and it ignores the
		// seven text columns otherwise.
		deliveryTexts?.let {
			put("delivery_texts", true)
			put(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED, it.linkDeliveryEnabled)
			put(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME, it.linkNameDeliveryEnabled)
			put(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED, it.linkDeliveryDisabled)
			put(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME, it.linkNameDeliveryDisabled)
			put(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED, it.textDeliveryEnabled)
			put(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED, it.textDeliveryDisabled)
			put(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE, it.textDeliveryUnavailable)
		} ?: run {
			put("delivery_texts", false)
			putNull(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED)
			putNull(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME)
			putNull(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED)
			putNull(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME)
			putNull(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED)
			putNull(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED)
			putNull(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE)
		}

		// The exact-address flag and the location description are stored separately. The full
		// reader uses the flag to decide whether the description becomes the full or the short
		// address.
		location?.let { location ->
			put(Product.FIELDS.LOCATION_CITY, location.cityId)
			put(Product.FIELDS.LOCATION_DESCRIPTION, location.description)
			put(Product.FIELDS.LOCATION_LATITUDE, location.lat)
			put(Product.FIELDS.LOCATION_LONGITUDE, location.lng)
			put(Product.FIELDS.LOCATION_SHOW_EXACT_ADDRESS, location.isShowExactAddress)
			put(Product.FIELDS.LOCATION_MANUAL_ADDRESS, location.manualAddress)
		} ?: run {
			putNull(Product.FIELDS.LOCATION_CITY)
			putNull(Product.FIELDS.LOCATION_DESCRIPTION)
			putNull(Product.FIELDS.LOCATION_LATITUDE)
			putNull(Product.FIELDS.LOCATION_LONGITUDE)
		}

		subway?.let {
			put(Product.FIELDS.SUBWAY_NAME, it.name)
			put(Product.FIELDS.SUBWAY_COLOR, it.color)
			put(Product.FIELDS.SUBWAY_DISTANCE, it.distance)
			put(Product.FIELDS.SUBWAY_ICON, it.subwayIcon)
			put(Product.FIELDS.SUBWAY_TITLE, it.title)
		} ?: run {
			putNull(Product.FIELDS.SUBWAY_NAME)
			putNull(Product.FIELDS.SUBWAY_COLOR)
			putNull(Product.FIELDS.SUBWAY_DISTANCE)
			putNull(Product.FIELDS.SUBWAY_ICON)
			putNull(Product.FIELDS.SUBWAY_TITLE)
		}

		// Only the view count of today's counters is stored, and nothing is written when
		// countersToday is null.
		countersToday?.let { put(Product.FIELDS.COUNTERS_TODAY_VIEWS, it.views) }

		// The purchase column holds only the order id, and it is nulled when there is no order.
		// The full reader recreates an OrderEntity that carries just that id.
		orderEntity?.also { put("purchase", it.id) } ?: putNull("purchase")

		info?.let { info ->
			put(Product.FIELDS.INFO_DELIVERY_DESCRIPTION, info.deliveryDescription)
			put(Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION, info.deliveryPopupDescription)
			put(Product.FIELDS.INFO_DELIVERY_SALE, info.isDeliverySale)
			put(Product.FIELDS.INFO_DELIVERY_TITLE, info.deliveryTitle)
			put(Product.FIELDS.INFO_PAYMENT_TITLE, info.paymentTitle)
			put(Product.FIELDS.INFO_PAYMENT_DESCRIPTION, info.paymentDescription)
			put(Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION, info.paymentPopupDescription)
		} ?: run {
			putNull(Product.FIELDS.INFO_DELIVERY_DESCRIPTION)
			putNull(Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION)

			putNull(Product.FIELDS.INFO_DELIVERY_TITLE)
			putNull(Product.FIELDS.INFO_PAYMENT_TITLE)
			putNull(Product.FIELDS.INFO_PAYMENT_DESCRIPTION)
			putNull(Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION)
		}

		// The contractor columns use the prefix "contractor" joined directly to the field name.
		// When there is no contractor, none of these columns are put.
		contractor?.let { contractor ->
			put("contractorname", contractor.name)
			put("contractordisplay_phone_num", contractor.displayPhoneNum)
			if (contractor.image != null)
				put("contractorimage", contractor.image.link)
			else
				putNull("contractorimage")
		}

		// at most 20 images are stored
		val imagesCount = imageList?.size?.coerceAtMost(20) ?: 0
		// For example, 25 images give an IMAGES_COUNT of 20 and fill slots 0 to 19. A null or
		// empty list gives 0 and fills no slots.
		put(Product.FIELDS.IMAGES_COUNT, imagesCount)
		if (imageList != null && imagesCount != 0) {
			// IMAGES_IDS and IMAGES_URL are indexed up to 19 here, so both arrays must hold at
			// least 20 column names.
			for (i in 0 until imagesCount) {
				val image = imageList!![i]
				put(Product.FIELDS.IMAGES_IDS[i], image.id)
				put(Product.FIELDS.IMAGES_URL[i], image.link)
			}
		}

		put("delivery_type", deliveryType)

		put("crossposting_enabled", isCrosspostingEnabled)

		put("is_respond_available", isJobRespondAvailable)

		put("is_replied", isJobReplied)

		put("price_text", priceText)

		// Branding columns are written only when brandingEntity is present. Readers attach
		// branding only when branding_rating is positive.
		brandingEntity?.let {
			put("branding_image", it.image)
			put("branding_rating", it.rating)
		}
		put("salary_type", salaryType)
	}

/**
 * Inserts a product parsed from JSON, tied to an order. args must hold exactly two strings: the
 * product JSON and the order id, which is stored as purchase. Any other count throws
 * IllegalArgumentException before any parsing. The insert URI is built from the receiver's id, not
 * from the JSON.
 */
fun ProductEntity.save(resolver: ContentResolver, vararg args: String) {

	if (args.size != 2) {
		throw IllegalArgumentException("no product json or order id")
	}
	try {
		// The set starts as a copy of Product.KEY_SET, and the listed keys are added before it is
		// passed to Parser.parse as its exclusion set.
		val excludeSet =
			HashSet(Product.KEY_SET)
		excludeSet.run {
			add("category")
			add("subcategory")
			add("is_promoted")
			add("can_promote")
			add("has_vas")
			add("promotion_type")
			add(Product.FIELDS.LOCATION_CITY)
			add("distance_text")
			add("delivery_enabled")
			add("delivery_block")
			add("share_text")
			add("share_url")
		}

		// Parser.parse yields the ContentValues that are inserted, so the order id is added to
		// them before the insert call.
		Parser.parse(args[0]?.let { JSONObject(it) }, excludeSet).apply {
			put("purchase", args[1])
			resolver.insert(
				Product.URI.PRODUCT(id).toString().buildContentUri(),
				this
			)
		}
	} catch (e: JSONException) {
		// Malformed JSON is only logged. In that case nothing is inserted and the caller gets no
		// error.
		Timber.d(e)
	}
}

/**
 * Rebuilds a full product from a Cursor row, and is the counterpart of getCv. It reads most
 * columns through getColumnIndex and converts integer flags with > 0. Nested objects such as the
 * owner, contractor, settings location and today's counters are always created, even when their
 * columns are null.
 */
@SuppressLint("Range")
fun Cursor.createProductEntity() = ProductEntity().apply {
	id = getString(getColumnIndex("id"))
	name = getString(getColumnIndex("name"))
	price = getLong(getColumnIndex("price"))
	priceWithDiscountSeller = getLong(getColumnIndex("price_with_discount_seller"))
	discount = getInt(getColumnIndex("discount"))
	discountedPrice = getLong(getColumnIndex("discounted_price"))
	publishedDate = getLong(getColumnIndex("date_published"))

	// Inside this apply, this is the stored image count. For example, a count of 3 reads slots 0
	// to 2 into a list presized to 3. A count of 0 gives an empty list, not null.
	getInt(getColumnIndex(Product.FIELDS.IMAGES_COUNT)).apply {
		val list: ArrayList<FeatureImage> = ArrayList(this)
		for (i in 0 until this) {
			FeatureImage().apply {
				network = true
				id = getString(getColumnIndex(Product.FIELDS.IMAGES_IDS[i]))
				link = getString(getColumnIndex(Product.FIELDS.IMAGES_URL[i]))
				list.add(this)
			}
		}
		imageList = list
	}

	isDeleted = getInt(getColumnIndex("is_deleted")) > 0
	isBlocked = getInt(getColumnIndex("is_blocked")) > 0
	isSold = getInt(getColumnIndex("is_sold")) > 0
	isMasterExists = getInt(getColumnIndex("is_master_exists")) > 0
	masterId = getString(getColumnIndex("master_id"))
	isP2pRatingNeeded = getInt(getColumnIndex("p2p_call_rating_needed")) > 0
	isArchived = getInt(getColumnIndex("is_archived")) > 0
	isExpiring = getInt(getColumnIndex("is_expiring")) > 0
	blockTypeText = getString(getColumnIndex("block_type_text"))
	inactiveText = getString(getColumnIndex("inactive_text"))
	blockMode = getInt(getColumnIndex("block_mode"))
	soldMode = getInt(getColumnIndex("sold_mode"))
	archivationMode = getInt(getColumnIndex("archive_mode"))
	price = getLong(getColumnIndex("price"))
	isFavorite = getInt(getColumnIndex("is_favorite")) > 0
	blockedDate = getLong(getColumnIndex("date_blocked"))
	soldDate = getLong(getColumnIndex("date_sold"))
	createdDate = getLong(getColumnIndex("date_created"))
	publishedDate = getLong(getColumnIndex("date_published"))
	deletedDate = getLong(getColumnIndex("date_deleted"))
	archivationDate = getLong(getColumnIndex("date_archivation"))

	owner = LegacyUserEntity().apply {
		id = getString(getColumnIndex(Product.FIELDS.OWNER_ID))
		blacklistStatus = getInt(getColumnIndex(Product.FIELDS.OWNER_BLACKLIST_STATUS))
		blacklistDateAdded = getLong(getColumnIndex(Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED))
		// If the stored owner image text contains "url", Gson parses it as a JSON FeatureImage.
		// Any other value, including null, is kept as a plain link.
		getString(getColumnIndex(Product.FIELDS.OWNER_IMAGE)).let {
			if (it != null && it.contains("url")) {
				image = Gson().fromJson(
					it,
					FeatureImage::class.java
				)
			} else image = FeatureImage().apply { link = it }
		}
		name = getString(getColumnIndex(Product.FIELDS.OWNER_NAME))
		firstName = getString(getColumnIndex(Product.FIELDS.OWNER_F_NAME))
		lastName = getString(getColumnIndex(Product.FIELDS.OWNER_L_NAME))
		dateRegistered = getLong(getColumnIndex(Product.FIELDS.OWNER_DATE_REGISTERED))
		setOnline(getInt(getColumnIndex(Product.FIELDS.OWNER_IS_ONLINE)) > 0)
		onlineText = getString(getColumnIndex(Product.FIELDS.OWNER_IS_ONLINE_TEXT))
		onlineTextDetailed = getString(getColumnIndex(Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED))
		isAdmin = getInt(getColumnIndex(Product.FIELDS.OWNER_IS_ADMIN)) > 0
		ratingMark = getFloat(getColumnIndex(Product.FIELDS.OWNER_RATING_MARK))
		ratingMarkCount = getInt(getColumnIndex(Product.FIELDS.OWNER_RATING_MARK_COUNT))
		isSubscribed =
			User.getIsSubscribedFromInt(getInt(getColumnIndex(Product.FIELDS.OWNER_IS_SUBSCRIBED)))
		isExperiencedSeller =
			getInt(getColumnIndex(Product.FIELDS.OWNER_EXPERIENCED_SELLER)) > 0
		displayPhoneNum = getString(getColumnIndex(Product.FIELDS.OWNER_DISPLAY_PHONE_NUM))
		isB2bWithManager = getInt(getColumnIndex(Product.FIELDS.OWNER_B2B_WITH_MANAGER)) > 0
		type = getString(getColumnIndex(Product.FIELDS.OWNER_TYPE))
		// The settings location is always created, carrying only the stored short description.
		settings = UserSettings().apply {
			location = ExtendedLocation().apply {
				shortDescription =
					getString(getColumnIndex(Product.FIELDS.OWNER_LOCATION))
			}
			isDisplayPhone =
				getInt(getColumnIndex(Product.FIELDS.OWNER_DISPLAY_PHONE)) > 0
			isDisplayChat =
				getInt(getColumnIndex(Product.FIELDS.OWNER_DISPLAY_CHAT)) > 0
			isP2pCallEnabled =
				getInt(getColumnIndex(Product.FIELDS.OWNER_P2P_CALL_ENABLED)) > 0
			isP2pVideoCallEnabled =
				getInt(getColumnIndex(Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED)) > 0
			// The same timestamp presence marker is used here as in the YCursor reader.
			// this@createProductEntity is needed because the code runs inside the UserSettings
			// apply block.
			if (
				!this@createProductEntity.isNull(
					getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)
				)
			) {
				callsDisabledDialogInfo = CallsDisabledDialogInfo(
					title = getString(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE)),
					text = getString(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT)),
					timestamp = getLong(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)),
					gmtOffset = getString(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET)),
					expiresAfter = getLong(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER)),
					receiveAt = getLong(getColumnIndex(Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT))
				)
			}
		}
		val storeId = getString(getColumnIndex(Product.FIELDS.OWNER_STORE_ID))
		// An empty logo URL is first mapped to null by takeIf and then back to "". A stored ""
		// therefore still yields an ImageEntity with an empty URL.
		store = if (storeId.isNullOrEmpty()) null
		else {
			val storeTitle = getString(getColumnIndex(Product.FIELDS.OWNER_STORE_TITLE))
			val storeLogoId = getString(getColumnIndex(Product.FIELDS.OWNER_STORE_LOGO_ID))
			val storeLogoUrl = getString(getColumnIndex(Product.FIELDS.OWNER_STORE_LOGO_URL))
				.takeIf { it.isNotEmpty() }
			StoreLiteEntity(
				storeId, storeTitle,
				ImageEntity(storeLogoId, storeLogoUrl ?: "")
			)
		}
		// The verification type index is read once and reused both for the null check and for the
		// value.
		getColumnIndex(Product.FIELDS.OWNER_VERIFICATION_TYPE).let {
			if (!isNull(it)) {
				verification = Verification(
					type = getInt(it),
					vkFriendsCount = getInt(getColumnIndex(Product.FIELDS.OWNER_VERIFICATION_VK_FRIENDS_COUNT))
				)
			}
		}
	}

	// A contractor is created for every row, with a non-null image whose link may be null. This
	// happens even when getCv wrote no contractor columns.
	contractor = LegacyUserEntity().apply {
		name = getString(getColumnIndex("contractorname"))
		image = FeatureImage().apply {
			link = getString(getColumnIndex("contractorimage"))
		}
		displayPhoneNum = getString(getColumnIndex("contractordisplay_phone_num"))
	}

	views = getInt(getColumnIndex("views")).toLong()
	favoriteCounter = getInt(getColumnIndex("favorite_counter")).toLong()

	// The index check covers a missing purchase column, and the null check covers a row without an
	// order. Only the order id is restored.
	getColumnIndex("purchase").let {
		if (it > -1 && !this@createProductEntity.isNull(it)) {
			orderEntity = OrderEntity().apply { id = getString(it) }
		}
	}
	isPaymentAvailable = getInt(getColumnIndex("payment_available")) > 0
	isDeliveryAvailable = getInt(getColumnIndex("delivery_available")) > 0
	isCanBuy = getInt(getColumnIndex("can_buy")) > 0
	type = getString(getColumnIndex("type"))
	linkedId = getString(getColumnIndex("linked_id"))
	category = getString(getColumnIndex("category"))
	isVerified = getInt(getColumnIndex("is_verified")) > 0
	isDeliveryEnabled = getInt(getColumnIndex("delivery_enabled")) > 0
	isDeliveryBlock = getInt(getColumnIndex("delivery_block")) > 0
	isDeliveryVisible = getInt(getColumnIndex("delivery_visible")) > 0
	isMortgageAvailable = getInt(getColumnIndex("mortgage_available")) > 0
	boostButtonText = getString(getColumnIndex("boost_button_text"))
	isBoostButtonEnabled = getInt(getColumnIndex("boost_button_enabled")) > 0
	engine = getString(getColumnIndex("engine"))
	// Building the info and subway objects is left to the createProductInfoEntity and
	// createProductSubwayEntity extensions, which read the same row.
	info = (this@createProductEntity).createProductInfoEntity()
	distance = getDouble(getColumnIndex("distance"))
	distanceText = getString(getColumnIndex("distance_text"))
	salaryText = getString(getColumnIndex("salary_text"))
	addressText = getString(getColumnIndex("address_text"))
	employerText = getString(getColumnIndex("employer_text"))
	subway = (this@createProductEntity).createProductSubwayEntity()
	// orEmpty turns the nulls that getCv writes for a missing badge into empty strings, so the
	// badge is never null and never holds null fields.
	badge = BadgeEntity(
		title = getString(getColumnIndex(Product.FIELDS.BADGE_TITLE)).orEmpty(),
		colorText = getString(getColumnIndex(Product.FIELDS.BADGE_COLOR_TEXT)).orEmpty(),
		colorBackground = getString(getColumnIndex(Product.FIELDS.BADGE_COLOR_BACKGROUND)).orEmpty()
	)

	if (getInt(getColumnIndex("delivery_texts")) > 0) {
		deliveryTexts = DeliveryTexts(
			linkDeliveryEnabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED)
			).orEmpty(),
			linkNameDeliveryEnabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME)
			).orEmpty(),
			linkDeliveryDisabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED)
			).orEmpty(),
			linkNameDeliveryDisabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME)
			).orEmpty(),
			textDeliveryEnabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED)
			).orEmpty(),
			textDeliveryDisabled = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED)
			).orEmpty(),
			textDeliveryUnavailable = getString(
				getColumnIndex(Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE)
			).orEmpty()
		)
	}

	paidBoostButtonText = getString(getColumnIndex("paid_boost_button_text"))
	firePromoState = getInt(getColumnIndex("fire_promo_state"))
	// on a broken element the discounts parsed so far are kept
	discounts = getString(getColumnIndex("product_discounts"))?.let {
		// The list stays null if the column text is not a JSON array, so discounts ends up null.
		// For example, with three elements where the third lacks "name", the two parsed discounts
		// are returned. Every Throwable is caught and logged.
		var list: ArrayList<Discount>? = null
		try {
			val intents = JSONArray(it)
			list = ArrayList<Discount>(intents.length())
			for (i in 0 until intents.length()) {
				val elem = intents.getJSONObject(i)
				val type = elem.getInt("type")
				val value = elem.getInt("value")
				val name = elem.getString("name")
				list.add(Discount(type, value, name))
			}
		} catch (e: Throwable) {
			Timber.e(e)
		}
		list
	}
	deliveryType = getInt(getColumnIndex("delivery_type"))
	partnerLink = getString(getColumnIndex("partner_link"))
	partnerLinkTitle = getString(getColumnIndex("partner_link_title"))
	partnerLinkDescription = getString(getColumnIndex("partner_link_description"))
	isCrosspostingEnabled = getInt(getColumnIndex("crossposting_enabled")) > 0
	isJobRespondAvailable = getInt(getColumnIndex("is_respond_available")) > 0
	isJobReplied = getInt(getColumnIndex("is_replied")) > 0
	priceText = getString(getColumnIndex("price_text"))
	// The same branding rule applies as in the similar-product reader: only a positive rating
	// creates branding, and a null image becomes "".
	val brandingRating = getFloat(getColumnIndex("branding_rating"))
	if (brandingRating > 0) {
		brandingEntity = ProductBrandingEntity(
			image = getColumnIndex("branding_image").run {
				if (isNull(this)) "" else getString(this)
			},
			rating = brandingRating
		)
	}
	salaryType = getInt(getColumnIndex("salary_type"))
	setHasResponseToRequest(getInt(getColumnIndex("has_response_to_request")) > 0)
	isPartnerAd = getInt(getColumnIndex("partner_ad")) > 0
	setDescription(getString(getColumnIndex("description")))
	setBlockType(getInt(getColumnIndex("block_type")))
	setSupportUrl(getString(getColumnIndex("support_url")))
	// The exact-address flag splits the stored description between two fields. With the flag set,
	// description gets the full text and shortDescription gets "". Without it, description gets ""
	// and shortDescription gets the full text.
	setLocation(ExtendedLocation().apply {
		lat = getDouble(getColumnIndex(Product.FIELDS.LOCATION_LATITUDE))
		lng = getDouble(getColumnIndex(Product.FIELDS.LOCATION_LONGITUDE))
		val fullText = getString(getColumnIndex(Product.FIELDS.LOCATION_DESCRIPTION))
		val isShowExactAddress =
			getInt(getColumnIndex(Product.FIELDS.LOCATION_SHOW_EXACT_ADDRESS)) > 0
		description =
			if (isShowExactAddress) getString(getColumnIndex(Product.FIELDS.LOCATION_DESCRIPTION)) else ""
		shortDescription = if (isShowExactAddress) "" else fullText
		this.isShowExactAddress = isShowExactAddress
		cityId = getString(getColumnIndex(Product.FIELDS.LOCATION_CITY))
		manualAddress = getString(getColumnIndex(Product.FIELDS.LOCATION_MANUAL_ADDRESS))
	})
	setSubcategory(getString(getColumnIndex("subcategory")))
	setCanPromote(getInt(getColumnIndex("can_promote")) > 0)
	setHasVas(getInt(getColumnIndex("has_vas")) > 0)
	val promoteTypeIndex = getColumnIndex("is_promoted")
	val promoteIdIndex = getColumnIndex("promotion_type")
	setPromoted(!isNull(promoteTypeIndex) && getInt(promoteTypeIndex) > 0)
	// Whether promotion_type is read depends on the promotion_type column itself. A null
	// is_promoted gives isPromoted false, and a null promotion_type gives promotionType null.
	setPromotionType(if (isNull(promoteIdIndex)) null else getLong(promoteIdIndex))
	// Today's counters are always created. Only the view count is read, which is the only field
	// getCv stores.
	countersToday = ProductTodayCountersEntity().apply {
		views = getInt(getColumnIndex(Product.FIELDS.COUNTERS_TODAY_VIEWS))
	}
	setCashback(getInt(getColumnIndex("cashback")))
	setDiscountable(getInt(getColumnIndex("is_discountable")) > 0)
	// As in the YCursor reader, a null share text or share URL becomes an empty string.
	setShareText(getString(getColumnIndex("share_text")) ?: "")
	setShareUrl(getString(getColumnIndex("share_url")) ?: "")
}
