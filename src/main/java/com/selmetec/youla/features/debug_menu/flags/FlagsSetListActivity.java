/*
 * Debug screen that gathers developer tools in one activity: toggling alert configuration flags,
 * opening a typed MT deep link, simulating an incoming push, opening phone auth, a web view test
 * page, theme settings and the A/B override screen, and forcing a crash. The flag list flows from
 * AppAlertManager into a KeysListAdapter, and each click from the adapter becomes a toggled copy
 * that is written back to the manager and to the adapter. Every Rx subscription here is registered
 * through addDisposable.
 */
package com.selmetec.youla.features.debug_menu.flags;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArrayMap;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.push.data.model.PushInput;
import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent;
import com.selmetec.youla.features.debug_menu.ab_override.OverrideABTestsActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.models.AlertConfigListItem;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.provider.ThemeStorage;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivityKt;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.android.HasAndroidInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FlagsSetListActivity extends BaseActivity implements HasAndroidInjector {
    RecyclerView keysList;
    TintToolbar toolbar;
    EditText deeplinkEditText;
    Button mtDeeplinkButton;
    Button ribpsButton;
    Button authButton;
    Button crashButton;
    Button abTestsOverrideButton;

    AppCompatEditText pushTitleEditText;
    AppCompatEditText pushMessageEditText;
    AppCompatEditText pushCustomEditText;
    ButtonComponent pushTestButton;

    private KeysListAdapter keysAdapter;

    @Inject PushInteractor pushInteractor;
    @Inject SchedulersFactory schedulersFactory;
    @Inject AuthStatusProvider authStatusProvider;
    @Inject ThemeStorage themeStorage;
    @Inject AppRouter appRouter;
    @Inject AppAlertManager appAlertManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_flags_set_list);
        initViews();
        initThemeButton();

        // keysList is only assigned in initViews, so this has to run after it.
        keysList.setLayoutManager(new LinearLayoutManager(this));
        keysAdapter = new KeysListAdapter(getLayoutInflater());
        keysList.setAdapter(keysAdapter);

        // toList waits for the config source to complete and then hands the whole list to the
        // adapter in a single call; if the source never completes, the list stays empty.
        addDisposable(appAlertManager.getAlertConfigItems()
                .toList()
                .subscribe(this::setAlertConfigItems));

        // Subscribed after the adapter exists; each emission pairs an adapter position with the
        // item clicked.
        addDisposable(keysAdapter.getItemClicks()
                .subscribe(this::onItemToggled));
    }

    private void initViews() {
        keysList = findViewById(R.id.keys_list);
        toolbar = findViewById(R.id.toolbar);
        deeplinkEditText = findViewById(R.id.deeplink_tv);
        mtDeeplinkButton = findViewById(R.id.mt_deeplink_btn);
        ribpsButton = findViewById(R.id.ribps_btn);
        authButton = findViewById(R.id.auth_btn);
        crashButton = findViewById(R.id.crash_btn);
        abTestsOverrideButton = findViewById(R.id.abtests_override_btn);
        pushTitleEditText = findViewById(R.id.push_title_et);
        pushMessageEditText = findViewById(R.id.push_message_et);
        pushCustomEditText = findViewById(R.id.push_custom_et);
        pushTestButton = findViewById(R.id.push_test_btn);

        // Evaluated once here, so the auth button does not hide itself if the user signs in while
        // this activity instance stays open.
        ViewKt.setVisible(authButton, !authStatusProvider.isAuthorised());

        toolbar.setNavigationOnClickListener(this::closeScreen);
        mtDeeplinkButton.setOnClickListener(this::onMtDeeplinkClick);
        pushTestButton.setOnClickListener(this::onPushTestClick);
        authButton.setOnClickListener(this::onAuthClick);
        findViewById(R.id.web_view_btn).setOnClickListener(this::openWebViewTest);
        crashButton.setOnClickListener(it -> crashApp("Test App Crash", it));
        abTestsOverrideButton.setOnClickListener(this::openAbTestsOverride);
        // Pads the root view top and bottom by the system bar and display cutout insets, combined
        // as a bit mask of inset types.
        WindowInsetsKt.applyInsets(
            findViewById(R.id.root),
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getVERTICAL()
        );
    }

    private void initThemeButton() {
        ((Button) findViewById(R.id.theme_btn)).setOnClickListener(this::openThemeSettings);
    }

    private void closeScreen(View view) {
        finish();
    }

    private void onMtDeeplinkClick(View view) {
        // The text is passed unchecked, including when empty; the cast assumes the injected
        // AppRouter is a YAppRouter and throws ClassCastException otherwise.
        String deeplink = deeplinkEditText.getText().toString();
        ((YAppRouter) appRouter).handleMtDeepLink(deeplink);
    }

    private void onPushTestClick(View view) {
        sendPush();
    }

    private void onAuthClick(View view) {
        openPhoneAuth();
    }

    private void openWebViewTest(View view) {
        new WebViewIntent()
                .withURL("http://webview-test-page.example/webview/test-page")
                .withTitle("Test Page")
                .execute(this);
    }

    /**
     * Shows the toast and then throws from the click handler; nothing here catches the exception,
     * so it takes the app down.
     */
    private void crashApp(String error, View view) {
        showToast(error);
        throw new RuntimeException(error);
    }

    private void openAbTestsOverride(View view) {
        startActivity(new Intent(this, OverrideABTestsActivity.class));
    }

    private void openThemeSettings(View view) {
        startActivity(ThemeSettingsActivityKt.createThemeSettingsActivityIntent(this));
    }

    private void setAlertConfigItems(List<AlertConfigListItem> items) throws Exception {
        keysAdapter.setAlertConfigListItems(items);
    }

    private void onItemToggled(Pair<Integer, AlertConfigListItem> item) throws Exception {
        AlertConfigListItem itemValue = item.second;
        // Toggles a new copy built from key, key name and value rather than item.second, so the
        // object the adapter emitted is not mutated; the copy is then saved via changeValue and
        // given to updateItem at the same position.
        itemValue = new AlertConfigListItem(itemValue.getKey(), itemValue.getKeyName(), itemValue.getValue());
        itemValue.toggle();
        appAlertManager.changeValue(itemValue);
        keysAdapter.updateItem(item.first, itemValue);
    }

    /**
     * Error sink for the push pipeline: logs the throwable and shows a toast.
     */
    private void handleError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        showToast("Что-то не обработалось. Проверяй :)");
    }

    /**
     * Opens phone auth outside edit mode with no follow-up action or source screen.
     */
    private void openPhoneAuth() {
        new PhoneAuthIntent()
                .withEditMode(false)
                .withAction(null)
                .withSourceScreen(null)
                .execute(this);
    }

    private void sendPush() {
        String title = pushTitleEditText.getText().toString();
        String message = pushMessageEditText.getText().toString();
        String custom = pushCustomEditText.getText().toString();

        // An empty custom field skips validation and is sent as an empty string; non-empty text
        // must parse as a JSON object or nothing is sent.
        if (!TextUtils.isEmpty(custom)) {
            try {
                new JSONObject(custom);
            } catch (JSONException e) {
                showToast("Push custom json is incorrect");
                return;
            }
        }

        // Blank titles or messages are still sent; the map uses the fixed keys title, message and
        // custom and is wrapped with a constant sender string.
        Map<String, String> dataMap = new ArrayMap<>();
        dataMap.put("title", title);
        dataMap.put("message", message);
        dataMap.put("custom", custom);
        PushInput pushInput = new PushInput("PUSH_SENDER_ID", dataMap);
        // Handling runs on the work scheduler and completion is observed on main, so handleError's
        // toast is shown from the main thread; success needs no action.
        addDisposable(pushInteractor.handle(pushInput)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(() -> { }, this::handleError));
    }
}
