/*
 * Hosts a single screen chosen by the action the activity was started with. onCreate reads that
 * action, and handleAction mounts the matching fragment into the container, or finishes when there
 * is no action. Ids 14 and 15 mount the same product list fragment under different tags, 16 shows
 * reviews, 17 and 40 show seller and buyer orders, 23 opens a card-binding web view and 29 opens a
 * promo web view. The stored action also steers the web view callbacks: success closes with
 * RESULT_OK only for 23, and a screen request opens payment settings only for 29.
 */
package com.selmetec.youla.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.MyReviewsAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.ActionHandler;
import com.selmetec.youla.activities.settings.PaymentSettingsActivity;
import com.selmetec.youla.fragments.OrderListFragment;
import com.selmetec.youla.fragments.WebViewFragmentsFactory;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.add_product.CardWebViewFragment;
import com.selmetec.youla.fragments.add_product.PromoWebViewFragment;
import com.selmetec.youla.fragments.user.MyProductListFragment;
import com.selmetec.youla.fragments.user.MyReviewsListFragment;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.utils.OpenWebViewToastError;
import com.selmetec.youla.web.WebViewActionListener;

import dagger.android.HasAndroidInjector;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentContainerActivity extends YActivity implements ActionHandler, WebViewActionListener, HasAndroidInjector {
    FrameLayout container;
    View rootView;

    /**
     * The action being shown. The web view callbacks below read its id, so handleAction must set
     * it before they fire.
     */
    private YAction action;
    private WebViewFragmentsFactory webViewFragmentsFactory;

    @Override
    public void onBackPressed() {
        // The two branches read their boolean in opposite ways: CardWebViewFragment returns true
        // when it consumed the press, while an OnBackPressListener returns true to let the
        // activity carry on.
        Fragment fragment = getSupportFragmentManager().findFragmentById(clearnet.android.R.id.container);
        if (fragment instanceof CardWebViewFragment) {
            if (!((CardWebViewFragment) fragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else if (fragment instanceof OnBackPressListener) {
            if (((OnBackPressListener) fragment).onBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        container = findViewById(clearnet.android.R.id.container);
        rootView = findViewById(R.id.root_view);
        // Created before handleAction, which needs it for ids 23 and 29.
        webViewFragmentsFactory = new WebViewFragmentsFactory(getPackageManager());
        handleAction(getAction());
    }

    @Override
    public void handleAction(YAction action) {
        // With no action there is nothing to show, so the activity closes; an id with no matching
        // case leaves the container empty and the activity open.
        if (action != null) {
            this.action = action;
            switch (action.getId()) {
                case 14:
                mountFragment(MyProductListFragment.getInstance(action), "sold_fragment_tag", false);
                    break;
                case 15:
                    mountFragment(
                            MyProductListFragment.getInstance(action),
                            "archive_fragment",
                            false);
                    break;
                case 16:
                    // Id 16 is cast to MyReviewsAction; without a user id there is no list to
                    // load, so the screen closes.
                    String userId = ((MyReviewsAction) action).getUserId();

                    if (userId != null) {
                        mountFragment(MyReviewsListFragment.getInstance(userId), "reviews_fragment",false);
                    } else {
                        finish();
                    }
                    break;
                case 17:
                    mountFragment(OrderListFragment.getInstanceSeller(), "orders_seller_fragment", false);
                    break;
                case 40:
                    mountFragment(OrderListFragment.getInstanceBuyer(), "orders_buyer_fragment", false);
                    break;
                case 23: {
                    try {
                        // The analytics data is parsed as JSON. For example,
                        // {"s_screen_enum_name":"FOLLOWERS","order_status_id":2} gives a bundle
                        // with FOLLOWERS and order status 2. A name that is not a SourceScreen
                        // constant makes valueOf throw IllegalArgumentException, which is caught
                        // below with JSON errors, and then no fragment is mounted.
                        String dataString = action.getAnalyticsData();
                        if (dataString == null) {
                            dataString = "";
                        }
                        JSONObject dataJson = new JSONObject(dataString);
                        SourceScreen sourceScreen = SourceScreen.IGNORED;
                        if (dataJson.has("s_screen_enum_name")) {
                            sourceScreen = SourceScreen.valueOf(dataJson.getString("s_screen_enum_name"));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("y_extra_key_e_source_screen", sourceScreen);
                        if (dataJson.has("order_status_id")) {
                            bundle.putInt("y_extra_key_order_status", dataJson.getInt("order_status_id")
                            );
                        }
                        showCardWebViewFragment(bundle);
                    } catch (JSONException | IllegalArgumentException e) {}
                    break;
                }
                case 29: {
                    Bundle args = new Bundle();
                    args.putInt("type_key", 3);
                    // When the factory returns null, nothing is mounted.
                    YFragment fragment = webViewFragmentsFactory.create(PromoWebViewFragment.class, args, new OpenWebViewToastError(this));
                    if (fragment != null) {
                        mountFragment(fragment, "promo_webview_fragment_tag", false);
                    }
                    break;
                }
            }
        } else {
            finish();
        }
    }

    private void showCardWebViewFragment(Bundle bundle) {
        // Adds the fixed payment/bind_card path to whatever extras the caller already put in the
        // bundle.
        bundle.putString("y_extra_key_url", "payment/bind_card");
        YFragment fragment = webViewFragmentsFactory.create(CardWebViewFragment.class, bundle, new OpenWebViewToastError(this));
        if (fragment != null) {
            mountFragment(fragment, "card_webview_fragment_tag", false);
        }
    }

    /**
     * Uses add, not replace. Every caller here passes false for the back stack, so Back never pops
     * this fragment; it goes through onBackPressed's checks and then leaves the activity.
     */
    private void mountFragment(YFragment fragment, String tag, boolean addToBackstack) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(clearnet.android.R.id.container, fragment, tag);
        if (addToBackstack) {
            t.addToBackStack(tag);
        }
        t.commit();
    }

    @Override
    public void actionClose() {
        finish();
    }

    @Override
    public void actionBack() {

    }

    @Override
    public void actionLate() {
        finish();
    }

    @Override
    public void actionScreen(Action action) {
        // Only the promo screen (29) reacts, by opening payment settings and closing itself; the
        // request is ignored for other ids.
        if (this.action.getId() == 29) {
            startActivity(new Intent(this, PaymentSettingsActivity.class));
            finish();
        }
    }

    @Override
    public void actionSuccess() {
        // Only the card-binding flow (23) reports success to its caller with RESULT_OK before
        // closing.
        if (action.getId() == 23) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public interface OnBackPressListener {
        /**
         * @return чтобы onBackPressed контейнера отработал дальше, вернуть true
         */
        boolean onBackPress();
    }
}
