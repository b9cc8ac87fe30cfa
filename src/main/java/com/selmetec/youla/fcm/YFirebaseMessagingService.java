/*
 * Receives Firebase push messages, keeps only those from the expected sender, parses their data
 * into a YPush and routes each push by its integer type. Chat and P2P pushes go to channel
 * subscribers through a BehaviorProcessor exposed by input(). Most other types load the user,
 * product, order, filter or texts the push refers to, then post a system notification whose
 * PendingIntent opens InfoActivity (or PopupActivity) carrying a YAction. Analytics are reported
 * at the receive, validate, load and display stages. The service registers itself as a channel
 * input on create and unregisters on destroy, and after routing refreshes local counters and the
 * app badge.
 */
package com.selmetec.youla.fcm;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.VasWaitingChangeAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.email.EmailUserContract;
import com.selmetec.youla.activities.info.InfoActivity;
import com.selmetec.youla.activities.info.PopupActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.channels.PromoCodeConsumer;
import com.selmetec.youla.domain.channels.input.ChanelInput;
import com.selmetec.youla.domain.channels.input.ChanelInputProvider;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.domain.PromotionServiceEvents;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PushContract;
import com.selmetec.youla.models.PushErrorBuilder;
import com.selmetec.youla.models.YPush;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.texts.EmailTexts;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.BadgeUtils;
import com.selmetec.youla.utils.CounterManager;
import com.selmetec.youla.utils.YActionUtils;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.yaction.VasActionFactory;
import com.selmetec.youla.utils.yaction.YActionFactory;
import com.selmetec.youla.views.picasso_transforms.CircleTransform;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.libverify.api.VerificationFactory;

import timber.log.Timber;

public final class YFirebaseMessagingService extends FirebaseMessagingService implements ChanelInputProvider {

	/**
	 * Compared with RemoteMessage.getFrom(); only messages whose sender equals this value are
	 * counted, parsed and routed, while every message still reaches VerificationFactory.
	 */
	private static final String FCM_SENDER_ID = "YOUR_FCM_SENDER_ID";

	@Inject	PushAnalytics pushAnalytics;
	@Inject SchedulersFactory schedulersFactory;
	@Inject ImageLoader imageLoader;
	@Inject OrderInteractor orderInteractor;
	@Inject UserService userService;
	@Inject ProductsRepository productsRepository;
	@Inject NotificationManagerHelper notificationManagerHelper;
	@Inject TextRepository textRepository;
	/**
	 * Lazy, so the FilterCreator is only built when a screen 4 or 5 info push needs it.
	 */
	@Inject Lazy<FilterCreator> filterCreator;
	@Inject ChannelManager channelManger;
	@Inject VasActionFactory vasActionFactory;
	@Inject PromotionServiceDelegate promotionServiceDelegate;
	@Inject YActionFactory actionFactory;
	@Inject AuthStatusProvider authStatusProvider;
	@Inject PromoCodeConsumer promoCodeConsumer;
	@Inject ActivityWatcher activityWatcher;

	/**
	 * A BehaviorProcessor replays its latest ChanelInput to each new subscriber of input(), so a
	 * subscriber that attaches after a chat or P2P push still gets the most recent one.
	 */
	private final BehaviorProcessor<ChanelInput> chanelInputProcessor = BehaviorProcessor.create();

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must run before registerInput, because channelManger is an injected field and
		// is null until then.
		AndroidInjection.inject(this);
		channelManger.registerInput(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering keeps the channel manager from holding on to this service after it is
		// destroyed.
		channelManger.unregisterInput(this);
	}

