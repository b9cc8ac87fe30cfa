/*
 * Hosts one screen inside a fragment container, chosen by the action passed in the launching
 * intent. onCreate inflates the layout and builds the web view fragment factory. It then hands the
 * intent's action to handleAction, which stores it and adds either a product list fragment or the
 * card-binding web view. actionSuccess reads the stored action again, so handleAction must run
 * before the web view's callbacks arrive. Activity results are routed to the archive list fragment
 * when it is present, and back presses are offered to the current fragment first.
 */
package com.selmetec.youla.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.appactions.PaymentChangeCardAction;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.base.action.api.ActionHandler;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.di.feature.payments.SpreadingFeature;
import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment;
import com.selmetec.youla.features.webview.CardWebViewFragment;
import com.selmetec.youla.features.webview.WebViewFragmentsFactory;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.webview.action.WebViewActionListener;
import com.selmetec.youla.webview.ui.OpenWebViewToastError;

import dagger.android.HasAndroidInjector;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FragmentContainerActivity extends BaseActivity
        implements ActionHandler,
        WebViewActionListener,
        HasAndroidInjector,
        SpreadingFeature {
    FrameLayout container;
    View rootView;

    /**
     * Set by handleAction and read by actionSuccess; it stays null until handleAction runs.
     */
    private Action action;
    private WebViewFragmentsFactory fragmentsFactory;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_fragment_container);

        container = findViewById(R.id.container);
        rootView = findViewById(R.id.root_rl);
        // Must exist before handleAction runs, since id 23 uses it to build the card web view.
        fragmentsFactory = new WebViewFragmentsFactory(getPackageManager());

        handleAction(getAction());
    }

    @NotNull
    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        // The only feature component this activity declares is the spreading one.
        return Arrays.asList(FeatureComponent.SpreadingComponent.class);
    }

    @Override
    public void handleAction(@NonNull Action action) {
        // getAction gives an IgnoreAction when the intent carries no action, so a launch without
        // one asks the activity to finish.
        if (action instanceof IgnoreAction) {
            finish();
        }
        this.action = action;
        MyProductListFragment fragment;
        // Ids 14 and 15 build the same fragment type from the action and differ only by tag; the
        // archive tag is the one onActivityResult looks for. Any other id adds no fragment.
        switch (action.getId()) {
            case 14:
                fragment = MyProductListFragment.getInstance(action);
                addFragment(fragment, "sold_fragment_tag", false);
                break;
            case 15:
                fragment = MyProductListFragment.getInstance(action);
                addFragment(fragment, "archive_fragment", false);
                break;

            case 23:
                try {
                    final PaymentChangeCardAction openPayWallAction = (PaymentChangeCardAction) action;
                    // Analytics data is parsed as a JSON object; a JSONException, or a screen name
                    // that is no SourceScreen, skips the rest of this case, so the card web view is
                    // not opened.
                    final JSONObject jsonObject = new JSONObject(openPayWallAction.getAnalyticsData() != null
                            ? openPayWallAction.getAnalyticsData() : "");

                    // Without the key the screen is IGNORED; a name that matches no constant makes
                    // valueOf throw IllegalArgumentException, which the catch below absorbs. For
                    // example {"order_status_id":3} gives IGNORED plus an order status of 3.
                    final SourceScreen sourceScreen =
                            jsonObject.has("s_screen_enum_name") ?
                                    SourceScreen.valueOf(jsonObject.getString("s_screen_enum_name"))
                                    : SourceScreen.IGNORED;
                    final Bundle extras = new Bundle();
                    extras.putParcelable("y_extra_key_e_source_screen", sourceScreen);
                    // The order status is optional and only added when the key is present.
                    if (jsonObject.has("order_status_id")) {
                        extras.putInt("y_extra_key_order_status", jsonObject.getInt("order_status_id"));
                    }
                    openCardWebView(extras);
                } catch (JSONException | IllegalArgumentException ignored) {

                }
                break;
        }
    }

    public Action getAction() {
        // A missing extra falls back to IgnoreAction, so the result is never null and
        // handleAction's non-null parameter holds.
        YAction action = getIntent().getParcelableExtra("yaction");
        if (action != null)
            return action;

        return new IgnoreAction();
    }

    @Override
    public void actionScreen(@NonNull Action action) {

    }

    /**
     * actionLate and actionClose both finish without setting a result, unlike actionSuccess.
     */
    @Override
    public void actionLate() {
        finish();
    }

    @Override
    public void actionClose() {
        finish();
    }

    @Override
    public void actionBack() {
        // do nothing
    }

    @Override
    public void actionSuccess() {
        // Only id 23 reports success, returning RESULT_OK to the caller before closing; for other
        // ids this callback does nothing.
        switch (action.getId()) {
            case 23:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * The tag is what later lookups by findFragmentByTag match. Every call site passes false, so
     * these fragments are never put on the back stack.
     */
    private void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void openCardWebView(Bundle bundle) {
        // Adds the relative page path to the extras built in handleAction, next to the source
        // screen and optional order status.
        bundle.putString("y_extra_key_url", "payment/bind_card");

        Fragment fragment = fragmentsFactory.create(
                CardWebViewFragment.class,
                bundle,
                new OpenWebViewToastError(this)
        );
        // When the factory yields no fragment, nothing is added and the container stays empty.
        if (fragment != null) {
            addFragment(fragment, "card_webview_fragment_tag", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Without a fragment manager the result goes to the default handling.
        if (fragmentManager == null) super.onActivityResult(requestCode, resultCode, data);
        else {
            // Only the archive list receives results. When it is absent, as with the sold list or
            // card web view, the activity handles them.
            Fragment fragment = fragmentManager.findFragmentByTag("archive_fragment");
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
            else super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // The two fragment callbacks use opposite meanings. CardWebViewFragment returns true when
        // it consumed the press, so super runs on false. OnBackPressListener returns true to let
        // the activity go back.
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

    /**
     * Lets a fragment in the container handle the back press itself.
     */
    public interface OnBackPressListener {
        /**
         * @return should execute parent onBackPressed method or not
         */
        boolean onBackPress();
    }

}
