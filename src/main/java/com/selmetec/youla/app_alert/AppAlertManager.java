/*
 * Keeps the app's one-time alert, promo and tooltip flags and assembles the data for the next app
 * alert. Several flags are read lazily from SharedPreferences into nullable Boolean fields, where
 * null means not read yet, and their setters update both the field and the preference; two flags
 * live only in memory and reset with each new instance. alert() gathers device, version, user and
 * promo data into one AlertParams object and hands it to AlertCreator to build the alert. One
 * instance is registered through setSingletonInstance before get() is used. Auth status changes
 * drop the cached flags whose keys depend on the user.
 */
package com.selmetec.youla.app_alert;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.CashbackBannerAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.app_alert.wrapper.AlertCreator;
import com.selmetec.youla.app_alert.wrapper.AlertWrapper;
import com.selmetec.youla.app_alert.wrapper.XiaomiPermissionAlertStorage;
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.AddProductPromo;
import com.selmetec.youla.models.AlertConfigListItem;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.cashback.AlertDataHandler;
import com.selmetec.youla.models.texts.CreatePromoTexts;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.PopupDialogService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.services.VersionService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.XiaomiUtilities;
import com.selmetec.youla.utils.rx.Optional;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

public class AppAlertManager implements AlertManagerProvider {
    /**
     * The registered instance; set once by setSingletonInstance and returned by get().
     */
    private static AppAlertManager self;

    private static final String SHOW_PAYMENT_PROFILE_PROMO_KEY = "show_ppp_key";
    private static final String SHOW_ENABLE_DELIVERY_DIALOG_KEY = "show_edd_key";
    private static final String IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES = "IsCreatePromoShowedSharedPreferences";
    private static final String USER_WANT_RATE_KEY = "want_rate";
    private static final String ALERT_SHOW_PRODUCT_FAVORITE_TOOLTIP = "show_product_favorite_tooltip";
    private static final String ALERT_SHOW_VAS_REGION_TOOLTIP = "show_vas_region_tooltip";
    private static final String ALERT_VAS_COMPACT_VIEW_VAS_LIST = "vas_compact_view_vas_list";
    private static final String ALERT_SHOW_SELECT_VAS_IN_TARIFF_TOOLTIP = "show_select_vas_in_tariff_tooltip_key";
    private static final String ALERT_SHOW_SELECT_PACKAGE_IN_TARIFF_TOOLTIP = "show_select_package_in_tariff_tooltip_key";
    private static final String ALERT_SHOW_PAYMENT_CARD_PROMO = "show_pcp_key";
    private static final String ALERT_SHOW_PRODUCT_HELP_BUBBLE = "show_product_help_bubble_key";
    private static final String ALERT_SHOW_CHAT_CALLS_TOOLTIP = "show_chat_calls_tooltip";
    private static final String ALERT_SHOW_P2P_TOOLTIP = "show_p2p_tooltip";
    private static final String ALERT_SHOW_SUBSCRIPTION_TOOLTIP = "show_subscription_tooltip";
    private static final String ALERT_SHOW_ADD_PRODUCT_PROMO = "show_add_product_promo";

    /**
     * Keys exposed by getAlertConfigItems for viewing and editing. Every entry needs a case in
     * getValueNameByKey, otherwise mapping that key throws IllegalArgumentException.
     */
    private static final String[] KEY_NAMES = {
            SHOW_PAYMENT_PROFILE_PROMO_KEY,
            SHOW_ENABLE_DELIVERY_DIALOG_KEY,
            IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES,
            USER_WANT_RATE_KEY
    };

    /**
     * Lazily loaded caches of stored flags: null means the preference has not been read yet, so
     * the first getter call reads SharedPreferences and later calls return the cached value.
     */
    private Boolean showPaymentProfilePromo = null;
    private Boolean paymentCardPromoShowed = null;
    private Boolean enableDeliveryDialogShowed = null;
    private Boolean productHelpBubbleShowed = null;
    private Boolean subscriptionTooltipShowed = null;
    private Boolean addProductPromoShowed = null;
    private Boolean chatCallsTooltipShown = null;
    private Boolean showSelectVasInTariff = null;
    private Boolean showSelectPackageInTariff = null;
    private Boolean isP2pTooltipShown = null;
    /**
     * These two flags are never persisted, so they start false for each new instance and are only
     * ever set to true.
     */
    private boolean shownCallMeThresholdChargedService = false;
    private boolean isExpressDealPopupShown = false;

