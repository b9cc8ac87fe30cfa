/*
 * Holds shared display settings for list view holders. Some values are fixed when the object is
 * built: the column mode, the current user's id and auth state, resource strings and half the
 * screen width. Other values are toggles that callers set afterwards. Strings are read from
 * resources once, so each bind can reuse them. Favourite checks combine the auth state with a
 * FavoriteService. A mutable set of ids to remove is handed out by reference and queried through
 * inRemoveIds().
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.filters.ColumnMode;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteService;

import java.util.HashSet;
import java.util.Set;

public class LegacyVHConfig {

    private final ColumnMode columnMode;
    private final String userId;
    private final boolean authorised;
    /**
     * Read from resources once in the constructor. The meter and kilometre suffixes start with a
     * space, so appending one to a number leaves a gap between number and unit.
     */
    private final String meterSuffix, kiloMetersSuffix, priceSuffix, favDescriptionPositive, favDescriptionNegative, placedTemplate, callText, writeText,
            discountFormatString;
    /**
     * Half of the default display width in pixels, taken once at construction. Because it is
     * final, a later rotation or resize does not change it.
     */
    private final int cellWidth;
    private boolean showPaymentDeliveryIcon = false;
    /**
     * Without an initializer this stays false until setFavoritesEnabled() is called.
     */
    private boolean favoritesEnabled;
    private boolean allowBlocked = false;
    private boolean listenLocalFavorites = true;
    private boolean showExpiringBadge = false;
    private boolean allFavoritesEnabled = false;
    private boolean showDistanceBadge = true;
    private boolean showBranding = false;

    private final FavoriteService favoritesService;

    /**
     * getRemoveIds() returns this set itself, so ids that callers add are seen by inRemoveIds().
     */
    private final Set<String> removeIds;

    public LegacyVHConfig(Context context, ColumnMode mode, FavoriteService favoritesService, CurrentUserInfoProvider currentUserInfoProvider) {
        this.columnMode = mode;
        // The user id and auth state are read once, so a later login or logout does not change
        // this config.
        this.userId = currentUserInfoProvider.getUserId();
        this.authorised = currentUserInfoProvider.isAuthorised();
        this.meterSuffix = " " + context.getString(R.string.meter_short);
        this.kiloMetersSuffix = " " + context.getString(R.string.kilometer_short);
        this.priceSuffix = context.getString(R.string.rub);
        this.favDescriptionPositive = context.getString(R.string.favDescriptionPositive);
        this.favDescriptionNegative = context.getString(R.string.favDescriptionNegative);
        this.placedTemplate = context.getString(R.string.placed_template);
        this.callText = context.getString(R.string.call);
        this.writeText = context.getString(R.string.write_to_seller);
        this.discountFormatString = context.getString(R.string.discount_percent);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Integer division drops the remainder: a 1081-pixel-wide display gives cellWidth 540.
        this.cellWidth = size.x / 2;

        this.favoritesService = favoritesService;
        this.removeIds = new HashSet<>();
    }

    public ColumnMode getMode() { return columnMode; }

    /**
     * TextUtils.equals treats two nulls as equal, so with no user id a null id matches.
     */
    public boolean iAm(String id) {
        return TextUtils.equals(userId, id);
    }

    /**
     * Local favourites apply only to unauthorised users. When authorised this returns false
     * whatever setListenLocalFavorites() stored.
     */
    public boolean listenLocalFavorites() {
        return !authorised && listenLocalFavorites;
    }

    public void setFavoritesEnabled(boolean value) {
        favoritesEnabled = value;
    }

    public boolean favoritesEnabled() {
        return favoritesEnabled;
    }

    /**
     * Asks the FavoriteService directly; neither the auth state nor favoritesEnabled affects the
     * result.
     */
    public boolean inLocalFavorites(String id) {
        return favoritesService.contains(id);
    }

    public boolean isAuth() {
        return authorised;
    }

    public boolean allowBlocked() {
        return allowBlocked;
    }

    public void setAllowBlocked(boolean allowBlocked) {
        this.allowBlocked = allowBlocked;
    }

    public void setShowExpiringBadge(boolean show) {
        this.showExpiringBadge = show;
    }

    public boolean showExpiringBadge() {
        return this.showExpiringBadge;
    }

    public void setShowPaymentDeliveryIcon(boolean show) {
        this.showPaymentDeliveryIcon = show;
    }

    public boolean isShowPaymentDeliveryIcon() {
        return this.showPaymentDeliveryIcon;
    }

    public void setAllFavoritesEnabled(boolean value) {
        this.allFavoritesEnabled = value;
    }

    public boolean allFavoritesEnabled() {
        return this.allFavoritesEnabled;
    }

    /**
     * Returns the same field as allowBlocked().
     */
    public boolean isAllowBlocked() {
        return allowBlocked;
    }

    public void setListenLocalFavorites(boolean value) {
        this.listenLocalFavorites = value;
    }

    public boolean isShowDistanceBadge() {
        return this.showDistanceBadge;
    }

    public void setShowDistanceBadge(boolean showDistanceBadge) {
        this.showDistanceBadge = showDistanceBadge;
    }

    public boolean isShowBranding() {
        return this.showBranding;
    }

    public void setShowBranding(boolean showBranding) {
        this.showBranding = showBranding;
    }

    public String getMeterSuffix() { return meterSuffix; }

    public String getKiloMetersSuffix() {
        return kiloMetersSuffix;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    /**
     * Returns one of two strings loaded at construction: favDescriptionPositive when positive is
     * true, and favDescriptionNegative otherwise.
     */
    public CharSequence getFavDescription(boolean positive) {
        return positive ? favDescriptionPositive : favDescriptionNegative;
    }

    public String getPlacedTemplate() {
        return placedTemplate;
    }

    public String getCallText() {
        return callText;
    }

    public String getWriteText() {
        return writeText;
    }

    public String getDiscountFormatString() {
        return discountFormatString;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public Set<String> getRemoveIds() {
        return removeIds;
    }

    /**
     * Checks the same set that getRemoveIds() returns, so it reflects any ids callers have added
     * or removed.
     */
    public boolean inRemoveIds(String id) {
        return removeIds.contains(id);
    }
}
