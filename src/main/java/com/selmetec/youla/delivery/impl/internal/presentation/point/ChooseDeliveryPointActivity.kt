/*
 * Shows the delivery point chooser full screen. The activity has no layout of its own and, on
 * first creation, adds ChooseDeliveryPointFragment into the content view. The args move from the
 * intent extra to the fragment arguments under the same key, the simple name of their class.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

internal class ChooseDeliveryPointActivity : BaseActivity(), HasAndroidInjector {

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigationBarDividerColor exists only from API 28 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
        // Skipped on recreation, because the fragment manager restores the earlier fragment and
        // adding it again would show two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content, ChooseDeliveryPointFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(ChooseDeliveryPointArgs::class.java.simpleName, intent.run {
                                    // From API 33 the typed overload is used. In either branch the
                                    // !! throws if the intent lacks the args.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        getParcelableExtra(ChooseDeliveryPointArgs::class.java.simpleName,
                                            ChooseDeliveryPointArgs::class.java)!!
                                    } else {
                                        getParcelableExtra(ChooseDeliveryPointArgs::class.java.simpleName)!!
                                    }
                                })
                            }
                        })
                .commitNow()
        }
    }
}

/**
 * The args travel under their class's simple name, the key the activity reads them back by.
 */
internal fun createChooseDeliveryPointActivityIntent(
    context: Context,
    args: ChooseDeliveryPointArgs
): Intent = Intent(context, ChooseDeliveryPointActivity::class.java)
    .putExtra(ChooseDeliveryPointArgs::class.java.simpleName, args)
