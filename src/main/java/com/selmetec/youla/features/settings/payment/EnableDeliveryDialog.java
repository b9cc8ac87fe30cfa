/*
 * A cancelable dialog with no title that inflates the enable-delivery layout in its constructor
 * and binds its two buttons in onCreate. Cancel only dismisses the dialog. The enable button
 * builds a my-profile action, starts the info screen for that action and then dismisses.
 */
package com.selmetec.youla.features.settings.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.main.start.InfoActivityKt;

public class EnableDeliveryDialog extends Dialog {

    TextView enableDeliveryButton;
    TextView cancelButton;

    private final Context context;

    public EnableDeliveryDialog(Context context) {
        super(context);
        this.context = context;
        setupDialog();
    }

    private void bindViews() {
        enableDeliveryButton = findViewById(R.id.enableDeliveryButton);
        cancelButton = findViewById(R.id.cancelButton);
    }

    private void setupDialog() {
        setCancelable(true);
        // requestWindowFeature has to run before setContentView, so the order of these two calls
        // matters; reversing it makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.enable_delivery_popup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();

        cancelButton.setOnClickListener(this::onCancelClicked);
        enableDeliveryButton.setOnClickListener(this::onEnableClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onEnableClicked(View view) {
        Action action = new YActionBuilder()
                .myProfileAction()
                .build();
        Intent info = InfoActivityKt.createInfoIntent(context, action, null, null)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(info);
        dismiss();
    }
}
