// Stand-in for the OK SDK's sign-in screen (ru.ok.android.sdk, the maker's sign-in SDK): it asks the OK sign-in of the servers' stand-in (system property apiserver.url, path ok/accounts) for the OK accounts on this device and shows the first one; "Continue" closes with that account's access token, and with no account (or no stand-in) it closes as cancelled.
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class OkAuthActivity extends Activity {

    static final String EXTRA_ACCESS_TOKEN = "access_token";

    private JSONObject account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        Button proceed = new Button(this);
        proceed.setText("Continue");
        proceed.setEnabled(false);
        proceed.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, account.optString("access_token")));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(name);
        root.addView(proceed);
        setContentView(root);
        new Thread(() -> {
            JSONObject found = null;
            try {
                JSONArray accounts = new JSONObject(Odnoklassniki.standIn("ok/accounts")).getJSONArray("accounts");
                if (accounts.length() > 0) found = accounts.getJSONObject(0);
            } catch (Exception ignored) {
                // no stand-in or no answer: no account on this device
            }
            JSONObject first = found;
            runOnUiThread(() -> {
                account = first;
                if (first == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    name.setText((first.optString("first_name") + " " + first.optString("last_name")).trim());
                    proceed.setEnabled(true);
                }
            });
        }).start();
    }
}
