/*
 * Debug screen that lists alert config flags from AppAlertManager and lets the user flip them by
 * tapping. onCreate inflates the layout and binds views, then wires three Rx subscriptions
 * registered through addDisposable. One fills the adapter with all items, one toggles and saves a
 * tapped item, and one resets the install-bonuses popup show fact. A text field and button pass
 * the typed string to the app router's handleMtDeepLink.
 */
package com.selmetec.youla.activities.debug;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.KeysListAdapter;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.models.AlertConfigListItem;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.rx.ClickObservable;

public class FlagsSetListActivity extends YActivity {
    private KeysListAdapter keysListAdapter;
    RecyclerView keysListView;
    TintToolbar toolbar;
    EditText deeplinkTv;
    Button mtDeeplinkBtn;
    Button RIBPSBtn;
    AppAlertManager appAlertConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flags_set_list);
        // bind() uses findViewById, so it must follow setContentView or every view field stays
        // null.
        bind();


        appAlertConfig = AppAlertManager.get();

        keysListView.setLayoutManager(new LinearLayoutManager(this));
        keysListAdapter = new KeysListAdapter(getLayoutInflater());
        keysListView.setAdapter(keysListAdapter);

        addDisposable(appAlertConfig.getAlertConfigItems()
                .toList()
                .subscribe(alertConfigListItems -> {
                    keysListAdapter.setAlertConfigListItems(alertConfigListItems);
                }));

        addDisposable(keysListAdapter.getItemClicks()
                .subscribe(itemPos -> {
                    // first is the tapped position and second the item there. The toggle is
                    // applied to a fresh copy built from key, key name and value, and that copy is
                    // then saved and swapped into the same position.
                    AlertConfigListItem a = itemPos.second;
                    AlertConfigListItem al = new AlertConfigListItem(a.getKey(), a.getKeyName(), a.getValue());
                    al.toggle();
                    appAlertConfig.changeValue(al);
                    keysListAdapter.updateItem(itemPos.first, al);

                }));

        addDisposable(new ClickObservable(RIBPSBtn)
                .subscribe(click -> {
                    appAlertConfig.getPopupDialogService().resetInstallBonusesPopupShowFact();
                }));
    }

    private void bind() {
        keysListView = findViewById(R.id.keysListView);
        toolbar = findViewById(R.id.toolbar);
        deeplinkTv = findViewById(R.id.deeplink_tv);
        mtDeeplinkBtn = findViewById(R.id.mt_deeplink_btn);
        RIBPSBtn = findViewById(R.id.reset_installbonuses_popup_showfact_btn);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        mtDeeplinkBtn.setOnClickListener(v -> {
            // The text is passed exactly as typed, including an empty string.
            String mt = deeplinkTv.getText().toString();
            getYApplication().getAppRouter().handleMtDeepLink(mt);
        });
    }
}