    private final Context context;
    private final YRequestManager requestManager;
    private final VersionService versionService;
    private final SharedPreferences sharedPreferences;
    private final UserService userService;
    private final PopupDialogService popupDialogService;
    private final GoogleApiAvailability gaa;
    private final YRater rater;
    private final AlertCreator alertCreator;
    private final YAccountManager accountManager;
    /**
     * Pending action copied into each alert() call; it starts empty, and within this class it is
     * only read and cleared.
     */
    private final AtomicReference<YAction> action;
    private final AbConfigProvider abConfigProvider;
    private final TextRepository textRepository;
    private final ImageLoaderProvider imageLoader;
    private final ResourceProvider resourceProvider;
    private final GroupUnarchiveInteractor groupUnarchiveInteractor;
    private final XiaomiPermissionAlertStorage xiaomiPermissionAlertStorage;
    private final XiaomiUtilities xiaomiUtilities;

    /**
     * Must run once before get(). A second call throws IllegalArgumentException and leaves the
     * first instance in place. Before storing the instance, it passes the manager to the cashback
     * alert handler obtained from its AlertCreator.
     */
    public static void setSingletonInstance(AppAlertManager singleton) {
        if (self != null) {
            throw new IllegalArgumentException("YCategoryManager instance created before");
        } else {
            singleton.getAlertDataHandler().setAlertManager(singleton);
            self = singleton;
        }
    }

    /**
     * Throws IllegalStateException until setSingletonInstance has run, so callers must not reach
     * it earlier in startup.
     */
    public static AppAlertManager get() {
        if (self != null) {
            return self;
        }

        throw new IllegalStateException("No AppAlertManager instance!");
    }

    public AppAlertManager(Context context,
                           YRequestManager requestManager,
                           SharedPreferences sharedPreferences,
                           VersionService versionService,
                           UserService userService,
                           PopupDialogService popupDialogService,
                           YRater rater,
                           AlertCreator alertCreator,
                           GoogleApiAvailability gaa,
                           YAccountManager accountManager,
                           AbConfigProvider abConfigProvider,
                           TextRepository textRepository,
                           ImageLoaderProvider imageLoader,
                           ResourceProvider resourceProvider,
                           GroupUnarchiveInteractor groupUnarchiveInteractor,
                           XiaomiPermissionAlertStorage xiaomiPermissionAlertStorage,
                           XiaomiUtilities xiaomiUtilities) {
        this.context = context;
        this.requestManager = requestManager;
        this.versionService = versionService;
        this.sharedPreferences = sharedPreferences;
        this.userService = userService;
        this.popupDialogService = popupDialogService;
        this.gaa = gaa;
        this.rater = rater;
        this.alertCreator = alertCreator;
        this.accountManager = accountManager;
        this.action = new AtomicReference<>();
        this.abConfigProvider = abConfigProvider;
        this.textRepository = textRepository;
        this.imageLoader = imageLoader;
        this.resourceProvider = resourceProvider;
        this.groupUnarchiveInteractor = groupUnarchiveInteractor;
        this.xiaomiPermissionAlertStorage = xiaomiPermissionAlertStorage;
        this.xiaomiUtilities = xiaomiUtilities;
        // distinctUntilChanged drops repeated equal statuses and skip(1) ignores the first
        // distinct value, so the user-keyed caches are cleared only when the status actually
        // changes after construction. The returned Disposable is not kept.
        accountManager.getAuthStatusChanges()
                .distinctUntilChanged()
                .skip(1)
                .subscribe(v -> invalidateUserDependentFlags());
    }

    /**
     * Returns the cashback handler owned by alertCreator; setSingletonInstance uses it to attach
     * this manager.
     */
    public AlertDataHandler getAlertDataHandler() {
        return alertCreator.getCashbackAlertHandler();
    }

