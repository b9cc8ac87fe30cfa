/*
 * Keeps the app's one-time alert and tooltip flags in SharedPreferences and picks which startup
 * alert to show. Most flags follow one pattern: a getter reads a boolean key with a default, and a
 * setter writes the new value with apply(). Several flags also cache the value in a nullable
 * Boolean field, where null means the key has not been read yet. alert() runs several checks in a
 * fixed order on the work scheduler and hands the first usable params to AlertCreator.
 * Dependencies arrive as Providers and are wrapped in Kotlin lazies, so each is built only on
 * first use.
 */
package com.selmetec.youla.features.app_alert;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.device.data.DeviceAlertPlace;
import com.selmetec.youla.base.device.domain.DeviceAlertInteractor;
import com.selmetec.youla.base.models.Optional;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.domain.provider.VersionServiceProvider;
import com.selmetec.youla.features.app_alert.promotion_discount.PromotionDiscountTooltipManager;
import com.selmetec.youla.features.app_alert.wrapper.AlertCreator;
import com.selmetec.youla.models.AlertConfigListItem;
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult;
import com.selmetec.youla.market.interfaces.availability.ServicesChecker;
import com.selmetec.youla.presentation.model.AlertWrapper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public class AppAlertManager implements AlertManagerProvider {
    public static final String SHOW_ADD_PRODUCT_PROMO_KEY_V2  = "show_add_product_promo_v2";
    public static final String SHOW_SUBSCRIPTION_TOOLTIP      = "show_subscription_tooltip";
    /**
     * Keys listed in the debug menu. Each must have a case in toConstantKey, or the Observable
     * from getAlertConfigItems fails with IllegalArgumentException when it reaches that key.
     */
    private static final String[] alertConfigKeys = {"show_edd_key",
                                                     "IsCreatePromoShowedSharedPreferences",
                                                     "want_rate"};
    /**
     * The next getter loads the key into its cache field while it is null. Setters overwrite the
     * cache together with the stored key.
     */
    private Boolean enableDeliveryDialogShown = null;
    private Boolean subscriptionTooltipShown = null;
    private Boolean chatCallsTooltipShown = null;
    private Boolean needSelectVasInTariffTooltip = null;
    private Boolean needSelectPackageInTariffTooltip = null;
    private Boolean p2pTooltipShown = null;
    /**
     * Kept only in memory, so it starts as false in each new AppAlertManager and is never
     * persisted.
     */
    private boolean expressDealPopupShown = false;

    private final Lazy<VersionServiceProvider> versionServiceProvider;
    private final SharedPreferences sharedPreferences;
    private final Lazy<UserServiceProvider> userServiceProvider;
    private final Lazy<AlertCreator> alertCreator;
    private final Lazy<ServicesChecker> servicesChecker;
    private final Lazy<DeviceAlertInteractor> deviceAlertInteractor;
    private final Lazy<PromotionDiscountTooltipManager> promotionDiscountTooltipManager;
    private final Lazy<NotificationPermissionInteractor> notificationPermissionInteractor;
    private final Lazy<InfoBlockInteractor> infoBlockInteractor;
    private final SchedulersFactory schedulersFactory;

    public AppAlertManager(
            SharedPreferences sharedPreferences,
            Provider<VersionServiceProvider> versionServiceProvider,
            Provider<UserServiceProvider> userServiceProvider,
            Provider<AlertCreator> alertCreator,
            Provider<ServicesChecker> servicesChecker,
            Provider<DeviceAlertInteractor> deviceAlertInteractor,
            SchedulersFactory schedulersFactory,
            Provider<PromotionDiscountTooltipManager> promotionDiscountTooltipManager,
            Provider<NotificationPermissionInteractor> notificationPermissionInteractor,
            Provider<InfoBlockInteractor> infoBlockInteractor
    ) {
        this.schedulersFactory = schedulersFactory;
        // Each Provider is wrapped in a Kotlin lazy, so get() runs once, on the first getValue().
        // Mode NONE skips locking on that first access; alertCreator and servicesChecker use the
        // default synchronized mode instead.
        this.versionServiceProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, versionServiceProvider::get);
        this.sharedPreferences = sharedPreferences;
        this.userServiceProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, userServiceProvider::get);
        this.alertCreator = LazyKt.lazy(alertCreator::get);
        this.servicesChecker = LazyKt.lazy(servicesChecker::get);
        this.deviceAlertInteractor = LazyKt.lazy(LazyThreadSafetyMode.NONE, deviceAlertInteractor::get);
        this.promotionDiscountTooltipManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, promotionDiscountTooltipManager::get);
        this.notificationPermissionInteractor = LazyKt.lazy(LazyThreadSafetyMode.NONE, notificationPermissionInteractor::get);
        this.infoBlockInteractor = LazyKt.lazy(LazyThreadSafetyMode.NONE, infoBlockInteractor::get);
    }

    private Single<ServicesAvailabilityResult> checkServicesAvailability() {
        // The bound method reference resolves servicesChecker.getValue() here, when the Single is
        // built. check() itself runs only when the Single is subscribed.
        return Single.fromCallable(servicesChecker.getValue()::check);
    }

    // Maps a preference key to the name of its constant, shown in the debug menu.
    private String toConstantKey(String key){
        switch (key){
            case "show_edd_key":
                return "SHOW_ENABLE_DELIVERY_DIALOG_KEY";
            case "IsCreatePromoShowedSharedPreferences":
                return "IS_CREATE_PROMO_SHOWED_SHARED_PREFERENCES";
            case "want_rate":
                return "USER_WANT_RATE_KEY";
            default:
                throw new IllegalArgumentException(String.format("Key: %s unknown", key));
        }
    }

    public Single<AlertWrapper> alert(AlertScreenFilter filter) {
        // defer builds the source list anew on each subscription. The lazies are touched and the
        // checks start only when a caller subscribes, not when alert() is called.
        return Single.defer(() -> createAlertSingle(filter));
    }

    // Takes the first valid alert params from the sources in list order; falls back to empty params.
    private SingleSource<AlertWrapper> createAlertSingle(AlertScreenFilter filter) throws Exception {
        // One Single per check. List order is priority order, because the first non-null params
        // wins.
        List<Single<Optional<AlertParams>>> list = new ArrayList<>();
        // Only HOME adds sources. For any other filter the list stays empty and the result is
        // built from a default AlertParams.
        switch (filter) {
            case HOME: {
                // Each entry wraps what createAndValidateAlertParams returns, given a setter
                // lambda and the AlertParams predicate for that check. The Optional may hold null,
                // which the filter below drops.
                list.add(notificationPermissionInteractor.getValue()
                                                                .checkForAlert()
                                                                .map(alert ->
                        new Optional<>(AlertParamsKt.createAndValidateAlertParams(
                                params -> {
                                    params.setNotificationPermission(alert);
                                    return Unit.INSTANCE;
                                },
                                AlertParams::getShouldRequestNotificationPermission
                        ))));
                list.add(deviceAlertInteractor.getValue()
                                                    .checkForAlert(DeviceAlertPlace.ALERT_WRAPPER)
                                                    .map(result ->
                        new Optional<>(AlertParamsKt.createAndValidateAlertParams(
                                params -> {
                                    params.setDeviceAlertResult(result);
                                    return Unit.INSTANCE;
                                },
                                AlertParams::getShouldShowDeviceAlert
                        ))));
                list.add(checkServicesAvailability().map(result ->
                        new Optional<>(AlertParamsKt.createAndValidateAlertParams(
                                params -> {
                                    params.setServicesAvailabilityResult(result);
                                    return Unit.INSTANCE;
                                },
                                AlertParams::getShouldUpdateServices
                        ))));
                list.add(versionServiceProvider.getValue().getVersionInfo().map(optional ->
                        new Optional<>(AlertParamsKt.createAndValidateAlertParams(
                                params -> {
                                    // optional.get() is passed through as is, so the version info
                                    // set here may be null.
                                    params.setVersionInfo(optional.get());
                                    return Unit.INSTANCE;
                                },
                                AlertParams::isVersionParams
                        ))));
                list.add(infoBlockInteractor.getValue().needShowInfoBlockHome().map(block ->
                        new Optional<>(AlertParamsKt.createAndValidateAlertParams(
                                params -> {
                                    params.setInfoBlock(block);
                                    return Unit.INSTANCE;
                                },
                                AlertParams::isNeedShowInfoBlockAlert
                        ))));
                break;
            }
        }
        // concatMapSingle subscribes to the sources one after another, and first() ends the chain
        // at the first non-null params. For example, if the notification check yields null and the
        // device check yields params, the services, version and info-block checks are never
        // subscribed. An error from any source becomes an empty Optional and ends the stream. The
        // result then falls back to new AlertParams() instead of failing.
        return Flowable.fromIterable(list).concatMapSingle(single -> single)
                .onErrorReturnItem(new Optional<>(null))
                .filter(optional -> optional.get() != null)
                .map(Optional::get)
                .first(new AlertParams())
                .subscribeOn(schedulersFactory.getWork())
                .map(alertCreator.getValue()::createByParams);
    }

    /**
     * Writes any debug-menu key but refreshes only the show_edd_key cache, because the other two
     * keys are read straight from preferences. Adding a cached key to alertConfigKeys would need a
     * matching branch here.
     */
    public void changeValue(AlertConfigListItem item){
        String key = item.getKey();
        boolean newValue = item.getValue();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, newValue);
        editor.apply();
        if ("show_edd_key".equals(key)){
            enableDeliveryDialogShown = newValue;
        }
    }

    public Observable<AlertConfigListItem> getAlertConfigItems(){
        // Emits one item per key in array order, with its stored value or false when nothing is
        // stored.
        return Observable.fromArray(alertConfigKeys).map(this::createAlertConfigItem);
    }

    /**
     * The throws clause lets this serve as an Rx mapper, so an unknown key fails the stream
     * instead of escaping.
     */
    private AlertConfigListItem createAlertConfigItem(String key) throws Exception {
        return new AlertConfigListItem(key, this.toConstantKey(key),
                sharedPreferences.getBoolean(key, false));
    }

    /**
     * Reads show_edd_key once and serves the cached value afterwards. changeValue and
     * setEnableDeliveryDialogBeenShown keep that cache in step with preferences.
     */
    public boolean isEnableDeliveryDialogBeenShown(){
        if (enableDeliveryDialogShown == null){
            enableDeliveryDialogShown = sharedPreferences.getBoolean("show_edd_key", false);
        }
        return enableDeliveryDialogShown;
    }

    public boolean isNeedShowSubscriptionTooltip() {
        if (subscriptionTooltipShown == null) {
            subscriptionTooltipShown = sharedPreferences.getBoolean(SHOW_SUBSCRIPTION_TOOLTIP, false);
        }
        // The stored key means the tooltip was shown, so the result is its negation. With nothing
        // stored, false is read and true is returned.
        return !subscriptionTooltipShown;
    }

    @Override
    public boolean isNeedShowVasRegionTooltip() {
        // Not cached, so each call reads the key again.
        return !sharedPreferences.getBoolean("show_vas_region_tooltip", false);
    }

    public boolean needShowFirstDiscountTooltip(String screen) {
        return promotionDiscountTooltipManager.getValue().needShowFirstDiscountTooltip(screen);
    }

    public void setFirstDiscountTooltipShowed(String screen) {
        promotionDiscountTooltipManager.getValue().setFirstDiscountTooltipShowed(screen);
    }

    public void setShowSubscriptionTooltipShown() {
        // The cache is set first. apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        subscriptionTooltipShown = true;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW_SUBSCRIPTION_TOOLTIP, true);
        editor.apply();
    }

    @Override
    public void setShownVasRegionTooltip() {
        sharedPreferences.edit()
                .putBoolean("show_vas_region_tooltip", true)
                .apply();
    }

    public void setEnableDeliveryDialogBeenShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("show_edd_key", true);
        editor.apply();
        enableDeliveryDialogShown = true;
    }

    public boolean isCreatePromoBeenShowed(){
        return sharedPreferences.getBoolean("IsCreatePromoShowedSharedPreferences", false);
    }

    public void setCreatePromoBeenShowed() {
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsCreatePromoShowedSharedPreferences", true);
        editor.apply();
    }

    /**
     * Writes the flag as a side effect when flatMapCompletable calls this with the loaded user,
     * then completes at once.
     */
    private CompletableSource saveVasOptions(UserEntity userEntity) throws Exception {
        saveCompactViewVasList(userEntity);
        return Completable.complete();
    }

    private void saveCompactViewVasList(@NonNull UserEntity userEntity) {
        // With no options, nothing is written and the previously stored flag stays.
        if (userEntity.getOptions() != null) {
            sharedPreferences.edit().putBoolean("vas_compact_view_vas_list", userEntity.getOptions().isVasPaid()).apply();
        }
    }

    @NonNull
    @Override
    public Completable updateCompactViewVasList(@NonNull String userId) {
        // An error from loading the user passes through to the returned Completable, and the
        // stored flag stays unchanged.
        return userServiceProvider.getValue().loadUserById(userId).flatMapCompletable(this::saveVasOptions);
    }

    @Override
    public boolean isCompactViewVasList() {
        // Defaults to false until updateCompactViewVasList has stored a value.
        return sharedPreferences.getBoolean("vas_compact_view_vas_list", false);
    }

    @Override
    public boolean isP2pTooltipShown() {
        // Same lazy-load pattern: the first call reads show_p2p_tooltip with default false. Later
        // calls, and setP2pTooltipShown, use the field.
        if (p2pTooltipShown == null) {
            p2pTooltipShown = sharedPreferences.getBoolean("show_p2p_tooltip", false);
        }
        return p2pTooltipShown;
    }

    @Override
    public void setP2pTooltipShown() {
        p2pTooltipShown = true;
        sharedPreferences.edit()
                .putBoolean("show_p2p_tooltip", true)
                .apply();
    }

    @Override
    public void setShownSelectVasInTariffTooltip() {
        // The tariff tooltip keys store whether the tooltip is still needed, so marking it shown
        // writes false.
        needSelectVasInTariffTooltip = false;
        sharedPreferences.edit()
                .putBoolean("show_select_vas_in_tariff_tooltip_key", false)
                .apply();
    }

    @Override
    public void setShownSelectPackageInTariffTooltip() {
        needSelectPackageInTariffTooltip = false;
        sharedPreferences.edit()
                .putBoolean("show_select_package_in_tariff_tooltip_key", false)
                .apply();
    }

    @Override
    public boolean isNeedSelectVasInTariffTooltip() {
        // Defaults to true: with nothing stored, the tooltip is still due.
        if (needSelectVasInTariffTooltip == null) {
            needSelectVasInTariffTooltip = sharedPreferences.getBoolean("show_select_vas_in_tariff_tooltip_key", true);
        }
        return needSelectVasInTariffTooltip;
    }

    @Override
    public boolean isNeedSelectPackageInTariffTooltip() {
        if (needSelectPackageInTariffTooltip == null) {
            needSelectPackageInTariffTooltip = sharedPreferences.getBoolean("show_select_package_in_tariff_tooltip_key", true);
        }
        return needSelectPackageInTariffTooltip;
    }

    /**
     * Marks the chat-calls tooltip as shown by setting both the cache and the stored key to true,
     * which isChatCallsTooltipShown then returns.
     */
    public void chatCallsTooltipShown() {
        chatCallsTooltipShown = true;
        sharedPreferences.edit()
                .putBoolean("show_chat_calls_tooltip", true)
                .apply();
    }

    public boolean isNeedShowFavoriteToolTip() {
       // Not cached: each call reads the key, and setShownFavoriteToolTip flips the result to
       // false.
       return !sharedPreferences.getBoolean("show_product_favorite_tooltip", false);
    }

    public void setShownFavoriteToolTip() {
       sharedPreferences.edit()
               .putBoolean("show_product_favorite_tooltip", true)
               .apply();
    }

    public boolean isChatCallsTooltipShown() {
        if (chatCallsTooltipShown == null) {
            chatCallsTooltipShown = sharedPreferences.getBoolean("show_chat_calls_tooltip", false);
        }
        return chatCallsTooltipShown;
    }

    @Override
    public boolean isExpressDealPopupShown() {
        // True only after setExpressDealPopupShown has been called on this same instance.
        return expressDealPopupShown;
    }

    @Override
    public void setExpressDealPopupShown() {
        expressDealPopupShown = true;
    }
}
