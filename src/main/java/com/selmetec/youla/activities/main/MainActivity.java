/*
 * Runs the app's main screen: a bottom navigation bar whose tabs swap fragments in one container
 * under the tag "main_fragment". onCreate either sends the user to GeoAccessActivity for a
 * location or builds the screen at once through initMainScreen. The `initialized` flag then gates
 * onStart, onResume, onBackPressed and onDestroy, since the views and receivers exist only after
 * that setup. Push actions, Branch deep links and results of other screens all end in showTab,
 * openProfile or helpers that open products, users or chats. Static flags are shared with other
 * screens and reset in onDestroy.
 */
package com.selmetec.youla.activities.main;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.DisputeHistoryActivity;
import com.selmetec.youla.activities.ExitOnBackPressedListener;
import com.selmetec.youla.activities.PromocodeBottomSheetActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.auth.LoginActivity;
import com.selmetec.youla.activities.info.PopupActivity;
import com.selmetec.youla.activities.location.GeoAccessActivity;
import com.selmetec.youla.activities.settings.SettingsActivity;
import com.selmetec.youla.activities.user.AdminProfileActivity;
import com.selmetec.youla.activities.webview.WebViewActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.helper.PushEventHelper;
import com.selmetec.youla.app_alert.AppAlertConfig;
import com.selmetec.youla.category.CategoryManager;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.fcm.NotificationGrouper;
import com.selmetec.youla.filters.BranchFilterBuilder;
import com.selmetec.youla.filters.Filter;
import com.selmetec.youla.filters.YFilterManager;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.catalog.CatalogFragment;
import com.selmetec.youla.fragments.catalog.MainFragment;
import com.selmetec.youla.fragments.catalog.PreferencesContainerFragment;
import com.selmetec.youla.fragments.catalog.SearchFragment;
import com.selmetec.youla.fragments.chats.ChatsListFragment;
import com.selmetec.youla.fragments.user.MyUserProfileFragment;
import com.selmetec.youla.fragments.user.UserProductsListFragment;
import com.selmetec.youla.fragments.user.UserProfileFragment;
import com.selmetec.youla.license.YLicenseChecker;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetProductRequest;
import com.selmetec.youla.requests.StatusRequest;
import com.selmetec.youla.services.BackgroundService;
import com.selmetec.youla.social.OKSharer;
import com.selmetec.youla.social.Sharer;
import com.selmetec.youla.social.VKSharer;
import com.selmetec.youla.utils.BadgeUtils;
import com.selmetec.youla.utils.PlayServicesUtils;
import com.selmetec.youla.utils.SpSaveUtils;
import com.selmetec.youla.utils.VersionUtils;
import com.selmetec.youla.views.YBottomNavigationBar;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.OkListener;

/**
 * Besides being the main screen, this activity serves its fragments as a store for list scroll
 * state, a chat-deletion callback, a scroll-end callback and the loader callbacks for the counters
 * cursor.
 */