    /**
     * Collects all data needed to decide which alert to show and builds it.
     */
    public Single<AlertWrapper> alert() {
        // Snapshot of the pending action at call time; a later clearAction does not change params
        // that have already been built.
        AlertParams baseParams = new AlertParams();
        baseParams.setAction(action.get());

        // Each zipWith waits for one more source and copies its value onto the same AlertParams
        // object, so the result is built only if every source emits, and an error from any source
        // fails the whole Single. subscribeOn applies to the Single.just upstream. The filled
        // params then go to alertCreator.createByParams.
        return Single.just(baseParams)
                .subscribeOn(Schedulers.io())
                .zipWith(isNotAllowWithMiUi(), (alertParams, notAllowWithMiUi) -> {
                    alertParams.setNotAllowWithMiUi(notAllowWithMiUi);
                    return alertParams;
                })
                .zipWith(isGooglePlayServicesAvailable(), (alertParams, result) -> {
                    alertParams.setGpsAvailableResult(result);
                    return alertParams;
                })
                .zipWith(versionService.getVersionInfo(), (alertParams, versionInfoOptional) -> {
                    alertParams.setVersionInfo(versionInfoOptional.get());
                    return alertParams;
                })
                .zipWith(userService.userCallbacCode(), (alertParams, code) -> {
                    alertParams.setUserCallBackCode(code);
                    return alertParams;
                })
                .zipWith(loadAddProductPromo(), (alertParams, promoOptional) -> {
                    alertParams.setAddProductPromo(promoOptional.get());
                    return alertParams;
                })
                .zipWith(groupUnarchiveInteractor.loadGroupUnarchivePopup(), (alertParams, groupUnarchiveDataOptional) -> {
                    alertParams.setGroupUnarchiveData(groupUnarchiveDataOptional.get());
                    return alertParams;
                })
                .map(alertCreator::createByParams);
    }

    /**
     * Emits true only when the storage holds no stored answer, the device check on xiaomiUtilities
     * reports true, and the permission is missing. Once any result is stored, it emits false
     * whatever the device.
     */
    private Single<Boolean> isNotAllowWithMiUi() {
        return Single.fromCallable(() -> {
            if (xiaomiPermissionAlertStorage.hasResult()) {
                return false;
            } else {
                return xiaomiUtilities.isMiUi() && !xiaomiUtilities.hasPermission();
            }
        });
    }

    /**
     * Wraps the Play services status code, such as ConnectionResult.SUCCESS, in a Single so it is
     * read at subscription time rather than when alert() is called.
     */
    private Single<Integer> isGooglePlayServicesAvailable() {
        return Single.fromCallable(() -> gaa.isGooglePlayServicesAvailable(context));
    }

    public YRater getRater() {
        return rater;
    }

    /**
     * Returns the stored value and then marks it shown. On the first call with nothing stored, it
     * reads false, sets the cache to true, writes true and returns false. Every later call, in
     * this session or a later one, returns true. If changeValue sets the cache to false, the next
     * call reads the preference again.
     */
    public boolean paymentProfilePromoBeenShown() {
        if (showPaymentProfilePromo == null || !showPaymentProfilePromo) {
            boolean paymentProfilePromoBeenShown = sharedPreferences.getBoolean(SHOW_PAYMENT_PROFILE_PROMO_KEY, false);
            showPaymentProfilePromo = true;
            if (!paymentProfilePromoBeenShown) {
                SharedPreferences.Editor ed = sharedPreferences.edit();
                ed.putBoolean(SHOW_PAYMENT_PROFILE_PROMO_KEY, true);
                ed.apply();
            }
            return paymentProfilePromoBeenShown;
        } else {
            return true;
        }
    }

    /**
     * The user id is read on every call but used only when the cache is empty.
     */
    public boolean isPaymentCardPromoBeenShown() {
        String currentUserId = requestManager.getUserId();
        if (paymentCardPromoShowed == null) {
            // The key is suffixed with the user id read here. invalidateUserDependentFlags clears
            // the cached value on auth changes.
            paymentCardPromoShowed = sharedPreferences.getBoolean(ALERT_SHOW_PAYMENT_CARD_PROMO + currentUserId, false);
        }
        return paymentCardPromoShowed;
    }

    /**
     * Cached read. setEnableDeliveryDialogBeenShown and changeValue both update this field along
     * with the preference, so the cache stays in step with them.
     */
    public boolean isEnableDeliveryDialogBeenShown() {
        if (enableDeliveryDialogShowed == null) {
            enableDeliveryDialogShowed = sharedPreferences.getBoolean(SHOW_ENABLE_DELIVERY_DIALOG_KEY, false);
        }
        return enableDeliveryDialogShowed;
    }

    public void setEnableDeliveryDialogBeenShown() {
        SharedPreferences.Editor eenableDeliveryDialogShown = sharedPreferences.edit();
        eenableDeliveryDialogShown.putBoolean(SHOW_ENABLE_DELIVERY_DIALOG_KEY, true);
        eenableDeliveryDialogShown.apply();
        enableDeliveryDialogShowed = true;
    }

