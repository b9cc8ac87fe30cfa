/*
 * Lists the dispute reasons from DisputeSettings and lets the user pick one. When a reason was
 * passed in (edit mode), tapping an enabled reason returns it to the caller as the result.
 * Otherwise tapping one opens the dispute screen for result with request code 227, and an OK from
 * it makes this screen finish with OK too. Disabled reasons only show an explanatory dialog. The
 * selected reason, settings and order are restored from the saved state when there is one, and
 * otherwise from the intent, under the same keys.
 */
package com.selmetec.youla.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.DisputeReasonAdapter;
import com.selmetec.youla.intent.DisputeIntent;
import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.views.TintToolbar;

public class DisputeReasonsActivity extends YActivity implements View.OnClickListener{
    TintToolbar toolbar;
    RecyclerView recyclerView;

    private DisputeReason selectedReason = null;
    private DisputeSettings settings;
    private OrderEntity order;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_reasons);
        this.bind();

        // Preferring the saved bundle keeps a recreated activity on the same values;
        // onSaveInstanceState writes the same three keys.
        if (savedInstanceState != null){
            this.selectedReason = savedInstanceState.getParcelable("dispute_reason_extra");
            this.settings = savedInstanceState.getParcelable("dispute_settings_extra_key");
            this.order = savedInstanceState.getParcelable("order_entity_extra_key");
        } else {
            this.selectedReason = getIntent().getParcelableExtra("dispute_reason_extra");
            this.settings = getIntent().getParcelableExtra("dispute_settings_extra_key");
            this.order = getIntent().getParcelableExtra("order_entity_extra_key");
        }

        // A reason passed in means the caller wants a replacement reason back, not a new dispute.
        this.editMode = this.selectedReason != null;

        toolbar.tint();

        // In edit mode the navigation icon is a back arrow, otherwise a close icon, and either one
        // simply finishes without setting a result.
        toolbar.setNavigationIcon(selectedReason != null ? R.drawable.icon_back : R.drawable.icon_close);
        toolbar.setNavigationOnClickListener(v -> finish());

        // settings must be non-null here. onClick expects the tag of each clicked view to be a
        // DisputeReason.
        DisputeReasonAdapter adapter = new DisputeReasonAdapter(settings.getReasons(), selectedReason);
        adapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void bind(){
        toolbar = (TintToolbar) findViewById(2131428032);
        recyclerView = (RecyclerView) findViewById(2131428031);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("dispute_reason_extra", this.selectedReason);
        outState.putParcelable("dispute_settings_extra_key", this.settings);
        outState.putParcelable("order_entity_extra_key", this.order);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 227: request code of the dispute screen opened from onClick
        if (requestCode == 227 && resultCode == Activity.RESULT_OK){
            // Passing OK up and finishing lets the caller of this screen see that the dispute went
            // through.
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        DisputeReason reason = (DisputeReason) view.getTag();

        // A disabled reason shows a dialog with its title and description, and this screen stays
        // open with no result set.
        if (reason.isDisabled()){
            AlertDialog.Builder disputeForbiddenAlertDialog = provideYoulaAlertBuilder();
            disputeForbiddenAlertDialog.setTitle(reason.getTitle());
            disputeForbiddenAlertDialog.setMessage(reason.getDescription());
            disputeForbiddenAlertDialog.setPositiveButton(R.string.email_ok_got_it, (dialog, id) -> dialog.dismiss());
            disputeForbiddenAlertDialog.create().show();
        } else {
            if (editMode){
                Intent intent = new Intent();
                // The chosen reason goes back under the same key that onCreate reads the initial
                // reason from.
                intent.putExtra("dispute_reason_extra", reason);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                DisputeIntent disputeIntent = new DisputeIntent();
                disputeIntent.withSettings(settings);
                disputeIntent.withOrderEntity(order);
                disputeIntent.asDispute(reason);

                // 227 must match the request code that onActivityResult checks.
                disputeIntent.executeForResult(this, 227);
            }
        }
    }
}
