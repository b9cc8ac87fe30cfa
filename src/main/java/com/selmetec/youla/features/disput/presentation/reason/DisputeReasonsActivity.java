/*
 * Lets the user pick a dispute reason from the dispute settings, in one of two modes chosen by
 * whether a reason came in with the launch intent. With an initial reason it acts as a picker:
 * tapping an enabled reason returns it to the caller with RESULT_OK. Without one, tapping opens
 * the dispute screen for the order, and when that screen reports RESULT_OK, this screen also
 * finishes with RESULT_OK. Disabled reasons only show a dialog with their title and description.
 * The reason, settings and order are saved across recreation under the same keys as the intent
 * extras.
 */
package com.selmetec.youla.features.disput.presentation.reason;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.disput.data.DisputeSettings;
import com.selmetec.youla.features.disput.presentation.create.DisputeIntent;
import com.selmetec.youla.presentation.activity.BaseActivity;

import java.util.List;

public class DisputeReasonsActivity extends BaseActivity implements View.OnClickListener {
    private DisputeReason initialReason = null;
    /**
     * Set once in onCreate; it decides both the navigation icon and what onClick does with an
     * enabled reason.
     */
    private boolean hasInitialReason;

    Toolbar toolbar;
    RecyclerView reasonsRecyclerView;

    private DisputeSettings disputeSettings;
    private OrderEntity orderEntity;

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_dispute_reasons);
        // Runs after setContentView so findViewById can find the toolbar and list, and before any
        // use of those fields.
        bindViews();
        // Восстановление причины, настроек диспута и заказа
        if (state != null) {
            initialReason = state.getParcelable("dispute_reason_extra");
            disputeSettings = state.getParcelable("dispute_settings_extra_key");
            orderEntity = state.getParcelable("order_entity_extra_key");
        } else {
            initialReason = getIntent().getParcelableExtra("dispute_reason_extra");
            disputeSettings = getIntent().getParcelableExtra("dispute_settings_extra_key");
            orderEntity = getIntent().getParcelableExtra("order_entity_extra_key");
        }

        this.hasInitialReason = initialReason != null;

        this.toolbar.setNavigationIcon(
            initialReason != null
                ? R.drawable.ic_back_24_accent
                : R.drawable.ic_close
        );

        this.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // disputeSettings must have come from the saved state or the intent, since it is
        // dereferenced here.
        List<DisputeReason> reasons = disputeSettings.getReasons();

        // Passing the initial reason makes the adapter mark only that reason's row; passing null
        // makes every row show the link icon.
        DisputeReasonAdapter adapter = new DisputeReasonAdapter(reasons, initialReason);

        // The activity handles clicks on every row and reads the reason from the row tag set by
        // the adapter.
        adapter.setListener(this);

        reasonsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonsRecyclerView.setAdapter(adapter);

        // Insets handling
        WindowInsetsKt.applyInsets(
            toolbar,
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getTOP_ONLY()
        );
        WindowInsetsKt.applyInsets(
            findViewById(R.id.root),
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    private void bindViews() {
        toolbar = findViewById(R.id.dispute_reasons_toolbar);
        reasonsRecyclerView = findViewById(R.id.dispute_reasons_rv);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("dispute_reason_extra", initialReason);
        outState.putParcelable("dispute_settings_extra_key", disputeSettings);
        outState.putParcelable("order_entity_extra_key", orderEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // The tag is the DisputeReason that the adapter bound to this row.
        DisputeReason targetReason = (DisputeReason) v.getTag();

        if (targetReason.isDisabled()) {
            provideAlertBuilder()
                .setTitle(targetReason.getTitle())
                .setMessage(targetReason.getDescription())
                .setPositiveButton(
                    R.string.email_ok_got_it,
                    (dialog, which) -> dialog.dismiss()
                ).create()
                .show();

        } else {
            if (hasInitialReason) {
                Intent resultIntent = new Intent();
                // The caller gets the newly chosen reason under the same key it used to pass in
                // the initial one.
                resultIntent.putExtra("dispute_reason_extra", targetReason);
                setResult(RESULT_OK, resultIntent);
                finish();

            } else {
                // Request code 227 is matched in onActivityResult.
                new DisputeIntent()
                    .withSettings(disputeSettings)
                    .withOrderEntity(orderEntity)
                    .asDispute(targetReason)
                    .executeForResult(this, 227);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 227:
                // Any other result code leaves this screen open.
                if (resultCode == RESULT_OK) {
                    // Only the result code is passed on, not the data the dispute screen returned.
                    setResult(resultCode);
                    finish();
                }
                break;

            default:
                // do nothing
                break;
        }
    }
}