    /**
     * Reads the preference on every call with no cache, so writes from setCreatePromoBeenShowed or
     * changeValue take effect at once.
     */
    public boolean isCreatePromoBeenShowed() {
        return sharedPreferences.getBoolean(IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES, false);
    }

    /**
     * Does nothing when sharedPreferences is null.
     */
    public void setCreatePromoBeenShowed() {
        if (sharedPreferences != null) {
            SharedPreferences.Editor ed = sharedPreferences.edit();
            ed.putBoolean(IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES, true);
            ed.apply();
        }
    }

    /**
     * Inverted: returns true while the stored shown flag is absent or false. There is no cache, so
     * setShownFavoriteToolTip takes effect on the next call.
     */
    public boolean isNeedShowFavoriteToolTip() {
        return !sharedPreferences.getBoolean(ALERT_SHOW_PRODUCT_FAVORITE_TOOLTIP, false);
    }

    public void setShownFavoriteToolTip() {
        sharedPreferences.edit()
                .putBoolean(ALERT_SHOW_PRODUCT_FAVORITE_TOOLTIP, true)
                .apply();
    }

    /**
     * Same uncached, inverted pattern as the favourite tooltip.
     */
    @Override
    public boolean isNeedShowVasRegionTooltip() {
        return !sharedPreferences.getBoolean(ALERT_SHOW_VAS_REGION_TOOLTIP, false);
    }

    @Override
    public void setShownVasRegionTooltip() {
        sharedPreferences.edit()
                .putBoolean(ALERT_SHOW_VAS_REGION_TOOLTIP, true)
                .apply();
    }

    /**
     * Holds whether the VAS list uses compact view. updateCompactViewVasList writes it from the
     * user's paid-VAS option, so it reads false until that has run.
     */
    @Override
    public boolean isCompactViewVasList() {
        return sharedPreferences.getBoolean(ALERT_VAS_COMPACT_VIEW_VAS_LIST, false);
    }

    /**
     * Unlike the other cached flags, this one stores "need to show" and defaults to true, so a
     * missing key means the tooltip is still due. setShownSelectVasInTariffTooltip writes false.
     */
    @Override
    public boolean isNeedSelectVasInTariffTooltip() {
        if (showSelectVasInTariff == null) {
            showSelectVasInTariff = sharedPreferences.getBoolean(ALERT_SHOW_SELECT_VAS_IN_TARIFF_TOOLTIP, true);
        }
        return showSelectVasInTariff;
    }

    @Override
    public void setShownSelectVasInTariffTooltip() {
        showSelectVasInTariff = false;
        sharedPreferences.edit()
                .putBoolean(ALERT_SHOW_SELECT_VAS_IN_TARIFF_TOOLTIP, false)
                .apply();
    }

    /**
     * Same inverted default as the VAS tooltip flag: true until the setter stores false.
     */
    @Override
    public boolean isNeedSelectPackageInTariffTooltip() {
        if (showSelectPackageInTariff == null) {
            showSelectPackageInTariff = sharedPreferences.getBoolean(ALERT_SHOW_SELECT_PACKAGE_IN_TARIFF_TOOLTIP, true);
        }
        return showSelectPackageInTariff;
    }

    @Override
    public void setShownSelectPackageInTariffTooltip() {
        showSelectPackageInTariff = false;
        sharedPreferences.edit()
                .putBoolean(ALERT_SHOW_SELECT_PACKAGE_IN_TARIFF_TOOLTIP, false)
                .apply();
    }

    /**
     * Loads the user by id and stores whether their VAS is paid as the compact-view flag. It
     * completes once apply() has queued the write, and errors from the load pass through to the
     * caller.
     */
    @Override
    public Completable updateCompactViewVasList(String userId) {
        return userService.loadUserById(userId)
                .flatMapCompletable(user -> {
                    setVasCompactViewVasList(user);
                    return Completable.complete();
                });
    }

    /**
     * The cache holds "shown", so the result is negated: a false or missing value means the bubble
     * is still needed.
     */
    public boolean isNeedShowProductHelpBubble() {
        if (productHelpBubbleShowed == null) {
            productHelpBubbleShowed = sharedPreferences.getBoolean(
                    ALERT_SHOW_PRODUCT_HELP_BUBBLE, false);
        }
        return !productHelpBubbleShowed;
    }

