/*
 * Decides what a proxy screen does with an incoming Intent. checkIntent sends it to one of four
 * handlers: clipboard copying, app-scheme deep links, event intents carrying an
 * EventsListener.EventType, or a YAction extra. Each handler ends by routing elsewhere, launching
 * an intent, or finishing through the ProxyCallback. Product and chat data load as Rx Singles
 * scheduled by the SchedulersFactory. Every subscription is kept in loads, so unSubscribe can drop
 * pending work. currentShareService remembers which sharer was started, so that onActivityResult
 * can pass the result back to it.
 */
package com.selmetec.youla.proxy

import android.content.Intent
import android.app.Activity
import android.text.TextUtils
import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.localUserActionBuilderFromId
import com.selmetec.youla.analitycs.JsonBuilder
import com.selmetec.youla.analytics.SharingAnalytics
import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.chat.ChatRepository
import com.selmetec.youla.domain.PromotionServiceEvents
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.social.share.OKSharer
import com.selmetec.youla.social.share.Sharer
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import ru.ok.android.sdk.OkListener
import ru.albenix.amru.service.EventsListener
import timber.log.Timber
import java.io.Serializable

/**
 * True only for a VIEW intent whose data URI uses the app's own scheme. An intent without data
 * gives false because the safe call yields null.
 */
fun isYoulaSchemeLink(i: Intent): Boolean {
    return Intent.ACTION_VIEW == i.action && "youla" == i.data?.scheme
}

/**
 * sharers is looked up by each Sharer.SOCIAL's socialName. A missing entry makes shareVk and
 * shareSystem skip the share call.
 */
