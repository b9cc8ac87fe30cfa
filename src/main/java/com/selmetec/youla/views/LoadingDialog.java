/*
 * Builds a titleless, non-cancelable dialog that shows the loading layout over a transparent
 * window background.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.selmetec.youla.R;

public class LoadingDialog extends Dialog {
	/**
	 * 
	 * @param context - required.
	 */
    public LoadingDialog(Context context) {
        super(context);
        setupDialog(context);
    }

    private void setupDialog(Context context){
        setCancelable(false);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    }
 }