    public void setShowProductHelpBubbleShown() {
        productHelpBubbleShowed = true;
        SharedPreferences.Editor eenableDeliveryDialogShown = sharedPreferences.edit();
        eenableDeliveryDialogShown.putBoolean(ALERT_SHOW_PRODUCT_HELP_BUBBLE, true);
        eenableDeliveryDialogShown.apply();
    }

    /**
     * Returns the shown state directly, without the negation used by the isNeedShow getters.
     */
    public boolean isChatCallsTooltipShown() {
        if (chatCallsTooltipShown == null) {
            chatCallsTooltipShown = sharedPreferences.getBoolean(ALERT_SHOW_CHAT_CALLS_TOOLTIP, false);
        }
        return chatCallsTooltipShown;
    }

    public void chatCallsTooltipShown() {
        chatCallsTooltipShown = true;
        sharedPreferences.edit().putBoolean(ALERT_SHOW_CHAT_CALLS_TOOLTIP, true).apply();
    }

    public boolean isP2pTooltipShown() {
        if (isP2pTooltipShown == null) {
            isP2pTooltipShown = sharedPreferences.getBoolean(ALERT_SHOW_P2P_TOOLTIP, false);
        }
        return isP2pTooltipShown;
    }

    public void setP2pTooltipShown() {
        isP2pTooltipShown = true;
        sharedPreferences.edit().putBoolean(ALERT_SHOW_P2P_TOOLTIP, true).apply();
    }

    /**
     * Negated like the product help bubble: true until setShowSubscriptionTooltipShown stores
     * true.
     */
    public boolean isNeedShowSubscriptionTooltip() {
        if (subscriptionTooltipShowed == null) {
            subscriptionTooltipShowed = sharedPreferences.getBoolean(
                    ALERT_SHOW_SUBSCRIPTION_TOOLTIP, false);
        }
        return !subscriptionTooltipShowed;
    }

    public void setShowSubscriptionTooltipShown() {
        subscriptionTooltipShowed = true;
        SharedPreferences.Editor eenableDeliveryDialogShown = sharedPreferences.edit();
        eenableDeliveryDialogShown.putBoolean(ALERT_SHOW_SUBSCRIPTION_TOOLTIP, true);
        eenableDeliveryDialogShown.apply();
    }

    /**
     * The key is suffixed with userService.currentUserId(), so each account has its own flag. The
     * cached value belongs to whichever user was current when it was read, until
     * invalidateUserDependentFlags clears it.
     */
    public boolean isNeedShowAddProductPromo() {
        if (addProductPromoShowed == null) {
            addProductPromoShowed = sharedPreferences.getBoolean(ALERT_SHOW_ADD_PRODUCT_PROMO + userService.currentUserId(), false);
        }
        return !addProductPromoShowed;
    }

    /**
     * Writes only when the cache is not already true, so repeat calls in one session skip the
     * preference write. The key uses the user id current at the time of the call.
     */
    public void setShowAddProductPromoShown() {
        if (addProductPromoShowed == null || !addProductPromoShowed) {
            addProductPromoShowed = true;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(ALERT_SHOW_ADD_PRODUCT_PROMO + userService.currentUserId(), true);
            editor.apply();
        }
    }

    public PopupDialogService getPopupDialogService() {
        return popupDialogService;
    }

    /**
     * Emits one item per entry of KEY_NAMES, holding the key, its constant name and the stored
     * value. The value is read as each item is mapped and defaults to false.
     */
    public Observable<AlertConfigListItem> getAlertConfigItems() {
        return Observable.fromArray(KEY_NAMES).map(keyName -> new AlertConfigListItem(keyName,
                getValueNameByKey(keyName),
                sharedPreferences.getBoolean(keyName, false)));
    }

    /**
     * Maps a key back to its constant's name for display. Any key outside KEY_NAMES throws
     * IllegalArgumentException.
     */
    private String getValueNameByKey(String key){
        switch (key) {
            case SHOW_PAYMENT_PROFILE_PROMO_KEY:
                return "SHOW_PAYMENT_PROFILE_PROMO_KEY";
            case SHOW_ENABLE_DELIVERY_DIALOG_KEY:
                return "SHOW_ENABLE_DELIVERY_DIALOG_KEY";
            case IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES:
                return "IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES";
            case USER_WANT_RATE_KEY:
                return "USER_WANT_RATE_KEY";
            default:
                throw new IllegalArgumentException(String.format("Key: %s unknown", key));
        }
    }

