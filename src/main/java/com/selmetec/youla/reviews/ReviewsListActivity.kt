/*
 * Hosts the reviews list screen. The activity reads a ReviewsListInitData from its launch intent
 * and puts the fragment built by createReviewsListFragment into the window's content view.
 * getReviewsListActivityIntent builds that intent, and onCreate reads the extra back with the same
 * key.
 */
package com.selmetec.youla.reviews

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListInitData
import com.selmetec.youla.reviews.presentation.reviews_list.createReviewsListFragment
import dagger.android.HasAndroidInjector

class ReviewsListActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            // From API 33 the typed overload is used and older versions use the deprecated untyped
            // one. In both branches the extra is required, and the !! throws if the intent lacks
            // it.
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    ReviewsListInitData::class.simpleName,
                    ReviewsListInitData::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(ReviewsListInitData::class.simpleName)!!
            }
            val reviewsInitData = parcelable as ReviewsListInitData

            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    createReviewsListFragment(reviewsInitData)
                )
                .commitNow()
        }
    }

}

/**
 * The init data goes under its class's simple name, the key ReviewsListActivity reads it back by.
 */
fun getReviewsListActivityIntent(
    context: Context,
    userId: String,
    userName: String?
): Intent = Intent(context, ReviewsListActivity::class.java)
    .putExtra(ReviewsListInitData::class.simpleName, ReviewsListInitData(userId, userName.orEmpty()))
