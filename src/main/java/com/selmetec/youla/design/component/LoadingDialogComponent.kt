/*
 * Shows a loading dialog that cannot be cancelled and has no title, using the gradient progress
 * theme and the dialog_loading layout on a transparent window background.
 */
package com.selmetec.youla.design.component

import android.app.Dialog
import android.content.Context
import android.view.Window

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.design_resources.R as DesignResourcesR

class LoadingDialogComponent(
    context: Context
) : Dialog(context, R.style.Theme_Yds_GradientProgressDialog) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_loading)

        window!!.decorView.setBackgroundResource(DesignResourcesR.color.transparent)
    }
}