    /**
     * Writes the value for any key, then mirrors it into the in-memory cache for the two keys that
     * have one. For the other keys in KEY_NAMES this class keeps no cache, so the write alone
     * takes effect. Example: setting SHOW_PAYMENT_PROFILE_PROMO_KEY to false sets the cache to
     * false, so the next paymentProfilePromoBeenShown call reads the preference again and returns
     * false.
     */
    public void changeValue(AlertConfigListItem items) {
        String key = items.getKey();
        boolean value = items.getValue();
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(key, value);
        ed.apply();

        switch (key) {
            case SHOW_PAYMENT_PROFILE_PROMO_KEY:
                showPaymentProfilePromo = value;
                return;
            case SHOW_ENABLE_DELIVERY_DIALOG_KEY:
                enableDeliveryDialogShowed = value;
                return;
        }
    }

    /**
     * Clears the pending action only if it still has the same id as the one passed in. A different
     * or already cleared action is left as it is.
     */
    public void clearAction(CashbackBannerAction action){
        YAction existingAction = this.action.get();
        if (existingAction != null && existingAction.getId() == action.getId()) this.action.set(null);
    }

    /**
     * Stores user.options.isVasPaid() as the compact-view flag, so a user with paid VAS gets true.
     */
    private void setVasCompactViewVasList(LocalUser user) {
        boolean isCompactMooljeVasList = user.options.isVasPaid();
        sharedPreferences.edit()
                .putBoolean(ALERT_VAS_COMPACT_VIEW_VAS_LIST, isCompactMooljeVasList)
                .apply();
    }

    /**
     * Runs from the auth-status subscription. Setting both caches to null makes the next getter
     * read the key built from the new user id.
     */
    private void invalidateUserDependentFlags() {
        // The add-product promo and payment card flags depend on the current user's key here.
        addProductPromoShowed = null;
        paymentCardPromoShowed = null;
    }

    /**
     * Builds the add-product promo only when the user is authorised, the A/B config enables it and
     * it has not yet been shown; otherwise it emits an empty Optional. The && chain stops at the
     * first false, so isNeedShowAddProductPromo reads its preference only for authorised users who
     * have the test enabled.
     */
    private Single<Optional<AddProductPromo>> loadAddProductPromo() {
        return Single.fromCallable(() -> {
            if (accountManager.isAuthorised()
                    && abConfigProvider.provideAbTestConfig().isPromoCreateEnabled()
                    && isNeedShowAddProductPromo()) {
                String logoUrl = abConfigProvider.provideAbTestConfig().getPromoCreateEnabledImageUrl();
                // The dimension is cast to int, which drops any fraction, and is used as both
                // width and height.
                int logoSize = (int) resourceProvider.getDimension(R.dimen.create_promo_logo_size);
                // Blocks until the logo load finishes. A non-null result makes the promo carry a
                // null logo URL, so the promo is still built without its image.
                final Throwable error = imageLoader.loadToCache(logoUrl, logoSize, logoSize, null, true, true, null)
                        .blockingGet();
                // Also blocks, so the callable returns only after both the image and text steps
                // finish. blockingGet rethrows a getTexts error, which fails this Single and with
                // it alert().
                return textRepository.getTexts(CreatePromoTexts.class)
                        .map(createPromoTexts -> {
                            AddProductPromo promo =
                                    new AddProductPromo(error == null ? logoUrl : null,
                                            createPromoTexts.getTitle(),
                                            createPromoTexts.getDescription(),
                                            R.drawable.add_product_promo_coin,
                                            abConfigProvider.provideAbTestConfig().getTests().getTabBarWithBigButtonEnabled());
                            return new Optional<>(promo);
                        })
                        .blockingGet();
            } else {
                return new Optional<>(null);
            }
        });
    }

    /**
     * In-memory only: returns true until setShownCallMeThresholdChargedService runs on this
     * instance.
     */
    @Override
    public boolean isNeedShowCallMeThresholdChargedService() {
        return !shownCallMeThresholdChargedService;
    }

    @Override
    public void setShownCallMeThresholdChargedService() {
        shownCallMeThresholdChargedService = true;
    }

    /**
     * Also in-memory only: false until setExpressDealPopupShown runs on this instance.
     */
    @Override
    public boolean isExpressDealPopupShown() {
        return isExpressDealPopupShown;
    }

    @Override
    public void setExpressDealPopupShown() {
        isExpressDealPopupShown = true;
    }
}
