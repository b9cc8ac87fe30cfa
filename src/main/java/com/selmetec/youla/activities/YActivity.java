/*
 * Base activity that other screens extend to share account-state tracking, keyboard-visibility
 * detection, location-permission handling, snackbar and dialog helpers, and complaint routing. The
 * cached auth flag is read in onCreate and refreshed in each onResume. The abuse methods branch on
 * that flag: authorised users go straight to the complaint flow, and others go to login with a
 * YAction describing the pending complaint. Location permission requests use request code 115, and
 * the result callbacks turn the outcome into calls on the single registered
 * onLocationAllowedListener. A global layout listener installed by initTreeObserver is kept in
 * fields so onDestroy can remove it.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.network.YRequest;
import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.ErrorView;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.abuse.AbuseListActivity;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.intent.AppSettingsIntent;
import com.selmetec.youla.intent.ComplainUserIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.intent.OrderExtraAnalyticsParams;
import com.selmetec.youla.intent.OrderIntent;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.requests.GetOrderRequest;
import com.selmetec.youla.utils.ktx.YActivityExtKt;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ktx.ContextKt;
import com.google.android.material.snackbar.Snackbar;
import com.selmetec.youla.intent.LoginIntentFactory;

import javax.inject.Inject;

public class YActivity extends BaseActivity implements ErrorView {
    @Inject
    public LoginIntentFactory loginIntentFactory;

    /**
     * Receives exactly one of three outcomes per location permission result, routed through the
     * onLocationPermission* methods below.
     */
    public interface onLocationAllowedListener {
        void onLocationAllowed();

        void onLocationDenied();

        void onLocationDeniedForever();
    }

    /**
     * Set by subclasses; addSearchIdParam copies it into request params as search_id only when it
     * is non-null and non-empty.
     */
    protected String searchId;

    /**
     * True only between a first back press and the delayed reset posted by onBackPressedToExit,
     * which makes a second press within that window exit.
     */
    protected boolean backButtonPressed;

    /**
     * Snapshot of the account state, taken in onCreate and refreshed by checkAuth on each resume,
     * so it can lag a login made on another screen until this one resumes.
     */
    private boolean isAuthorised = false;

    /**
     * Both the listener and its observer are stored so onDestroy can unregister exactly the
     * listener added here.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private ViewTreeObserver viewTreeObserver;
    protected Snackbar snackbar;

    private onLocationAllowedListener onLocationAllowedListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The screen height is read once, and each layout pass compares the root height against 75% of
     * it. Example: a 2000 px screen gives a 1500 px threshold, so a root of 1200 px calls
     * keyboardShown and 1900 px calls keyboardHide. One of the two callbacks fires on every layout
     * pass, not only when the state changes.
     */
    protected void initTreeObserver(View root, final KeyboardListener listener) {
        final int height = ScreenUtils.getScreenHeightInPixels(this);
        onGlobalLayoutListener = () -> {
            if (root.getHeight() < height * 0.75) {
                listener.keyboardShown();
            } else {
                listener.keyboardHide();
            }
        };
        viewTreeObserver = root.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public interface KeyboardListener{
        void keyboardShown();
        void keyboardHide();
    }

    public YApplication getYApplication() {
        return YApplication.getApplication(this);
    }

    public void setOnLocationAllowedListener(onLocationAllowedListener onLocationAllowedListener) {
        this.onLocationAllowedListener = onLocationAllowedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAuthorised = getYApplication().getAccountManager().isAuthorised();
    }

    private View.OnClickListener backListener = view -> finish();

    public void setupBackButton(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(backListener);
        }
    }

    public void setupBackButton(Toolbar toolbar, View.OnClickListener onClickListener) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    public String getMyUserId() {
        return getYApplication().getAccountManager().getUserId();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; it has no effect when the current layout has no tabs_shadow view.
        hideShadow();
    }

    protected void hideShadow() {
        View tabsShadow = findViewById(R.id.tabs_shadow);
        if (tabsShadow != null) {
            tabsShadow.setVisibility(View.GONE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Re-reading auth here lets a login or logout done on another screen update isAuthorised()
        // when this screen returns.
        checkAuth();
    }

    @Override
    protected void onDestroy() {
        // A ViewTreeObserver that is no longer alive throws on removal, hence the isAlive check
        // before unregistering.
        if (viewTreeObserver != null && viewTreeObserver.isAlive() && onGlobalLayoutListener != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void displayError(YError error) {
        // Also serves as the error callback of showOrder, so a failed order load clears the
        // full-screen loading before the toast appears.
        hideFullScreenLoading();
        showToast(error.getErrorDescription(this));
    }

    public void addSearchIdParam(YParams params) {
        if(!TextUtils.isEmpty(searchId)) {
            params.add("search_id", searchId);
        }
    }

    /**
     * Opens the order screen once the full order has loaded, as OrderInteractor.showOrder builds it;
     * a non-empty searchId goes along as search_id.
     */
    public void showOrder(OrderEntity order, OrderExtraAnalyticsParams analyticsParams, Boolean isPromoted, String searchId) {
        YParams params = new YParams().addIfNotNull("search_id", searchId);
        // The request goes through the application's request manager; on success the intent
        // carries the fetched fullOrder, not the order passed in.
        executeRequest(new GetOrderRequest(order, params, fullOrder -> {
            OrderIntent intent = new OrderIntent().withOrder(fullOrder).asPromoted(isPromoted);
            if (analyticsParams != null) intent.withOrderAnalyticsParams(analyticsParams);
            YActivityExtKt.openOrderIntent(this, intent);
        }, this::displayError));
    }

    protected int getStatusBarHeight() {
            Rect r = new Rect();
            Window window = getWindow();
            // The top of the window's visible display frame is taken as the status bar height.
            window.getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Nothing is hidden when no view currently holds focus, because there is no window token
        // to pass.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(EditText valueField) {
        if (valueField != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(valueField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns null when the launching intent carries no "yaction" extra; getMainAction works the
     * same way with "maction".
     */
    public YAction getAction() {
        return getIntent().getParcelableExtra("yaction");
    }

    public void executeRequest(YRequest<?> request) {
        getYApplication().requestManager.executeRequest(request);
    }

    public MainAction getMainAction() {
        return getIntent().getParcelableExtra("maction");
    }

    public boolean isAuthorised() {
        return isAuthorised;
    }

    /**
     * The live auth state, unlike isAuthorised(), which holds the value of the last check.
     */
    public boolean isLoggedIn() {
        return getYApplication().getAccountManager().isAuthorised();
    }

    protected void checkAuth() {
        boolean currentAuthStatus = getYApplication().getAccountManager().isAuthorised();
        if (currentAuthStatus != isAuthorised) {
            isAuthorised = currentAuthStatus;
        }
    }

    /**
     * The return value is the grant state at call time, not the outcome of the request; that
     * outcome arrives asynchronously in onRequestPermissionsResult. Before API 23 nothing is
     * requested, and isPermissionGranted already reports true there.
     */
    public boolean getLocationPermissionsWithoutSettings(boolean withRequest) {
        boolean granted = isPermissionGranted();
        if (!granted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (withRequest) {
                    requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 115);
                }
            }
        }
        return granted;
    }

    public void onLocationPermissionAllowed() {
        if (onLocationAllowedListener != null) {
            onLocationAllowedListener.onLocationAllowed();
        }
    }

    public void onLocationPermissionDenied() {

        if (onLocationAllowedListener != null) {
            onLocationAllowedListener.onLocationDenied();
        }
    }

    public void onLocationPermissionDeniedForever() {
        if (onLocationAllowedListener != null) {
            onLocationAllowedListener.onLocationDeniedForever();
        }
    }

    protected boolean isSettingsEnabled() {
        return ContextKt.isSystemLocationEnabled(this);
    }

    protected boolean isPermissionGranted() {
        // Runtime permissions exist only from API 23, so older devices count as granted; otherwise
        // both fine and coarse location must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK activity result carrying request code 115 is also reported as permission
        // allowed.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            onLocationPermissionAllowed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // With an empty result array no listener method is called at all.
        if(requestCode == 115 && grantResults.length > 0) {
            // If request is cancelled, the result arrays are empty.
            boolean granted = true;
            // Granted only if every entry is PERMISSION_GRANTED; a single denial makes the whole
            // request denied.
            for (int grantResult : grantResults)
                granted = granted && grantResult == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                onLocationPermissionAllowed();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Denied forever as soon as any permission may no longer be asked for
                    boolean canAskAgain = true;
                    // Example: fine denied with rationale still shown and coarse denied with no
                    // rationale gives canAskAgain false, so the listener hears
                    // onLocationDeniedForever.
                    for (String p : permissions)
                        canAskAgain = canAskAgain && shouldShowRequestPermissionRationale(p);
                    if (canAskAgain) {
                        onLocationPermissionDenied();
                    } else {
                        onLocationPermissionDeniedForever();
                    }
                } else {
                    onLocationPermissionDenied();
                }
            }
        }
    }

    /**
     * Falls back first to the launching intent's extras and then to a new empty Bundle, so callers
     * never receive null.
     */
    public Bundle getBundle(Bundle bundle){
        if ((bundle == null)) {
            bundle = getIntent().getExtras();
        }
        if ((bundle == null)) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void openAppSettings(){
        new AppSettingsIntent().execute(this);
    }

    /**
     * Replaces the default dialog title with a TextView: 20sp medium sans-serif text, 24dp padding
     * on the left, top and right, and 4dp at the bottom. The only button dismisses the dialog.
     */
    public void showCustomTitleDialog(String title, String message){
        AlertDialog.Builder dialog = provideYoulaAlertBuilder();

        TextView txtTitle = new TextView(this);
        txtTitle.setText(title);
        txtTitle.setTextSize(20);
        txtTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        int pad = ScreenUtils.dpToPx(24);
        txtTitle.setPadding(pad, pad, pad, ScreenUtils.dpToPx(4));
        txtTitle.setTextColor(ContextCompat.getColor(this,R.color.primary_text));

        dialog.setCustomTitle(txtTitle);
        dialog.setMessage(message);
        dialog.setNegativeButton(R.string.ok, (dialogInt, which) -> dialogInt.dismiss());
        dialog.create().show();
    }

    public AlertDialog.Builder provideYoulaAlertBuilder() {
        return provideAlertBuilder();
    }

    /**
     * Three steps in order: the given column is set to false on every row under userUri, rows
     * whose local_black_list_page equals "0" are deleted, and observers are notified. The
     * notification comes last so they see both changes; the resolver is recycled at the end.
     */
    protected void clearUserCache(Uri userUri, String column_favorite_page){
        YContentResolver resolver = new YContentResolver(this);

        ContentValues values = new ContentValues();
        values.put(column_favorite_page, false);
        resolver.update(userUri, values, null, null);

        Selection selection = new Selection();
        selection.addCondition("local_black_list_page", OPERATOR.EQUAL, "0");
        resolver.delete(userUri, selection);

        resolver.notifyChange(userUri, null);
        resolver.recycle();
    }

    /**
     * First press sets the flag, shows a toast and posts a reset after 2000 ms. A second press
     * before the reset calls the listener, then the default back handling, and cancels the toast.
     * Example: presses at 0 and 1500 ms exit the screen; presses at 0 and 2500 ms only show the
     * toast again.
     */
    protected void onBackPressedToExit(ExitOnBackPressedListener listener) {
        if (backButtonPressed) {
            if (listener != null) {
                listener.onDoubleBackPressed();
            }
            super.onBackPressed();
            cancelToast();
        } else {
            this.backButtonPressed = true;
            showToast(R.string.tap_one_more_time_to_exit);
            getMainHandler().postDelayed(() -> backButtonPressed = false, 2000);
        }
    }

    public void showSnackBar(String message, View parentView, View.OnClickListener onClickListener){
        // Defaults to an indefinite duration, so the snackbar stays until hideSnackBar or a new
        // snackbar replaces it.
        showSnackBar(message, parentView, onClickListener, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * The built-in text view is hidden and a custom message view is inserted at index 0 of the
     * snackbar's first child. That view is 56dp tall with up to three lines, and its width is
     * reduced by 132dp when a retry action is added. Each call overwrites the snackbar field, so
     * hideSnackBar only reaches the latest one.
     */
    public void showSnackBar(String message, View parentView, View.OnClickListener onClickListener, int duration){
        snackbar = Snackbar.make(parentView, message, duration);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.accent));
        boolean snackBarActionExists = onClickListener != null;
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(ru.albenix.amru.R.id.snackbar_text);
        textView.setMaxLines(1);
        textView.setVisibility(View.INVISIBLE);
        TextView messageTextView = (TextView) getLayoutInflater().inflate(R.layout.snack_bar_message, null);
        messageTextView.setText(message);
        messageTextView.setMaxWidth(ScreenUtils.getScreenWidthInPx(this) - (snackBarActionExists ? ScreenUtils.dpToPx(132) : 0));
        messageTextView.setHeight(ScreenUtils.dpToPx(56));
        messageTextView.setGravity(Gravity.CENTER_VERTICAL);
        messageTextView.setMaxLines(3);
        ViewGroup snackView = (ViewGroup)snackbarView.getChildAt(0);

        snackView.addView(messageTextView, 0);
        if (snackBarActionExists) {
            snackbar.setAction(R.string.retry, onClickListener);
        }
        snackbar.show();
    }

    public void hideSnackBar(){
        if(snackbar != null && snackbar.isShown()){
            snackbar.dismiss();
        }
    }

    /**
     * Converts dp to pixels with the display density; at density 2.0, 8 dp gives 16 px.
     */
    protected float getDimension(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Relies on the cached isAuthorised() rather than the live state. Unauthorised users are sent
     * to login with an abuse-user YAction attached.
     */
    public void abuseUser(String userId){
        if (isAuthorised()) {
            new ComplainUserIntent(userId).execute(this);
        } else {
            YActionBuilder builder = new YActionBuilder();
            builder.abuseUserAction(userId);
            YAction action = builder.build();
            LoginIntent intent = new LoginIntent();
            intent.withAction(action);
            intent.execute(this);
        }
    }

    public void abuseProduct(ProductEntity product, int source){
        String abuseObjId = product.getId();
        // A null or empty product id makes this a no-op; otherwise authorised users open
        // AbuseListActivity with the product id and claim mode 0, and the rest go through login
        // carrying an abuse-product action with the source.
        if (!TextUtils.isEmpty(abuseObjId)) {
            if (isAuthorised()) {
                startActivity(new Intent(this, AbuseListActivity.class)
                        .putExtra("claim_mode_key", 0)
                        .putExtra("abuse_obj_id", abuseObjId));
            } else {
                YActionBuilder builder = new YActionBuilder();
                builder.abuseProductAction(product, source);
                YAction action = builder.build();
                LoginIntent intent = new LoginIntent();
                intent.withAction(action);
                intent.execute(this);
            }
        }
    }
}
