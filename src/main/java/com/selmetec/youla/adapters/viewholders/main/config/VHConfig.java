/*
 * Holds per-list settings and precomputed resources that product-card view holders read while
 * binding: localized strings, colors, the current user's id and login state, a cell width and
 * feature flags. The constructor resolves all strings, colors and sizes from the Context once, so
 * binding needs no resource lookups. Only the boolean flags have setters and can change after
 * construction. Favorite state is asked of the passed FavoritesService, while removeIds is a
 * mutable set shared by reference with callers through getRemoveIds.
 */
package com.selmetec.youla.adapters.viewholders.main.config;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.helper.AnalyticsScreens;
import com.selmetec.youla.models.filters.ColumnMode;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.ScreenUtils;

import java.util.HashSet;
import java.util.Set;

public class VHConfig {
	private boolean showPaymentDeliveryIcon = false;
	private final AnalyticsScreens analyticsScreens;
	private final ColumnMode mode;
	private final String listId;
	/**
	 * Allow showing blocked products.
	 */
	private boolean allowBlocked = false;
	/**
	 * Показывать бейдж о том, что срок размещения объявления подходит к концу
	 * и его надо продлить
	 */
	private boolean showExpiringBadge = false;
	/**
	 * Кнопка "избранное" активна
	 */
	private boolean favoritesEnabled;
	/**
	 * Separate from favoritesEnabled, which is left at Java's default false; both start disabled
	 * until a setter is called.
	 */
	private boolean allFavoritesEnabled = false;
	/**
	 * The only flag that starts enabled, so lists must opt out of the distance badge explicitly.
	 */
	private boolean showDistanceBadge = true;

	/**
	 * The meter and kilometer suffixes carry a leading space so they can be appended straight to a
	 * number, e.g. "500" + meterSuffix.
	 */
	private final String meterSuffix;
	private final String kiloMetersSuffix;
	private final String priceSuffix;
	private final String placedTemplate;
	/**
	 * User id and login state are read once in the constructor and are final, so an instance built
	 * before login keeps the old values; a new instance is needed after the account changes.
	 */
	private final String myId;
	private final boolean isAuth;
	private final String addToFavorite;
	private final String removeFavorite;
	private final String callText;
	private final String writeText;
	private final String discountFormatString;
	private final int iconsColor;
	private final int coralColor;
	private final int cellWidth;

	private final FavoritesService favoritesService;
	/**
	 * Live set handed out by getRemoveIds; ids added there by callers are seen immediately by
	 * inRemoveIds.
	 */
	private final Set<String> removeIds;

	/**
	 * Only left and top are assigned (1 dp each in the constructor); right and bottom have no
	 * setter and stay 0.
	 */
	private int adLeftMargin;
	private int adTopMargin;
	private int adRightMargin;
	private int adBottomMargin;

	public VHConfig(Context context,
					ColumnMode mode,
					FavoritesService service,
					String listId,
					AnalyticsScreens screens) {
		this.mode = mode;
		this.listId = listId;
		this.analyticsScreens = screens;
		YApplication application = YApplication.getApplication(context);
		// The graph's account manager, which YApplication exposes for the older screens.
		YAccountManager manager = application.getAccountManager();
		this.myId = manager.getUserId();
		this.isAuth = manager.isAuthorised();
		this.meterSuffix = " " + context.getString(R.string.meters_suffix);
		this.kiloMetersSuffix = " " + context.getString(R.string.kilometers_suffix);
		this.priceSuffix = context.getString(R.string.price_rub_format);
		this.addToFavorite = context.getString(R.string.fav_active);
		this.removeFavorite = context.getString(R.string.fav_inactive);
		this.placedTemplate = context.getString(R.string.placed_template);
		this.callText = context.getString(R.string.call);
		this.writeText = context.getString(R.string.write_to_seller);
		this.discountFormatString = context.getString(R.string.discount_percent);
		this.coralColor = ContextCompat.getColor(context, R.color.coral);
		this.iconsColor = ContextCompat.getColor(context, R.color.icons);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Half of the display width in pixels with integer division, e.g. 1080 px gives 540 and
		// 1081 px also gives 540.
		this.cellWidth = size.x / 2;
		this.favoritesService = service;
		this.removeIds = new HashSet<>();

		adLeftMargin = adTopMargin = ScreenUtils.dpToPx(1);
	}

	/**
	 * TextUtils.equals is true when both values are null, so with no logged-in id a null userId
	 * also matches.
	 */
	public boolean iAm(final String userId) {
		return TextUtils.equals(myId, userId);
	}

	public String getMeterSuffix() {
		return meterSuffix;
	}

	public String getKiloMetersSuffix() {
		return kiloMetersSuffix;
	}

	/**
	 * Delegates each call to the FavoritesService, so the answer reflects the service's current
	 * contents rather than a snapshot.
	 */
	public boolean inLocalFavorites(String id) {
		return favoritesService.contains(id);
	}

	public void setListenLocalFavorites(boolean listen) {

	}

	public boolean isShowPaymentDeliveryIcon() {
		return showPaymentDeliveryIcon;
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public boolean inRemoveIds(String id) {
		return removeIds.contains(id);
	}

	public Set<String> getRemoveIds() {
		return removeIds;
	}

	public boolean allFavoritesEnabled() {
		return allFavoritesEnabled;
	}

	/**
	 * true returns the fav_active string and false the fav_inactive string; paired with
	 * getFavIconColor, which uses the same flag.
	 */
	public CharSequence getFavDescription(boolean inLocalFavorites) {
		return inLocalFavorites ? addToFavorite : removeFavorite;
	}

	public boolean favoritesEnabled() {
		return favoritesEnabled;
	}

	public boolean showExpiringBadge() {
		return showExpiringBadge;
	}

	public boolean isShowDistanceBadge() {
		return showDistanceBadge;
	}

	public boolean allowBlocked() {
		return allowBlocked;
	}

	public String getPriceSuffix() {
		return priceSuffix;
	}

	public String getPlacedTemplate() {
		return placedTemplate;
	}

	public boolean isAuth() {
		return isAuth;
	}

	public void setAllowBlocked(boolean allowBlocked) {
		this.allowBlocked = allowBlocked;
	}

	public void setShowExpiringBadge(boolean showExpiringBadge) {
		this.showExpiringBadge = showExpiringBadge;
	}

	public void setFavoritesEnabled(boolean favoritesEnabled) {
		this.favoritesEnabled = favoritesEnabled;
	}

	public void setShowDistanceBadge(boolean showDistanceBadge) {
		this.showDistanceBadge = showDistanceBadge;
	}

	public void setAllFavoritesEnabled(boolean allFavoritesEnabled) {
		this.allFavoritesEnabled = allFavoritesEnabled;
	}

	/**
	 * Coral when the item is in local favorites, otherwise the regular icons color.
	 */
	public int getFavIconColor(boolean inLocal) {
		return inLocal ? coralColor : iconsColor;
	}

	public ColumnMode getMode() {
		return mode;
	}

	public int getAdLeftMargin() {
		return adLeftMargin;
	}

	public int getAdTopMargin() {
		return adTopMargin;
	}

	public int getAdRightMargin() {
		return adRightMargin;
	}

	public int getAdBottomMargin() {
		return adBottomMargin;
	}

	public AnalyticsScreens getAnalyticsScreens() {
		return analyticsScreens;
	}

	public String getListId() {
		return listId;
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
}