class ProxyActivityManager(
		private val accountManager : YAccountManager,
		private val appRouter: YAppRouter,
		private val sharers : Map<String, Sharer>,
		private val promotionServiceDelegate: PromotionServiceDelegate,
		private val appLinkDataFabric : AppLinkDataFabric,
		private val chatRepository: ChatRepository,
		private val productsRepository: ProductsRepository,
		private val callback: ProxyCallback,
		private val schedulersFactory: SchedulersFactory
) {
	/**
	 * Holds every Rx subscription started here. clear() in unSubscribe disposes them and leaves
	 * the container usable for later adds.
	 */
	private val loads: CompositeDisposable
	/**
	 * Name of the sharer last started, or null before any share begins. onActivityResult forwards
	 * nothing when no sharer matches it.
	 */
	private var currentShareService : String? = null

	/**
	 * Conditions are tried in order, and anything unmatched falls through to openAsAction,
	 * including intents with no action. Example: a VIEW intent with an app-scheme URI goes to
	 * openDeepLink, while the same intent with an https URI goes to openAsAction.
	 */
	fun checkIntent(intent: Intent) {
		val action = intent.action
		when {
			action == "com.selmetec.youla.CopyToClipBoard" -> intentCopy(intent)
			isYoulaSchemeLink(intent) -> openDeepLink(intent)
			action == "com.selmetec.youla.AM_TO_YOULA_EVENT" -> handleAmruIntent(intent)
			else -> openAsAction(intent)
		}
	}

	fun unSubscribe() {
		loads.clear()
	}

	fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
		sharers[currentShareService]?.onActivityResult(activity, requestCode, resultCode, data)
	}

	private fun shareVk(data: Map<String, String>, socialTaskCallbacks: Sharer.SocialTaskCallbacks) {
		callback.showLoading()

		val price = data["product.price"]?.toDouble()
		val url = data["product.share_url"]
		val itemId = data["product_id"]
		val shareSource = Sharer.ShareProductAnalyticsData(itemId, false, "vk", castToShareSource(data["share_source"]))
		val message: String? = data["product.share_text"]

		// Set before sharing, so a result arriving later through onActivityResult reaches this
		// sharer.
		currentShareService = Sharer.SOCIAL.VK.socialName
		val service = currentShareService

		if (price != null) {
			sharers[service]?.shareProduct(callback.activity,
					message,
					socialTaskCallbacks,
					url,
					shareSource)
		}
	}



	/**
	 * Reads its input the same way as shareVk but uses its own callbacks. Success just closes the
	 * screen, while failure and dismissal first show the failure toast.
	 */
	private fun shareSystem(data: Map<String, String>) {
		callback.showLoading()

		val price = data["product.price"]?.toDouble()
		val url = data["product.share_url"]
		val itemId = data["product_id"]
		val shareSource = Sharer.ShareProductAnalyticsData(itemId, false, "other", castToShareSource(data["share_source"]))
		val message: String? = data["product.share_text"]

		currentShareService = Sharer.SOCIAL.SYSTEM.socialName
		val service = currentShareService

		if (price != null) {
			sharers[service]?.shareProduct(callback.activity,
					message,
					object : Sharer.SocialTaskCallbacks {
						override fun onSocialTaskSuccess(social: Sharer.SOCIAL?) {
							callback.finishActivity()
						}

						override fun onSocialTaskFail(social: Sharer.SOCIAL?) {
							callback.activity.showToast(R.string.fail_social_publishing)
							callback.finishActivity()
						}

						override fun onDialogDismiss(social: Sharer.SOCIAL?) {
							callback.activity.showToast(R.string.fail_social_publishing)
							callback.finishActivity()
						}
					},
					url,
					shareSource)

			// Runs right after shareProduct returns, not when a callback fires. The callbacks
			// close the activity themselves.
			callback.hideLoadingAndFinish()
		}
	}

	/**
	 * Unlike the other shares, this one has no price check and no loading call. The sharer stored
	 * under SOCIAL.OK's name must be an OKSharer. The token check drives the first attempt, and
	 * the post and auth listeners turn later outcomes into the social callbacks.
	 */
	private fun shareOk(data: Map<String, String>, socialCallbacks: Sharer.SocialTaskCallbacks) {
		val url = data["product.share_url"]
		val itemId = data["product_id"]
		val shareSource = Sharer.ShareProductAnalyticsData(itemId, false, "ok", castToShareSource(data["share_source"]))
		val message: String? = data["product.share_text"]

		currentShareService = Sharer.SOCIAL.OK.socialName
		val sharer = (sharers[currentShareService] as OKSharer).apply {
			// Both outcomes of checkTokens call shareProduct; only the success path sets
			// hasValidToken first.
			checkTokens(callback.activity, object : OkListener {
				override fun onSuccess(json: JSONObject) {
					hasValidToken = true
					shareProduct(
							callback.activity,
							message,
							socialCallbacks, url, shareSource)
				}

				override fun onError(error: String?) {
					shareProduct(
							callback.activity,
							message,
							socialCallbacks, url, shareSource)
				}
			})
		}

		// Turns post results into onSocialTaskSuccess or onSocialTaskFail for SOCIAL.OK.
		sharer.setPostListener(object : OkListener {
			override fun onSuccess(json: JSONObject) {
				socialCallbacks.onSocialTaskSuccess(Sharer.SOCIAL.OK)
			}

			override fun onError(error: String?) {
				socialCallbacks.onSocialTaskFail(Sharer.SOCIAL.OK)
			}
		})

		// A successful auth marks the token valid and retries the share. A failed auth only closes
		// the screen and calls no social callback.
		sharer.setAuthListener(object : OkListener {
			override fun onSuccess(json: JSONObject) {
				sharer.hasValidToken = true
				sharer.shareProduct(
						callback.activity,
						message,
						socialCallbacks, url, shareSource)
			}

			override fun onError(error: String?) {
				callback.finishActivity()
			}
		})
	}

	/**
	 * Loads the product named by product_id, copies its share URL and text into the parameters,
	 * then dispatches on the EXTRA_SHARE value. A load error is logged and closes the screen.
	 */
	private fun handleAmruSharingIntent(intent: Intent) {
		val shareType : Serializable? = intent.getSerializableExtra(YIntent.ExtraKeys.EXTRA_SHARE)
		val parameters = convertBundleToMap(intent)

		// Used by the VK and OK shares. Success and failure each show a toast and close the
		// screen; dismissal closes without a toast.
		val defaultCallBack = object : Sharer.SocialTaskCallbacks {
			override fun onSocialTaskSuccess(social: Sharer.SOCIAL) {
				callback.activity.showToast(R.string.succes_social_publishing)
				callback.finishActivity()
			}

			override fun onSocialTaskFail(social: Sharer.SOCIAL) {
				callback.activity.showToast(R.string.fail_social_publishing)
				callback.finishActivity()
			}

			override fun onDialogDismiss(social: Sharer.SOCIAL) {
				callback.finishActivity()
			}
		}

			val productId = parameters["product_id"]
			callback.showLoading()
			loads.add(productsRepository.getProduct(productId!!).transform(schedulersFactory)
					.subscribe(
							{ productEntity ->

								val parametersWithProductData = HashMap<String, String>(parameters)
								parametersWithProductData["product.share_url"] = productEntity.shareUrl
								parametersWithProductData["product.share_text"] = productEntity.shareText

								when (shareType) {
									Sharer.SOCIAL.VK -> shareVk(
											parametersWithProductData,
											defaultCallBack)
									Sharer.SOCIAL.OK -> shareOk(
											parametersWithProductData,
											defaultCallBack)
									Sharer.SOCIAL.SYSTEM -> shareSystem(parametersWithProductData)
								}
							},
							{ error ->
								Timber.e(error)
								callback.finishActivity()
							}
					)
			)
	}

	/**
	 * EVENT_TYPE picks the handler; any other or missing event type closes the screen at once.
	 */
	private fun handleAmruIntent(intent: Intent) {
		val eventTypeSer = intent.getSerializableExtra(YIntent.ExtraKeys.EVENT_TYPE)
		val notificationParams = convertBundleToMap(intent)

		when (eventTypeSer) {
			EventsListener.EventType.YOULA_PROFILE_CALLED -> tryOpenUserProfile(notificationParams)
			EventsListener.EventType.PRODUCT_SELECTED -> tryOpenPromotionsScreen(notificationParams)
			EventsListener.EventType.SHARE_PRODUCT -> handleAmruSharingIntent(intent)
			EventsListener.EventType.OPEN_CHAT -> handleChat(intent)
			else -> callback.finishActivity()
		}
	}

	/**
	 * A missing or empty product_id closes the screen. Signed-in users get the product's chat
	 * opened with its category and subcategory. Others are sent to login carrying an action built
	 * from the loaded product. The screen closes after success and after errors alike.
	 */
	private fun handleChat(intent: Intent) {
		val productId : String? = convertBundleToMap(intent)["product_id"]
		try {
			require(!productId.isNullOrEmpty()) { "product id couldn't be null or empty" }
		} catch (e: IllegalArgumentException) {
			callback.finishActivity()
			return
		}

		if (accountManager.isAuthorised()) {
			callback.showLoading()
			loads.add(chatRepository.getChatByProductId(productId!!).transform(schedulersFactory).subscribe(
					{ chat ->
						callback.executeIntent(ChatIntent
								.newBuilder()
								.setChatEntity(chat)
								.setCategoryId(chat.product.category)
								.setSubcategoryId(chat.product.subcategory)
								.build())
						callback.finishActivity()
					},
					{ error ->
						Timber.e(error)
						callback.finishActivity()
					}
			))
		} else {
			// Unauthorised users are sent to login with a pending chat action
			loads.add(productsRepository.getProduct(productId!!)
					.transform(schedulersFactory)
					.map { product -> YActionBuilder().apply { chatAmRuAction(product) }.build() }
					.subscribe({ yAction: YAction? ->
						val activity = callback.activity
						LoginIntent().apply { withAction(yAction) }.execute(activity)
						callback.finishActivity()
					}) { error: Throwable? ->
						Timber.e(error)
						callback.finishActivity()
					})
		}
	}

	/**
	 * Copies every key of the EXTRA_PARAMS bundle as a string. The bundle must hold only non-null
	 * String values, because getString returns null for anything else and the !! then throws.
	 */
	private fun convertBundleToMap(intent: Intent): Map<String, String> {
		val bundle = intent.getBundleExtra(YIntent.ExtraKeys.EXTRA_PARAMS)
		return bundle.keySet().fold(HashMap<String, String>()) { map, key ->
			val value = bundle.getString(key)!!
			map.apply {
				map.put(key, value)
			}
		}
	}

	private fun tryOpenUserProfile(notificationParams: Map<String, String>) {
		callback.showLoading()
		// youla_profile_id must be present. The profile is opened through the router with
		// analytics JSON that marks the product source screen and ownership false.
		val userId = notificationParams["youla_profile_id"]!!
		appRouter.handleAction(localUserActionBuilderFromId(userId, JsonBuilder().apply {
			append("source_screen", SourceScreen.PRODUCT.label)
			append("ownership", false)
		}.build()).build())
	}

	private fun tryOpenPromotionsScreen(notificationParams: Map<String, String>) {
		callback.showLoading()
		loadPromotionData(notificationParams)
	}

	private fun openAsAction(intent: Intent) {
		// An intent with a yaction extra is handled as that action; the callback's handleAction
		// decides whether the screen closes afterwards.
		val yAction = intent.getParcelableExtra<YAction>("yaction")
		if (yAction != null) {
			callback.handleAction(yAction)
		} else {
			// AppLinkDataFabric builds link actions in the base action generation, which the main
			// screen handles; the link is handed over to it.
			callback.redirectDeepLinkToMain(intent.data)
		}
	}

	private fun openDeepLink(intent: Intent) {
		// Removed from handledUris before forwarding, so the router no longer counts this exact
		// URI string as handled.
		appRouter.handledUris.remove(intent.dataString)
		callback.redirectDeepLinkToMain(intent.data)
	}

	private fun intentCopy(intent: Intent) {
		// EXTRA_TEXT defaults to empty. Example: if the product id has a blank share URL, the
		// intent text is copied; without a product id, the empty placeholder lets the intent text
		// win. If the load fails, the intent text is copied when non-empty; otherwise the screen
		// just closes.
		val text: String = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
		val productId: String? = intent.getStringExtra(YIntent.ExtraKeys.PRODUCT_ID)
		val toastMsg = intent.getStringExtra(YIntent.ExtraKeys.TOAST_MSG)

		callback.showLoading()

		// The product's share URL, when present, replaces the text from the intent
		loads.add(Single
				.just(text)
				.zipWith<String, String>(
						if (productId != null) {
							productsRepository.getProduct(productId).map { it.shareUrl }
						} else {
							Single.just("")
						}, BiFunction { intentText, shareUrl ->
					if (shareUrl.isNotBlank()) shareUrl
					else intentText
				})
				.transform(schedulersFactory)
				.subscribe(
						{ finalText -> callback.copyTextToClipboard(finalText, toastMsg) },
						{
							Timber.e(it)
							if (text.isNotEmpty()) {
								callback.copyTextToClipboard(text, toastMsg)
							} else {
								callback.finishActivity()
							}
						}
				)
		)
	}


	private fun loadProductById(id: String): Single<ProductEntity> {
		return productsRepository.getProduct(id)
	}

	/**
	 * Needs product_id plus a promotion_data JSON string with a long promotionType and a string
	 * placeId. Any missing piece hides the loading, logs and returns. entry_point defaults to
	 * empty, and "Create" or "Edit" make the promotion screen modal.
	 */
	private fun loadPromotionData(data: Map<String, String>) {
		val productId = data["product_id"]
		val entryPoint = data["entry_point"] ?: ""

		if (TextUtils.isEmpty(productId)) {
			callback.hideLoadingAndFinish()
			Timber.e(IllegalArgumentException("PRODUCT_SELECTED advert_id is empty"))
			return
		}

		val promoId : Long
		val placeId : String
		try {
			val promotionDataString = data["promotion_data"]
			// A missing promotion_data, malformed JSON, missing keys, or a promotionType that
			// cannot be read as a long all throw here and land in the catch below.
			val promotionData = JSONObject(promotionDataString)
			promoId = promotionData.getLong("promotionType")
			placeId = promotionData.getString("placeId")
		} catch (e: Exception) {
			callback.hideLoadingAndFinish()
			Timber.e(IllegalArgumentException("PRODUCT_SELECTED " + e.message))
			return
		}

		val startAction = VasIntent().apply {
			withSelectedPromotionId(promoId)
			withSelectedPlace(placeId)
			from(entryPoint)
			if ((entryPoint == "Create") || (entryPoint == "Edit")) {
				asModal()
			}
		}
		// Loads the product and attaches it to the prepared VasIntent. On success the delegate
		// receives a RequestStartFlow event carrying the completed intent. A failed load hides the
		// loading and logs the error.
		loads.add(Single.just(startAction)
				.zipWith<ProductEntity, VasIntent>(
						loadProductById(productId!!),
						BiFunction { intent, product ->
							intent.apply {
								// VasIntent takes the data-layer product: the same server JSON read into that class.
								withProduct(Gson().fromJson(Gson().toJson(product),
										com.selmetec.youla.data.model.product.ProductEntity::class.java))
							}
						}
				)
				.transform(schedulersFactory)
				.subscribe(
						{ intent ->
							promotionServiceDelegate.postEvent(PromotionServiceEvents.RequestStartFlow(intent))
						},
						{ throwable ->
							callback.hideLoadingAndFinish()
							Timber.e(throwable)
						}))
	}

	/**
	 * Looks up the ShareSource by the upper-cased name. Null or an unknown name gives
	 * SHARING_BLOCK. Example: "sharing_block" becomes SHARING_BLOCK, while an unknown name makes
	 * valueOf throw, which is caught and also gives SHARING_BLOCK.
	 */
	private fun castToShareSource(source : String?): SharingAnalytics.ShareSource {
		val highlightSource: SharingAnalytics.ShareSource
		try {
			highlightSource = when (source) {
				null -> SharingAnalytics.ShareSource.SHARING_BLOCK
				else -> SharingAnalytics.ShareSource.valueOf(source.uppercase())
			}

		} catch (e: IllegalArgumentException) {
			return SharingAnalytics.ShareSource.SHARING_BLOCK
		}

		return highlightSource
	}

	init {
		this.loads = CompositeDisposable()
	}
}
