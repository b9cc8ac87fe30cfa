/*
 * Shows a titleless, cancelable popup offering three ways to mark an item sold, and passes the
 * choice to a SoldHelper. The layout is set in the constructor and the views are wired in
 * onCreate. Each button calls one helper method and then closes the dialog. The explanatory text
 * depends on whether the helper reports a system archivation.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.SoldHelper;

public class SoldPopupDialog extends Dialog {

    private SoldHelper soldHelper;
    ViewGroup otherReasonContainer;

    public SoldPopupDialog(Context context, SoldHelper soldHelper) {
        super(context);
        this.soldHelper = soldHelper;
        prepare();
    }

    private void prepare() {
        setCancelable(true);
        // The no-title window feature has to be requested before setContentView, which Android
        // otherwise rejects with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sold_popup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        otherReasonContainer = (ViewGroup) findViewById(R.id.other_reason_container);
        findViewById(R.id.btn_sold_on_youla).setOnClickListener(this::soldOnYoula);
        findViewById(R.id.btn_sold_on_other_place).setOnClickListener(this::soldOnOtherPlace);
        findViewById(R.id.btn_on_other_reason).setOnClickListener(this::onOtherReason);
        otherReasonContainer.setVisibility(View.VISIBLE);

        TextView tvSoldPopupReasonMessage = (TextView) findViewById(R.id.tv_reason_description);
        // soldHelper is used here without a null check, so the dialog needs a helper by the time
        // it is first shown.
        if (soldHelper.isSystemArchivation()) {
            tvSoldPopupReasonMessage.setText(R.string.sold_reason_for_server);
        } else {
            tvSoldPopupReasonMessage.setText(R.string.sold_reason);
        }
    }

    void soldOnYoula(View v) {
        if (soldHelper != null) soldHelper.soldProduct();
        this.dismiss();
    }

    void soldOnOtherPlace(View v) {
        if (soldHelper != null) soldHelper.forceSoldOther();
        this.dismiss();
    }

    void onOtherReason(View v) {
        if (soldHelper != null) soldHelper.onOtherReason();
        this.dismiss();
    }

}
