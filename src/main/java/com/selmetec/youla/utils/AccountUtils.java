/*
 * Static helpers that switch the app between signed-in and signed-out states. logout signs out of
 * the verification, VK, Odnoklassniki and AM libraries, clears in-memory user services, deletes
 * per-user rows through a YContentResolver, and resets loyalty preferences and filters.
 * logoutAndFinish runs logout and then posts the next screen to the main thread. login marks the
 * request manager authorised for the user, resets per-user caches and may seed the filter
 * location.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.WorkerThread;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.auth.AuthState;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Subscriptions;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.intent.CasaIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.features.loalty.SpLoyaltyPreferencesManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.filter.Filter;
import com.vk.api.sdk.VK;

import ru.am.entry.AM;
import ru.pelraro.libverify.api.VerificationFactory;
import ru.ok.android.sdk.Odnoklassniki;

public class AccountUtils {
	@WorkerThread
	public static void logout(Context context) {
		YApplication app = YApplication.getApplication(context);
		VerificationFactory.softSignOut(context);
		app.getUserService().clearUserCallback(); // убираем колбек на уведомление от сервиса об изменении пользователя
		// Each social SDK is cleared only when it holds a session or an instance.
		if (VK.isLoggedIn()) {
			VK.logout();
		}
		if (Odnoklassniki.hasInstance()) {
			Odnoklassniki.getInstance().clearTokens();
		}
		//обнуление бейджа после логаута.
		BadgeUtils.clearBadge(context);
		// Runs before the AB config reload and the Dorsalin update, so both see the signed-out
		// state.
		app.requestManager.disAuthorise();
		app.getUserService().clearPromocodeData();
		app.getFavoritesService().clear();
		app.getAccountManager().getCardRepository().clear();

		// One resolver serves every delete below and is recycled after the messenger tables, so
		// all deletes must stay before that recycle.
		YContentResolver resolver = new YContentResolver(context);

		//Clearing ab configs
		app.getAbConfigProvider().clear();
		app.getAbConfigProvider().loadConfig();

		//reset native ads
		app.nativeAdManagerFactory.reset();

		app.getDorsalinManager().updateUserAuthorization();

		resolver.delete(Product.URI.PRODUCT_LIST, null);

		// Only images whose related_obj_type is "message" are removed; images linked to other
		// object types stay.
		Selection imageSelection = new Selection();
		imageSelection.addCondition("related_obj_type", OPERATOR.EQUAL, "message");
		resolver.delete(Image.URI.IMAGE, imageSelection);

		resolver.delete(CounterObjectIds.URI.COUNTERS_IDS, null);
		resolver.delete(Counters.URI.COUNTERS, null);
		resolver.delete(User.URI.USER, null);
		resolver.delete(Order.URI.ORDER, null);
		resolver.delete(LocalFavorites.LOCAL_FAVORITES_URI, null);
		resolver.delete(Subscriptions.URI.SUBSCRIPTIONS, null);

		//delete messenger tables
		DBUri dbUri = DBUri.INSTANCE;
		resolver.delete(dbUri.createUriForChats(), null);
		resolver.delete(dbUri.createUriForMessages(), null);
		resolver.delete(dbUri.createUriForMessengerDrafts(), null);

		resolver.recycle();

		//clear loyalty values
		new SpLoyaltyPreferencesManager(app).clearAll();


	    app.getFilterManager().clear();
	    AM.logout();
    }

	@WorkerThread
	public static void logoutAndFinish(Context context, Boolean needPush) {
		if (context == null) return;

		logout(context);
		// Navigation is posted to the main looper and runs only after logout has finished on this
		// thread.
		new Handler(context.getMainLooper()).post(() -> {
			// Nothing is opened if the app is no longer running; needPush must be non-null because
			// it is unboxed here.
			if (YApplication.isRunning()) {
				// true opens the login screen, false the CasaIntent screen.
				if (needPush) {
					LoginIntent loginIntent = new LoginIntent();
					loginIntent.clearTask();
					loginIntent.execute(context);
				} else {
					new CasaIntent().execute(context);
				}
			}
		});
	}

	public static void login(LocalUser user, Context context, AuthState authState) {
		YApplication app = YApplication.getApplication(context);
		// The user is set as authorised before the OAuth token request and the filter reset that
		// follow.
		app.requestManager.setAuthorised(user);
		app.getUserService().clearParams();
		app.nativeAdManagerFactory.reset();
        app.getFavoritesService().clear();
        app.getOauthClient().getOAuthToken(user, null);
	    app.getFilterManager().clear();

	    // Only on a start auth with an initialized location manager does the filter, cleared just
	    // above, get the last known location and get stored back as the current filter.
	    if(authState.isStartAuth() && app.getLocationManager().locationBeenInitialized()) {
		    Filter filter = app.getFilterManager().getOrInitFilter();
		    filter.setFeatureLocation(app.getLocationManager().lastKnownLocation());
		    app.getFilterManager().updateCurrentFilter(filter);
	    }

	}


}