@SuppressLint("UseSparseArrays")
public final class MainActivity extends PromocodeBottomSheetActivity implements ExitOnBackPressedListener,
        YFragment.LRVStateSaver, ChatsListFragment.DeleteChatCallback, UserProductsListFragment.OnRVScrollEndListener,
        LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * While true, onStart skips starting the background sync, and the next onResume runs the
     * version check and then clears it.
     */
    public static boolean alertPending;
    /**
     * Set by markLocationResultPending after a location comes back from GeoAccessActivity, and
     * read and cleared by consumeLocationResultPending.
     */
    public static boolean locationResultPending;
    /**
     * When this broadcast is received, catalogLoadedReceiver runs the license check, the status
     * request and sync for logged-in users, and a category reload.
     */
    public final static String catalogLoadedAction = MainActivity.class.getName() + ".CATALOG_LOADED";
    public static boolean searchActive = false;
    /**
     * filtersChanged, reloadNeeded, resumeRequired and searchActive are put back to these starting
     * values in onDestroy, so the next instance starts as a fresh launch does.
     */
    public static boolean filtersChanged = true;
    public static boolean reloadNeeded = true;
    public static boolean sessionFlag = false;
	public static boolean resumeRequired = true;
	
	/**
	 * These two actions are the only ones shareReceiver is registered for; each carries the
	 * product and an "is my product" flag as extras.
	 */
	public static final String vkShareProductAction = MainActivity.class.getName() + ".VK_SHARE_PRODUCT";
    public static final String okShareProductAction = MainActivity.class.getName() + ".OK_SHARE_PRODUCT";
    //View
    private CoordinatorLayout coordinatorLayout;
    private LinearLayout rootLayout;
    private YBottomNavigationBar bottomNavigationBar;
    
    /**
     * Cached tab fragments, reused when the user switches tabs; showTab with forceRecreate
     * replaces only the catalog and search instances.
     */
    private CatalogFragment catalogFragment;
    private SearchFragment searchFragment;
    private PreferencesContainerFragment preferencesFragment;
    private ChatsListFragment chatsFragment;
	private CounterEntity counterEntity;
    private OKSharer okSharer;
	/**
	 * True after each initMainScreen until the first consumeFragmentInitPending call reads and
	 * clears it.
	 */
	private boolean fragmentInitPending = true;
	/**
	 * True only once initMainScreen has run; the receivers are registered there, so onDestroy
	 * unregisters them only when this is set.
	 */
	private boolean initialized = false;
    
    //Map for saving recyclerview state by position before ordientation changes or fragments transactions
    private Map<Integer, Parcelable> savedParcelables = new HashMap<>();
    /**
     * Keyed scroll values for fragments; these maps live only in memory and are not written to the
     * saved-instance bundle.
     */
    private Map<Integer, Integer> savedInts = new HashMap<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored from the saved state; cleared again below while a location is still needed,
        // since the main screen is not built until GeoAccessActivity returns.
        if (savedInstanceState != null) {
            initialized = savedInstanceState.getBoolean("isinited");
        }
        // With no application object the activity closes straight away.
        YApplication app = getYApplication();
	    if(app != null){
		    if (app.getLocationChecker().needsLocation()) {
	            initialized = false;
	            // The request code 1354 is matched in onActivityResult, which builds the main
	            // screen on RESULT_OK and finishes the activity on any other result.
	            startActivityForResult(new Intent(this, GeoAccessActivity.class), 1354);
            } else {
                initMainScreen();
            }
	    } else finish();
    }
    
    /**
     * Reached from onCreate when no location is needed, or from onActivityResult once
     * GeoAccessActivity returns a location.
     */
    private void initMainScreen() {
	    initialized = true;
	    fragmentInitPending = true;
    	  setContentView(R.layout.activity_main);
          setupTabs();
          // The filter manager is set up before any tab is shown, because showTab reads its search
          // mode to choose between the catalog and search fragments.
          getYApplication().getFilterManager().init();
          Fragment mainFragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
          //если у нас уже есть фрагмент - значит активность просто переоткрыли уровнем выше и вернулись
          boolean handleMainAction = getIntent().getBooleanExtra("login_operation_key", false);
          if (/* обычный запуск при тыке на иконку*/ mainFragment == null /* или обрабатываем маиншн экшн*/
		          || handleMainAction) {
              // Tab 1 is forced to fresh fragments, so a stale catalog or search fragment is not
              // reused.
              showTab(1, true);
          }
          // The action is handled after the catalog tab is placed, so any tab the action opens
          // replaces the catalog tab.
          handleMainAction(getMainAction());
          IntentFilter actionFilter = new IntentFilter();
          actionFilter.addAction(vkShareProductAction);
          actionFilter.addAction(okShareProductAction);
          // Both receivers are registered only here; onDestroy unregisters them under the same
          // `initialized` condition.
          registerReceiver(shareReceiver, actionFilter);
          IntentFilter actionFilter2 = new IntentFilter();
          actionFilter2.addAction(catalogLoadedAction);
          registerReceiver(catalogLoadedReceiver, actionFilter2);
		
		// Loader id 0 goes to onCreateLoader, and its cursor reaches updateCounters through
		// onLoadFinished; logged-out users get their badge cleared instead.
		if (!isLoggedIn()) {
			BadgeUtils.clearBadge(this);
		} else {
			getLoaderManager().initLoader(0, null, this);
		}
          // Only the allowed event is acted on: it goes to the current tab when that tab is a
          // MainFragment.
          addLocationListener(new YActivity.onLocationAllowedListener() {
              @Override
              public void onLocationAllowed() {
                  Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
                  if(fragment != null && fragment instanceof MainFragment){
                      ((MainFragment)fragment).onLocationAllowed();
                  }
              }

              @Override
              public void onLocationUnavailable() {
              }

              @Override
              public void onLocationDenied() {
              }
          });
    }

    @Override
    protected void onStart() {
        super.onStart();
	    // Attached here and detached in onStop, so the alert config holds this activity only while
	    // it is visible.
	    AppAlertConfig.getInstance().attachActivity(this);
	    if(initialized) {
		    // No sync is started while an app alert is still waiting to be handled in onResume.
		    if (!alertPending && isLoggedIn()) {
			    BackgroundService.startSync(this);
		    }
		    // The deep link is checked on every start with whatever intent the activity currently
		    // holds.
		    handleDeepLink(getIntent());
	    }
    }

    @Override
    protected void onResume() {
		super.onResume();
	    if(initialized) {
		    if (alertPending) {
			    AppAlertConfig config = AppAlertConfig.getInstance();
	      		// The version check runs only on the first resume after alertPending was set,
	      		// since the flag is cleared right after.
	      		config.onResponse(VersionUtils.isVersionChanged(this, config.getVersionInfo()));
			    config.checkVersion();
		    }
		    alertPending = false;
		    PlayServicesUtils.checkPlayServices(this);
	    }
    }

    // Tab ids: 1 - catalog, 2 - favorites, 3 - messenger, 4 - profile, 5 - create product button
    private void setupTabs() {
        // Tab id 5 is an action button rather than a screen, so it never gets a fragment.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.container);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        bottomNavigationBar = (YBottomNavigationBar) findViewById(R.id.bottomNavigationBar);

        // The order of the addTab calls sets the order of the buttons, which puts the create
        // button (id 5) between favorites and messenger; ids are not positions.
        bottomNavigationBar
                .addTab(1, getString(R.string.menu_main), R.drawable.ic_home, false)
                .addTab(2, getString(R.string.menu_favorite), R.drawable.ic_favorite, false)
                .addTab(5, getString(R.string.menu_create_product))
				.addTab(3, getString(R.string.menu_messenger), R.drawable.ic_messenger, true)
                .addTab(4, getString(R.string.menu_profile), R.drawable.ic_profile, true);
        bottomNavigationBar.setActiveColor(ContextCompat.getColor(this, R.color.colorAccent));
        bottomNavigationBar.setNotActiveColor(ContextCompat.getColor(this, R.color.bottom_nav_unactive_color));
        // Id 5 opens product creation and leaves the current tab in place; every other id goes to
        // showTab without forcing new fragments.
        bottomNavigationBar.setOnTabSelectListener(new YBottomNavigationBar.TabListener() {
            @Override
            public void onTabSelected(int index) {
                switch (index){
                    case 5:
                        AnalyticsManager.PressCreate.mainButton(isLoggedIn());
                        openCreateProduct();
                        break;
                    default:
                        showTab(index, false);
                        break;
                }
            }
        });
        // After recreation the restored fragment decides which tab is highlighted; if there is
        // none, tabIndexFor returns -25, which matches no tab.
        Fragment mainFragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
        bottomNavigationBar.setSelected(tabIndexFor(mainFragment));
    }

    /**
     * Maps the fragment class to its tab id; null or any other class gives -25.
     */
    private int tabIndexFor(Fragment fragment){
        int result = -25;
        if (fragment instanceof MainFragment) {
            result = 1;
        }else if(fragment instanceof PreferencesContainerFragment){
            result = 2;
        }else if (fragment instanceof ChatsListFragment){
            result = 3;
        }else if (fragment instanceof UserProfileFragment){
            result = 4;
        }
        return result;
    }

	/**
	 * Returns true when no location result was waiting, and always clears the flag; after
	 * markLocationResultPending the first call returns false and the next returns true.
	 */
	public static boolean consumeLocationResultPending(){
		boolean result = !locationResultPending;
		locationResultPending = false;
		return result;
	}
	
	/**
	 * Null until updateCounters has read a first counters row for a logged-in user.
	 */
	public CounterEntity getCounterEntity() {
		return counterEntity;
	}

	public static void markLocationResultPending(){
		locationResultPending = true;
	}

    @Override
    public void onDeleteChat(MessagesChat chat) {
        if(chat != null)
            SpSaveUtils.remove(this, chat.getChatSaveKey(getMyUserId()));
    }

	/**
	 * Returns true only on the first call after initMainScreen, and false after that.
	 */
	public boolean consumeFragmentInitPending() {
		boolean pending = fragmentInitPending;
		fragmentInitPending = false;
		return pending;
	}

    /**
     * Example: tab 1 in search mode while the CatalogFragment is shown makes the condition true,
     * creates searchFragment if it is null, and makes it the destination; tab 2 while
     * PreferencesContainerFragment is shown keeps the current fragment as the destination.
     */
    private void showTab(int navigationId, boolean forceRecreate) {
        // The profile tab goes through openProfileTab, which handles login and always builds a new
        // profile fragment.
        if (navigationId == 4) {
            openProfileTab(0);
        } else {
            // With forceRecreate the current fragment is treated as absent, so each case picks a
            // cached or new instance; only tab 1 also replaces its cached instance.
            Fragment fragment = forceRecreate ? null: getSupportFragmentManager().findFragmentByTag("main_fragment");
            Fragment destinationTab = fragment;
            switch (navigationId) {
                case 1:
                    boolean showSearchContainer = getYApplication().getFilterManager().isSearchMode();
                    if(fragment == null ||
                            (!(fragment instanceof CatalogFragment) && !showSearchContainer) ||
                            (!(fragment instanceof SearchFragment) && showSearchContainer)){
                        if(!showSearchContainer){
                            if(catalogFragment == null || forceRecreate){
                                catalogFragment = new CatalogFragment();
                            }
                        }else {
                            if(searchFragment == null || forceRecreate){
                                searchFragment = new SearchFragment();
                            }
                        }
                        destinationTab = showSearchContainer ? searchFragment : catalogFragment ;
                    }
                    break;
                case 2:
                    if(fragment == null || !(fragment instanceof PreferencesContainerFragment)){
                        if(preferencesFragment == null){
                            preferencesFragment = new PreferencesContainerFragment();
                        }
                        destinationTab = preferencesFragment;
                    }
                    break;
                case 3:
					// Logged-out users go to login with a MainAction of type 0, the type that
					// handleMainAction maps back to the messenger tab.
					if(!isLoggedIn()){
						startActivity(new Intent(this, LoginActivity.class).putExtra("maction", new MainAction
								(0, null, null)));
						return;
					}
					if(fragment == null || !(fragment instanceof ChatsListFragment)){
                        if(chatsFragment == null){
                            chatsFragment = new ChatsListFragment();
                        }
                        destinationTab = chatsFragment;
                    }
                    break;
            }

            // When no case replaces it, destinationTab is still the current fragment, so the
            // selection is updated and the transaction depends only on destinationTab.p().
            if(destinationTab != null){
                bottomNavigationBar.setSelected(navigationId);
                if (!destinationTab.p()) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // Every tab is placed in fragmentContainer under the tag "main_fragment",
                    // which the other methods use to find the current tab.
                    fragmentTransaction.a(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .b(R.id.fragmentContainer, destinationTab, "main_fragment")
                            .c();
                }
            }
        }
    }

    public void openProfileTab(int action) {
        openProfile(action, null);
    }
    
    /**
     * Logged-out users are sent to login with a MainAction of type 1, which handleMainAction
     * routes to openProfileTab; a logged-in user with no stored user object gets no change.
     */
    public void openProfile(int action, MainAction mainAction) {
        if (!isLoggedIn()) {
            Intent i = new Intent(this, LoginActivity.class).putExtra("maction", new
                    MainAction(1, null, null));
            startActivity(i);
        } else {
            YAccountManager ya = new YAccountManager(this);
            if (ya.getUser() != null) {
                bottomNavigationBar.setSelected(4);
                MyUserProfileFragment userProfileFragment = MyUserProfileFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction
                                .b(R.id.fragmentContainer, userProfileFragment,
                                        "main_fragment")
                                .c();
            }
        }
    }

    /**
     * Runs only when a user id is stored; catalogLoadedReceiver calls it for logged-in users.
     */
    private void sendStatusRequest() {
	    String userId = getMyUserId();
	    if(!TextUtils.isEmpty(userId)) {
		    StatusRequest sR = new StatusRequest(userId, null, null);
		    executeRequest(sR);
	    }
    }
    
    /**
     * Keys are checked in a fixed order: "createad", then a non-null "user_id", then a non-null
     * "product_id", and only then a filter; for example, params holding both user_id and
     * product_id open the user.
     */
    private void handleDeepLink(Intent intent) {

        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(final JSONObject referringParams, BranchError error) {
                if (referringParams != null) {
                    if (referringParams.has("createad")) {
                        openCreateProduct();
                    } else if (referringParams.has("user_id") && !referringParams.isNull("user_id")) {
                        openUser(referringParams.optString("user_id"), null);
                    } else if (referringParams.has("product_id") && !referringParams.isNull("product_id")) {
                        loadProduct(referringParams.optString("product_id"));
                    } else {
                        try {
                            // The builder may throw JSONException, which is only printed; a null
                            // filter leaves the current filter unchanged.
                            Filter filter = new BranchFilterBuilder().build(MainActivity.this, referringParams);
                            if (filter != null) {
                                getYApplication().getFilterManager().setFilter(filter);
                                refreshCatalog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, intent.getData());

    }
    
    /**
     * Only a visible CatalogFragment is reloaded; otherwise the new filter takes effect the next
     * time a catalog fragment is built.
     */
    private void refreshCatalog() {
        Fragment catalogFragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
        if (catalogFragment != null && catalogFragment instanceof CatalogFragment) {
            ((CatalogFragment) catalogFragment).reload();
        }
    }
    
    /**
     * The loading overlay is hidden by both the response and the error listener, so each request
     * ends with it removed.
     */
    private void loadProduct(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            showFullScreenLoading();
            GetProductRequest request = new GetProductRequest(productId, productResponseListener, errorListener);
            executeRequest(request);
        }
    }
    
    private YResponseListener<ContentValues> productResponseListener = new YResponseListener<ContentValues>() {
        @Override
        public void onYResponse(ContentValues data) {
            hideFullScreenLoading();
            if (data != null) {
                // The product is opened from the "id" and name fields of the response; a null
                // response only removes the loader.
                String productId = data.getAsString("id");
                String productTitle = data.getAsString(Product.FIELDS.NAME);
                showProduct(productId, productTitle, null, null, null);
            }
        }
    };
    
    private YErrorListener errorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            hideFullScreenLoading();
            handleError(error);
        }
    };

    /**
     * Before the main screen exists, back has the default behavior. On the catalog it starts the
     * exit flow, which ends in onExitRequested; on any other tab it leaves search mode first, so
     * showTab(1) picks the catalog rather than the search fragment.
     */
    @Override
    public void onBackPressed() {
        if (initialized) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
            if (fragment != null && fragment instanceof CatalogFragment) {
                closeCatalogOverlay();
            } else {
                if (getYApplication().getFilterManager().isSearchMode()) {
                    getYApplication().getFilterManager().exitSearchMode();
                }
                bottomNavigationBar.setSelected(1);
                showTab(1, false);
            }
        } else {
            super.onBackPressed();
        }
    }

    private void closeCatalogOverlay() {
        super.onExitBackPressed(this);
    }

    /**
     * Reached through the exit flow started by closeCatalogOverlay.
     */
    @Override
    public void onExitRequested() {
        exitApp();
    }
    
    /**
     * A null action is ignored. Analytics run first, with a note taking precedence over a status.
     * The type then picks a screen, and types with no case are only tracked.
     */
    public void handleMainAction(MainAction action) {
        if (action != null) {
        	if(action.hasNote()){
				AnalyticsManager.Push.trackNote(PushEventHelper.createEventParams(action.getNote(),
						"MainActivity : main action"));
	        }else if(action.hasStatus()){
				AnalyticsManager.Push.trackStatus(PushEventHelper.createEventParams(NotificationGrouper
								.getInstance().getOrCreateId(action.getStatus()),
						"MainActivity : main action"));
			}
            switch (action.type){
                case 0:
                    showTab(3, true);
                    break;
                case 1:
                    openProfileTab(action.position);
                    break;
                case 2:
                    openCreateProduct();
                    break;
                case 3:
		            // Type 3 needs only a product id in query, while types 4 and 21 also need a
		            // non-empty label.
		            if (!TextUtils.isEmpty(action.query)) {
			            showProduct(action.query,  action.label, null, action, action.getLink());
		            }
		            break;
                case 4:
                case 21:
                    if (!TextUtils.isEmpty(action.query) && !TextUtils.isEmpty(action.label)) {
                        showProduct(action.query,  action.label, null, action, action.getLink());
                    }
                    break;
                case 5:
                    if(!TextUtils.isEmpty(action.query)){
                        openUser(action.query, action);
                    }
                    break;
                case 7:
                    // A chat opens only for a logged-in user that the chat grants access to; the
                    // messenger tab is rebuilt beneath it first.
                    if(isLoggedIn() && action.chat.hasAccess(getMyUserId())){
	                    showTab(3, true);
                        openChat(action.chat);
                    }
                    break;
                case 8:
                    if(!TextUtils.isEmpty(action.query)){
                        openUser(action.query, action);
                    }
                    break;
                case 9:
                	if (!TextUtils.isEmpty(action.query)) {
                        // Unlike types 3 and 4, type 9 opens the product without passing the
                        // action's link.
                        showProduct(action.query,  action.label, null, action, null);
                    }
                    break;
                case 10:
                    showTab(2, true);
                    break;
                case 11:
		            if(isLoggedIn()) {
			            startActivity(new Intent(this, SettingsActivity.class));
		            }else{
			            startActivity(new Intent(this, AdminProfileActivity.class));
		            }
                    break;
                case 12:
                    if(action.query != null){
                        openUser(action.query, action);
                    }
                    break;
                case 13:
                    if(action.query != null){
                        openUser(action.query, action);
                    }
                    break;
                case 14: {
                    String userId = getMyUserId();
                    // Types 14 and 15 act only when query equals the current user's id; 14 opens
                    // the profile with action 0 and 15 with action 1.
                    if (!TextUtils.isEmpty(userId) && userId.equals(action.query)) {
                        openProfileTab(0);
                    }
                    break;
                }
                case 15: {
                    String userId = getMyUserId();
                    if (!TextUtils.isEmpty(userId) && userId.equals(action.query)) {
                        openProfileTab(1);
                    }
                    break;
                }
	            case 16:
		            openCreateProduct();
		            break;
	            case 17:
		            openPopup();
		            break;
		        case 18:
		        case 19:
		        case 20:
		            if(!TextUtils.isEmpty(action.query)){
		                openUser(action.query, action);
		            }
		            break;

                case 22:
                	if (action.query != null) {
                		WebViewActivity.start(this, action.getTag(), action.query, null);
                	}
                	break;

                case 31: {
                    // Only an OrderEntity as the first attachment opens an order; any other
                    // attachment is ignored.
                    Parcelable orderParcelable = action.getFirstAttachment();
                    if(orderParcelable instanceof OrderEntity){
                        openOrder((OrderEntity) orderParcelable, null);
                    }
                    break;
                }

                case 32:
                    // Exactly two attachments are needed, a Dispute first and an OrderEntity
                    // second; otherwise nothing opens.
                    if(action.attachmentCount() == 2) {
                        Parcelable disputeParcelable = action.getAttachment(0);
                        Parcelable orderParcelable = action.getAttachment(1);
                        if(disputeParcelable instanceof Dispute && orderParcelable instanceof OrderEntity){
                            Intent intent = new Intent(this, DisputeHistoryActivity.class);
                            intent.putExtra("dispute_extra_key", disputeParcelable);
                            intent.putExtra("order_entity_extra_key", orderParcelable);
                            intent.putExtra("DisputeHistoryActivityFromKey", "from_push");
                            startActivity(intent);
                        }
                    }
	                break;

                case 999:
                    // Type 999 shows the catalog again without rebuilding its fragment.
                    showTab(1, false);
                    break;
            }
        }
    }
    
	private void openPopup() {
		Intent intent = new Intent(this, PopupActivity.class);
		// All extras of this activity's intent are copied, so the popup gets the same data that
		// came with the push.
		intent.putExtras(getIntent());
		startActivity(intent);
	}

	/**
	 * The three checks are independent: the location result, the result of request 432, and
	 * forwarding every result to the OK sharer.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1354) {
	        if (resultCode == RESULT_OK) {
		        // The location is read under the key "loaction", spelled that way, and the filter
		        // is given it before the screen is built.
		        FeatureLocation location = data.getParcelableExtra("loaction");
		        getYApplication().getFilterManager().getFilter().setLocation(location);
				initMainScreen();
				// Marked after initMainScreen, so a fragment created during setup can find the
				// flag by calling consumeLocationResultPending.
				markLocationResultPending();
	        } else {
				finish();
	        }
        }
        // After request 432 succeeds, the search or filter press is tracked, filtersChanged is set
        // and the search page is marked, then tab 1 is rebuilt so the new filter is applied.
        if (requestCode == 432 && resultCode == RESULT_OK) {
            YFilterManager filterManager = getYApplication().getFilterManager();
            if(filterManager.hasQuery())
                AnalyticsManager.search().pressSearch();
            else AnalyticsManager.search().filter(!filterManager.hasChanges());
            MainActivity.filtersChanged = true;
            MainFragment.markSearchPage(this);
	        showTab(1, true);
        }
        // okSharer exists only after an OK share broadcast, so only then is the result forwarded.
        if (okSharer != null) {
            okSharer.onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
	protected void onStop() {
		super.onStop();
		AppAlertConfig.getInstance().detachActivity(this);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
	    // The static flags are reset only for an instance that built the main screen.
	    if(initialized) {
		    unregisterReceiver(shareReceiver);
		    unregisterReceiver(catalogLoadedReceiver);
		    filtersChanged = true;
		    MainActivity.reloadNeeded = true;
		    MainActivity.resumeRequired = true;
		    MainActivity.searchActive = false;
		    YLicenseChecker.releaseInstance(this);
	    }
    }

    /**
     * A new VKSharer is made for each broadcast, while the OK sharer is kept in a field so
     * onActivityResult can pass results to it.
     */
    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                if(vkShareProductAction.equals(intent.getAction())){
	                VKSharer sharer = new VKSharer();
	                sharer.shareProduct(MainActivity.this, rootLayout, intent.getBooleanExtra("is_my_product_product", false), intent.<FeatureProduct>getParcelableExtra("product_extra_key"), new Sharer.SocialTaskCallbacks() {
		                @Override
		                public void onStart(Sharer.SOCIAL socialAction) {

		                }

		                @Override
		                public void onSuccess(Sharer.SOCIAL socialAction) {
			                Toast.makeText(MainActivity.this, R.string.product_shared, Toast.LENGTH_LONG).show();
			                AnalyticsManager.Share.track(AnalyticsManager.Share.SOCIAL.VK, true);
		                }

		                @Override
		                public void onError(Sharer.SOCIAL socialAction) {
			                Toast.makeText(MainActivity.this, R.string.share_prduct_error, Toast.LENGTH_LONG).show();
		                }
	                });
                }

                if (okShareProductAction.equals(intent.getAction())) {
                    if (okSharer == null) {
                        okSharer = new OKSharer();
                    }
                    okSharer.setAuthListener(new OkListener() {
						@Override
						public void onSuccess(JSONObject json) {
							Toast.makeText(MainActivity.this, R.string.product_shared, Toast.LENGTH_LONG).show();
							AnalyticsManager.Share.track(AnalyticsManager.Share.SOCIAL.OK, true);
						}

						@Override
						public void onError(String error) {
							Toast.makeText(MainActivity.this, R.string.login_error, Toast.LENGTH_LONG).show();
						}
					});
                    okSharer.shareProduct(MainActivity.this, intent.getBooleanExtra("is_my_product_product", false), intent.<FeatureProduct>getParcelableExtra("product_extra_key"), null);
                }
            }
        }
    };

    /**
     * Runs on every catalog-loaded broadcast: license check, then status, sync and update for
     * logged-in users, then a category reload with fields forced to reload.
     */
    private BroadcastReceiver catalogLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                if(catalogLoadedAction.equals(intent.getAction())){
                    YLicenseChecker.checkLicense(MainActivity.this);
                    if(isLoggedIn()){
                        sendStatusRequest();
	                    BackgroundService.startSync(MainActivity.this);
	                    BackgroundService.startUpdate(MainActivity.this);
                    }
                    CategoryManager cm = getYApplication().getCategoryManager();
					cm.loadCategories(null);
	                cm.forceFieldsReload();
	                
                }
            }
        }
    };
    
	@Override
	public void onListScrollEnd() {
		// The current tab is cast to UserProfileFragment and asked for its next page.
		UserProfileFragment f = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("main_fragment");
		f.loadNextPage();
	}

	@Override
	public void saveParcelable(int serviceId, Parcelable parcelable) {
		// Entries are keyed by serviceId, so a later save with the same id replaces the earlier
		// one.
		savedParcelables.put(serviceId, parcelable);
	}

	@Override
	public Parcelable getSavedParcelable(int serviceId) {
		return savedParcelables.get(serviceId);
	}

	@Override
	public void saveInt(int key, int val) {
		savedInts.put(key, val);
	}

	@Override
	public int getSavedInt(int key) {
		Integer savedInt = savedInts.get(key);
		// A key that was never saved returns 15465; for example, getSavedInt(7) with no saveInt(7,
		// ...) gives 15465.
		return savedInt == null ? 15465: savedInt;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
		// The id and bundle are not used; every counters row is loaded, and updateCounters reads
		// only the first.
		return new CursorLoader(this, YContentProvider.getUri(Counters.URI.COUNTERS.toString()), null, null, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		updateCounters(loader, cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		
	}

	/**
	 * Badges are updated only for a logged-in user with built views and a non-empty cursor.
	 * Example: a count of 7 and a chat value of 3 give the messenger badge 3 and the profile badge
	 * 4.
	 */
	public void updateCounters(Loader<Cursor> loader, Cursor cursor) {
		if (isLoggedIn() && bottomNavigationBar != null && cursor != null && cursor.moveToFirst()) {
			CounterEntity counterEntity = new CounterEntity(cursor);
			this.counterEntity = counterEntity;
			bottomNavigationBar.setBadge(3, counterEntity.getChat(), R.string.chat_property_online_tag, R.string.menu_messenger);
			bottomNavigationBar.setBadge(4, counterEntity.getCount()-counterEntity.getChat(), R.string.comment_property_new_tag, R.string.menu_profile);
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
			// A visible MyUserProfileFragment gets the same counters so its numbers match the
			// badges.
			if(fragment instanceof MyUserProfileFragment){
				((MyUserProfileFragment)fragment).setCounters(counterEntity);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// onCreate reads this value back under "isinited"; the time is stored under
		// "key_time_token".
		outState.putBoolean("isinited", initialized);
		outState.putLong("key_time_token", System.currentTimeMillis());
		super.onSaveInstanceState(outState);
	}
}