	@Override
	public void onDeletedMessages() {
		super.onDeletedMessages();
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		String from = message.getFrom();
		// Calling equals on the constant keeps a null sender from throwing; it simply counts as
		// not from FCM.
		boolean isFromFcm = FCM_SENDER_ID.equals(from);
		if(isFromFcm){
			pushAnalytics.accept();
		}
		Map<String, String> data = message.getData();
		// Every message is handed to VerificationFactory first, whatever its sender, before any
		// push parsing.
		VerificationFactory.deliverGcmMessageIntent(getApplicationContext(), from, data);

		if (isFromFcm && data != null) {
			YPush push = new YPush(data);
			// An empty YPush counts as a receive failure and is never routed.
			if (!push.isEmpty()) {
				pushAnalytics.receiveSuccess(push.getCustom());
				determineAction(push);
			} else {
				pushAnalytics.receiveFail();
			}
		}
	}

	/**
	 * Runs two switches. The first picks a handler by type; types 15 and 16 return from inside it,
	 * skipping counters and the badge. The second bumps local counters, then the badge is redrawn.
	 * Example: a type 5 push with product id "p1" starts the asynchronous product notification,
	 * increments the archive counter for "p1", then shows the new count on the badge.
	 */
	private void determineAction(YPush push) {
		int pushType = push.getType();
		boolean isAuth = authStatusProvider.isAuthorised();
		// Отсекаем пуши, требующие авторизации
		if (!isAuth && PushContract.reqAuth(push.getType())) {
			pushAnalytics.validateFail(push.getCustom());
			return;
		}

		switch (pushType) {
			case 1:
				// A type 1 push with a signed-in user and a non-empty chat_id goes to channel
				// subscribers and breaks out; any other type 1 push is logged and falls through to
				// a generic notification.
				if (isAuth && !TextUtils.isEmpty(push.getCustom().optString("chat_id"))) {
					chanelInputProcessor.onNext(new ChanelInput.Push.ChatMessage(push));
					break;
				} else {
					Timber.e(new IllegalArgumentException("Push is not for chat " + push.getCustomAsString()));
				}

				sendValidateLoadFailAnalytics(push.getCustom());
				// The screen is forced to 2 before getActionByPush, so the fallback action is
				// resolved from that screen rather than from the push's own.
				push.setScreen(2);
				initAndShowNotification(push, YActionUtils.getActionByPush(push), false);
				break;
			case 2:
			case 3:
			case 5:
			case 7:
			case 9:
			case 10:
				// These types need a product id; without one only failure analytics are sent and
				// no notification is shown.
				if (!TextUtils.isEmpty(push.getProductId())) {
					pushAnalytics.validateSuccess(push.getCustom());
					makeProductNotification(push, push.getProductId());
				} else {
					sendValidateLoadFailAnalytics(push.getCustom());
				}
				break;
			case 4:
				// Page position 0 yields the profile action; 2 yields the archive action in
				// myProfilePendingIntent.
				makeMyProfileNotification(push, 0);
				break;
			case 6:
			case 8:
				makeMyProfileNotification(push, 2);
				break;
			case 11:
				handleInfoPush(push);
				break;
			case 12:
				handleInfoPopupPush(push);
				break;
			case 13:
				handlePopup(push);
				break;
			case 14:
				handleVasOperations(push);
				break;
			case 15:
				chanelInputProcessor.onNext(new ChanelInput.Push.P2P(push));
				return;
			case 16:
				JSONObject custom = push.getCustom();
				promoCodeConsumer.accept(custom);
				return;
			default:
				// An unknown type is recorded as validate, load and display failure, but still
				// reaches the badge refresh below.
				sendValidateLoadFailAnalytics(push.getCustom());
				pushAnalytics.displayFail(push.getCustom());
				break;
		}
		switch (pushType) {
			case 2:
				CounterManager.incrementModerationCounterIfNeed(this, push.getProductId());
				break;
			case 5:
			case 7:
				CounterManager.incrementArchiveCounterIfNeed(this, push.getProductId());
				break;
			case 6:
			case 8:
				JSONArray productsArr = push.getProductsArr();
				// A missing product array logs an error and returns before the badge refresh.
				if (productsArr == null) {
					String message = new PushErrorBuilder()
							.withPush(push)
							.withAbsent("product array")
							.build();
					Timber.e(new Exception(message));
					return;
				}
				for (int i = 0; i < productsArr.length(); i++) {
					try {
						// Each element is read as a string id; a bad element is only printed and
						// the remaining ids are still counted.
						CounterManager.incrementArchiveCounterIfNeed(this, productsArr.getString(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
		}
		// The badge shows the counter total after any increments made above.
		BadgeUtils.showBadge(this, CounterManager.getCurrentCounterCount(this));
	}

	/**
	 * Fire-and-forget refresh of the current user on the work scheduler; its outcome only drives
	 * load analytics for the given JSON.
	 */
	private void updateCurrentUser(JSONObject push) {
		userService.updateCurrentUser()
				.subscribeOn(schedulersFactory.getWork())
				.subscribe(
						data -> pushAnalytics.loadSuccess(push),
						error -> pushAnalytics.loadFail(push)
				);
	}

	private void handleInfoPopupPush(YPush push) {
		if (push.isValidInfoPopupPushParams()) {
			pushAnalytics.validateSuccess(push.getCustom());

			updateCurrentUser(push.getCustom());

			Intent contentIntent = PopupActivity
					.getInfoPopupPushIntent(
							this,
							push.getCustomTitle(),
							push.getText(),
							200
					);

			String message = push.getMessage();
			String title = push.getPushTitle();

			// When the app is running, the popup activity is started at once, which from a Service
			// context needs FLAG_ACTIVITY_NEW_TASK, and counted as opened; otherwise a
			// notification is posted instead.
			if (YApplication.isRunning()) {
				startActivity(contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				pushAnalytics.open(push.getCustom());
			} else {
				// The push's custom JSON travels as the "info_push_params" extra only on the
				// notification path.
				contentIntent.putExtra(
						"info_push_params",
						push.getCustom().toString()
				);

				// With request code 0 and FLAG_CANCEL_CURRENT, an earlier PendingIntent matching
				// this intent is cancelled and replaced, so the notification carries the current
				// extras.
				final PendingIntent pendingIntent = PendingIntent.getActivity(
						this,
						0,
						contentIntent,
						PendingIntent.FLAG_CANCEL_CURRENT
				);


				imageLoader.loadImageFromURL(push.getImageUrl())
						.subscribe((images, error2) -> {
							// The first loaded bitmap becomes the notification's large image.
							Bitmap largeImage = images.getFirst();
							if (notificationManagerHelper.displayNotification(
									message, title, pendingIntent, null, null, false, largeImage)) {
								pushAnalytics.displaySuccess(push.getCustom());
							} else {
								pushAnalytics.displayFail(push.getCustom());
							}
						});
			}

		} else {
			sendValidateLoadFailAnalytics(push.getCustom());
		}
	}

	/**
	 * Hands the push and the action from vasActionFactory to the promotion delegate, then shows a
	 * notification on the main scheduler once the delegate answers with a StatusPush; matching
	 * uses reference equality on the YPush instance.
	 */
	private void handleVasOperations(YPush push) {
		// Subscribe before posting, so a StatusPush emitted in reaction to the posted event is not
		// missed.
		// Only this push's own StatusPush is taken, once; the subscription then ends.
		promotionServiceDelegate.getServiceEvents()
				.filter(e -> e instanceof PromotionServiceEvents.StatusPush
						&& ((PromotionServiceEvents.StatusPush) e).getPush() == push)
				.firstElement()
				.observeOn(schedulersFactory.getMain())
				.subscribe(e -> showVasPushNotification((PromotionServiceEvents.StatusPush) e));
		promotionServiceDelegate.postEvent(new PromotionServiceEvents.HandleWaitingPhonePush(push, vasActionFactory.getActionByPush(push)));
	}

	/**
	 * When the event is not handled, a VasWaitingChangeAction shows the product notification only
	 * if its fallback flag is set, and any other action only records an open; a handled event
	 * records validate and load failure.
	 */
	private void showVasPushNotification(PromotionServiceEvents.StatusPush event) {
		// The event's push may be of another type; such events are ignored without analytics.
		if (!(event.getPush() instanceof YPush)) {
			return;
		}
		YPush push = (YPush) event.getPush();
		if (!event.isHandle()) {
			Action action = vasActionFactory.getActionByPush(push);
			if (action instanceof VasWaitingChangeAction) {
				VasWaitingChangeAction waitingAction = (VasWaitingChangeAction) action;
				if (waitingAction.isDisplayProductPushFallback()) {
					makeProductNotification(push, push.getProductId());
				}
			} else {
				pushAnalytics.open(push.getCustom());
			}
		} else {
			sendValidateLoadFailAnalytics(push.getCustom());
		}
	}

	/**
	 * Branches on the push's screen: 21 builds an email edit action from the user and texts, 4 and
	 * 5 rebuild a filter, and every other screen resolves its action through YActionUtils,
	 * treating id 0 as no valid target.
	 */
	@SuppressLint("CheckResult")
	private void handleInfoPush(YPush push) {
		int screen = push.getScreen();
		JSONObject custom = push.getCustom();
		// Read up front but used only for screen 7, where the first entry is taken as the product
		// id.
		String[] param = push.getInfoParam(screen);
		String id;
		YAction action;

		// получим юзера и текст и используем их для заполнения YAction
		if (screen == 21) {

			pushAnalytics.validateSuccess(custom);

			// zipWith waits for both the user refresh and the EmailTexts; a dateEmailConfirm above
			// 0 counts as confirmed, so 0 gives isConfirmed false and the matching email status.
			userService.updateCurrentUser()
					.zipWith(textRepository.getTexts(EmailTexts.class),
							(user, texts) -> {
								boolean isConfirmed = user.dateEmailConfirm > 0;
								String email = user.getEmail();
								String status = AnalyticsManager.EmailStat.getEmailStatus(email, isConfirmed);
								EmailUserContract.InitData data = new EmailUserContract.InitData(
										user.getId(), email, isConfirmed, user.isEmailRewardApplied,
										313, texts, status);
								return data;
							})
					.map(installData -> {
						YActionBuilder builder = new YActionBuilder();
						builder.emailEditAction(installData);
						builder.withPushParams(push.getCustomAsString());
						return builder.build();
					})
					.subscribe(
							yaction -> {
								pushAnalytics.loadSuccess(custom);
								// An action id of 0 is passed on as the error flag.
								initAndShowNotification(push, yaction, yaction.getId() == 0);
							},
							error -> pushAnalytics.loadFail(custom)
					);

			// восстановим фильтры для открытия экрана списка товаров
		} else if (screen == 4 || 5 == screen) {

			// When the rebuilt filter has a view type, it is serialized with Gson as the action's
			// only parameter; otherwise the default action is used, which the check below
			// recognizes by id 0.
			filterCreator.get().buildFilterObservable(push.getCustom())
					.map(filter -> {
						if (filter.getViewType() != null) {
							return YActionUtils.getActionByPush(
									push,
									new String[]{new Gson().toJson(filter)}
							);
						}
						YActionBuilder builder = new YActionBuilder();
						builder.defaultAction();
						return builder.build();
					})
					.subscribe(
							(yaction) -> {
								boolean isDefaultAction = yaction.getId() == 0;
								if (!isDefaultAction) {
									sendValidateLoadSuccessAnalytics(custom);
								} else {
									sendValidateLoadFailAnalytics(custom);
								}
								initAndShowNotification(push, yaction, isDefaultAction);
							},
							(error) -> sendValidateLoadFailAnalytics(custom));

			// провалидируем экран перехода
		} else {
			action = YActionUtils.getActionByPush(push);
			// An action id of 0 still produces a notification, but with the error flag and failure
			// analytics.
			if (action.getId() == 0) {
				sendValidateLoadFailAnalytics(custom);
				initAndShowNotification(push, action, true);
				return;
			}

			// забираем данные по товару из параметров пуша
			if (screen == 7) {
				id = param[0];
				pushAnalytics.validateSuccess(custom);
				makeProductNotification(push, id);
				return;
			}

			// обновим данные
			if (screen == 8 || screen == 9) {
				pushAnalytics.validateSuccess(custom);
				id = push.getUserId();
				if (id == null) {
					String message = new PushErrorBuilder()
							.withPush(push)
							.withAbsent("user id")
							.build();
					Timber.e(new Exception(message));
					return;
				}
				updateCurrentUser(custom);
				initAndShowNotification(push, action, false);
				return;
			}

			if (screen == 17) {
				handleOrderDetailScreenPush(push, action);
				return;
			}

			if (screen == 29) {
				prepareRecommendationListPushNotification(push);
				return;
			}

			// Для этих экранов не грузим никакие данные
			if (screen == 2
					|| screen == 3
					|| screen == 6
					|| screen == 10
					|| screen == 11
					|| screen == 12
					|| screen == 14
					|| screen == 15
					|| screen == 16
					|| screen == 18
					|| screen == 20
					|| (screen >= 30 && screen <= 36)) {
				// These screens, including 30 through 36 inclusive, load nothing, so validation
				// and loading both succeed at once.
				sendValidateLoadSuccessAnalytics(custom);
				initAndShowNotification(push, action, false);
				return;
			}

			// Any other screen still shows a notification but is recorded as a validate and load
			// failure.
			sendValidateLoadFailAnalytics(custom);
			initAndShowNotification(push, action, false);
		}
	}

	/**
	 * Needs both an order id and a product id. The order and product are reloaded only if
	 * activityWatcher reports them as watched now, and the notification waits for every started
	 * reload. Example: both watched gives {p, o}; the order finishing leaves {p} and shows
	 * nothing, the product finishing empties the set and shows it. A failed reload records
	 * loadFail and no notification.
	 */
	private void handleOrderDetailScreenPush(YPush push, YAction action) {
		OrderEntity orderEntity = new OrderEntity(push);
		String orderId = push.getOrderId();
		if (orderId == null || TextUtils.isEmpty(orderId)) {
			String message = new PushErrorBuilder()
					.withPush(push)
					.withAbsent("order id")
					.build();
			Timber.e(new Exception(message));
			sendValidateLoadFailAnalytics(push.getCustom());
			return;
		}
		String productId = push.getProductId();
		if (productId == null || TextUtils.isEmpty(productId)) {
			String message = new PushErrorBuilder()
					.withPush(push)
					.withAbsent("product id")
					.build();
			Timber.e(new Exception(message));
			sendValidateLoadFailAnalytics(push.getCustom());
			return;
		}

		pushAnalytics.validateSuccess(push.getCustom());
		// Reload callbacks run on work-scheduler threads, so the set is synchronized and each
		// check, remove and emptiness test is also done under its lock.
		Set<String> watchIds = Collections.synchronizedSet(new HashSet<>());
		if (activityWatcher.watchProductNow(productId)) {
			watchIds.add(productId);
		}
		if (activityWatcher.watchOrderNow(orderId)) {
			watchIds.add(orderId);
		}
		// Captured before any reload starts, since the callbacks may empty the set later; the
		// direct display below therefore happens only when nothing was reloaded.
		boolean nothingWatched = watchIds.isEmpty();
		if (watchIds.contains(orderId)) {
			orderInteractor.showOrder(orderEntity, null, null, null)
					.subscribeOn(schedulersFactory.getWork())
					.ignoreElement()
					.subscribe(
							() -> {
								synchronized (watchIds) {
									if (watchIds.contains(orderId)) {
										watchIds.remove(orderId);
										if (watchIds.isEmpty()) {
											pushAnalytics.loadSuccess(push.getCustom());
											initAndShowNotification(push, action, false);
										}
									}
								}
							},
							throwable -> pushAnalytics.loadFail(push.getCustom())
					);
		}
		if (watchIds.contains(productId)) {
			productsRepository.getProduct(productId)
					.ignoreElement()
					.subscribeOn(schedulersFactory.getWork())
					.subscribe(
							() -> {
								synchronized (watchIds) {
									if (watchIds.contains(productId)) {
										watchIds.remove(productId);
										if (watchIds.isEmpty()) {
											pushAnalytics.loadSuccess(push.getCustom());
											initAndShowNotification(push, action, false);
										}
									}
								}
							},
							throwable -> pushAnalytics.loadFail(push.getCustom())
					);
		}
		if (nothingWatched) {
			pushAnalytics.loadSuccess(push.getCustom());
			initAndShowNotification(push, action, false);
		}
	}

	private void handlePopup(YPush push) {
		sendValidateLoadSuccessAnalytics(push.getCustom());
		// Unlike the info paths, the action comes from the injected actionFactory, and validation
		// and loading are counted as successful without loading anything.
		initAndShowNotification(push, actionFactory.getActionByPush(push), false);
	}

	/**
	 * Builds an InfoActivity intent with the action and its redirect flag, then loads the push
	 * image and posts the notification, recording display success or failure.
	 */
	private void initAndShowNotification(YPush push, YAction yAction, boolean isError) {
		Intent contentIntent = new Intent(this, InfoActivity.class);
		contentIntent.putExtra("redirect_to_main", yAction.isMainActivityAction());
		contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The push's custom JSON is attached to the action before the action is put into the
		// intent, so the opened screen receives it.
		yAction.setPushParams(push.getCustom().toString());
		contentIntent.putExtra("yaction", yAction);

		String message = push.getMessage();
		String title = push.getPushTitle();

		final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		imageLoader.loadImageFromURL(push.getImageUrl())
				.subscribe((images, error2) -> {
					Bitmap largeImage = images.getFirst();
					if (notificationManagerHelper.displayNotification(
							message, title, pendingIntent, null, null, false, largeImage)) {
						pushAnalytics.displaySuccess(push.getCustom());
					} else {
						pushAnalytics.displayFail(push.getCustom());
					}
				});
	}

	/**
	 * Pairs validate and load success for paths that have nothing to load or have already loaded.
	 */
	private void sendValidateLoadSuccessAnalytics(JSONObject d) {
		pushAnalytics.validateSuccess(d);
		pushAnalytics.loadSuccess(d);
	}

	/**
	 * Pairs validate and load failure for pushes rejected before or during loading.
	 */
	private void sendValidateLoadFailAnalytics(JSONObject d) {
		pushAnalytics.validateFail(d);
		pushAnalytics.loadFail(d);
	}

	@Override
	public String key() {
		// The input's key is the class's simple name.
		return YFirebaseMessagingService.class.getSimpleName();
	}

	@Override
	public Flowable<ChanelInput> input() {
		// The processor is returned as a Flowable, so subscribers read the replayed and later
		// inputs without being able to emit.
		return chanelInputProcessor;
	}

	@Override
	public void close() throws IOException {
	}

	@Override
	public void onNewToken(String token) {
	}

	// region =================== Notification ===================================
	private void makeProductNotification(YPush push, String productId) {
		// User-dependent types refresh the current user before fetching the product; a failed
		// refresh fails the whole Single, which ends in productErrorEvent.
		Single<ProductEntity> productSingle = PushContract.isUserDependPush(push.getType()) ?
				userService.updateCurrentUser().flatMap(user -> productsRepository.getProduct(productId)) :
				productsRepository.getProduct(productId);

		productSingle.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe((product, error) -> {
					// On error the BiConsumer receives a null product, which selects the error
					// notification.
					if (product != null) {
						productSuccessEvent(push, product);
					} else {
						productErrorEvent(push);
					}
				});
	}

	/**
	 * Requires a non-empty message; the recommendation list intent carries no push params.
	 */
	private void prepareRecommendationListPushNotification(YPush push) {
		String message = push.getMessage();
		if (!TextUtils.isEmpty(message)) {
			sendValidateLoadSuccessAnalytics(push.getCustom());

			String title = push.getPushTitle();
			PendingIntent pendingIntent = recommendedSellerPendingIntent();

			imageLoader.loadImageFromURL(push.getImageUrl())
					.subscribe((images, error2) -> {
						Bitmap largeImage = images.getFirst();
						if (notificationManagerHelper.displayNotification(
								message, title, pendingIntent, null, null, false, largeImage)) {
							pushAnalytics.displaySuccess(push.getCustom());
						} else {
							pushAnalytics.displayFail(push.getCustom());
						}
					});
		} else {
			sendValidateLoadFailAnalytics(push.getCustom());
		}
	}

	/**
	 * Requires a non-empty message. For user-dependent types the user is refreshed before the
	 * image loads and load analytics follow that refresh; for others load success is recorded at
	 * once. If the refresh fails, images arrive as null and the notification is still posted
	 * without a large image.
	 */
	private void makeMyProfileNotification(YPush push, int pagePosition) {
		String message = push.getMessage();
		if (!TextUtils.isEmpty(message)) {
			pushAnalytics.validateSuccess(push.getCustom());

			String title = push.getPushTitle();
			PendingIntent pendingIntent = myProfilePendingIntent(push.getCustom().toString(), pagePosition);


			Single<LocalUser> userAndOperations = userService.updateCurrentUser()
					.doOnSuccess(user -> pushAnalytics.loadSuccess(push.getCustom()))
					.doOnError(error -> pushAnalytics.loadFail(push.getCustom()));
			// This local shadows the field of the same name, which is why the field is reached
			// through this.
			Single<LinkedList<Bitmap>> imageLoader = this.imageLoader.loadImageFromURL(push.getImageUrl());

			boolean isUserDepend = PushContract.isUserDependPush(push.getType());
			if (!isUserDepend) {
				pushAnalytics.loadSuccess(push.getCustom());
			}

			(isUserDepend ?
					userAndOperations.flatMap(user -> imageLoader) :
					imageLoader)
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(
							(images, error) -> {
								Bitmap largeImage = images != null ? images.getFirst() : null;
								if (notificationManagerHelper.displayNotification(
										message, title, pendingIntent, null, null, false, largeImage)) {
									pushAnalytics.displaySuccess(push.getCustom());
								} else {
									pushAnalytics.displayFail(push.getCustom());
								}
							}
					);
		} else {
			sendValidateLoadFailAnalytics(push.getCustom());
		}
	}

	public PendingIntent productPendingIntent(ProductEntity product, String pushCustom) {
		Intent contentIntent = new Intent(this, InfoActivity.class);

		YActionBuilder builder = new YActionBuilder();
		builder.productAction(product, 14);
		builder.withPushParams(pushCustom);
		YAction action = builder.build();

		contentIntent.putExtra("yaction", action);
		// Intents that differ only in extras match under Intent.filterEquals; adding the product
		// id as a category keeps one product's PendingIntent from replacing another's.
		contentIntent.addCategory(product.getId());
		return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	public PendingIntent myProfilePendingIntent(String pushCustom, int pagePosition) {

		YActionBuilder builder;
		YAction action;
		// Position 2 selects the archive action; any other value selects the profile action.
		if (pagePosition == 2) {
			builder = new YActionBuilder();
			builder.myArchiveAction();
			builder.withPushParams(pushCustom);
			action = builder.build();
		} else {
			builder = new YActionBuilder();
			builder.myProfileAction();
			builder.withPushParams(pushCustom);
			action = builder.build();
		}

		Intent contentIntent = new Intent(this, InfoActivity.class);
		contentIntent.putExtra("yaction", action);
		// The category includes the page position, so the profile and archive notifications keep
		// separate PendingIntents.
		contentIntent.addCategory("MuProfile_" + pagePosition);
		return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private PendingIntent recommendedSellerPendingIntent() {
		YActionBuilder builder = new YActionBuilder();
		builder.recommendationListAction();
		YAction listAction = builder.build();

		Intent contentIntent = new Intent(this, InfoActivity.class);
		contentIntent.putExtra("yaction", listAction);
		// A fixed category keeps this PendingIntent separate from the other InfoActivity intents,
		// which differ only in extras.
		contentIntent.addCategory("recommendation_list");
		return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Records a load failure and still shows a notification: types 2, 3, 5 and 7 fall back to the
	 * profile action, every other type to the default action.
	 */
	private void productErrorEvent(YPush push) {
		pushAnalytics.loadFail(push.getCustom());
		int type = push.getType();
		YAction action;

		if (type == 2
				|| type == 3
				|| type == 5
				|| type == 7) {

			YActionBuilder builder = new YActionBuilder();
			builder.myProfileAction();
			action = builder.build();

		} else {
			YActionBuilder builder = new YActionBuilder();
			builder.defaultAction();
			action = builder.build();
		}

		action.setPushParams(push.getCustom().toString());

		Intent contentIntent = new Intent(getApplicationContext(), InfoActivity.class)
				.putExtra("redirect_to_main", action.isMainActivityAction())
				.putExtra("yaction", action);
		String message = push.getMessage();
		String title = push.getPushTitle();
		PendingIntent pendingIntent = PendingIntent.getActivity(
				getApplicationContext(),
				0,
				contentIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		imageLoader.loadImageFromURL(push.getImageUrl())
				.subscribe((images, error) -> {
					Bitmap largeImage = images.getFirst();
					if (notificationManagerHelper.displayNotification(
							message, title, pendingIntent, null, null, false, largeImage)) {
						pushAnalytics.displaySuccess(push.getCustom());
					} else {
						pushAnalytics.displayFail(push.getCustom());
					}
				});
	}

	/**
	 * Prefers the push's own image over the product's first image. The seller avatar is resized to
	 * a notification_icon_size square and circle-cropped; both loads run in parallel via zip.
	 */
	private void productSuccessEvent(YPush push, ProductEntity product) {
		pushAnalytics.loadSuccess(push.getCustom());
		int size = getResources().getDimensionPixelSize(R.dimen.notification_icon_size);

		String imageUrl;
		if(push.hasImage()){
			imageUrl = push.getImageUrl();
		}else{
			imageUrl = product.getFirstImgUrl();
		}
		String sellerAvatarUrl =
				Image.getUrlFromJSON(product.getOwner() != null ? product.getOwner().getImage().getLink() : null);

		sellerAvatarUrl = ImageTools.getResizeImageUrl(sellerAvatarUrl, size, size);

		String message = push.getMessage();
		String title = push.getPushTitle();

		Single.zip(
				imageLoader.loadImageFromURL(sellerAvatarUrl, size, size, new CircleTransform()),
				imageLoader.loadScreenOptimizedImage(imageUrl),
				(seller, images) -> {
					// The avatar list comes first and product images are appended, so getFirst is
					// the avatar and getLast is the product image.
					seller.addAll(images);
					return seller;
				}
		)
				.subscribe((images, error2) -> {
					boolean isSuccess;
					if (product != null) {
						PendingIntent pendingIntent = productPendingIntent(product, push.getCustom().toString());
						Bitmap smallIcon = null;
						Bitmap largeIcon = null;
						// Both icons are used only when there are at least two bitmaps and none is
						// null; otherwise the notification is posted with neither.
						if (images != null
								&& !images.contains(null)
								&& images.size() >= 2) {
							smallIcon = images.getFirst();
							largeIcon = images.getLast();
						}
						isSuccess = notificationManagerHelper.displayNotification(
								message, title, pendingIntent, smallIcon, null, false, largeIcon);
					} else {
						isSuccess = false;
					}
					if (isSuccess) {
						pushAnalytics.displaySuccess(push.getCustom());
					} else {
						pushAnalytics.displayFail(push.getCustom());
					}
				});

	}
	// endregion ================== Notification ===================================
}
