/*
 * Shows a titleless, cancelable dialog with a given title and description, and an OK button that
 * closes it. The layout is set in the constructor so that onCreate can look up its views, fill in
 * both texts and wire the button.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.selmetec.youla.R;

public class StatisticsInfoDialog extends Dialog {

    private final String title;
    private final String description;

    TextView titleTv;
    TextView descriptionTv;

    public StatisticsInfoDialog(Context context, String title, String description) {
        super(context);

        this.title = title;
        this.description = description;

        prepare();
    }

    private void prepare() {
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView comes after the no-title request, which Android requires; the views it
        // creates are what bind looks up.
        setContentView(R.layout.dialog_statistics_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be looked up before the texts can be set on them.
        bind();

        titleTv.setText(title);
        descriptionTv.setText(description);
    }

    private void bind() {
        titleTv = (TextView) findViewById(R.id.dialog_statistics_info_title);
        descriptionTv = (TextView) findViewById(R.id.tv_reason_description);
        findViewById(R.id.ok_btn).setOnClickListener(view -> dismiss());
    }

    /**
     * The close button's handler (its generated view binding calls it): the same as OK.
     */
    void close() {
        dismiss();
    }
}
