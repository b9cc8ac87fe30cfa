/*
 * Hosts the favorites screen. On creation it points the toolbar's navigation button at back
 * handling, adds a preferences container fragment, mounts it, and then selects the tab named in
 * the launching intent's InitData extra, if there is one.
 */
package com.selmetec.youla.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.fragments.main.createPreferencesContainerFragment
import com.selmetec.youla.main.favorite.FavoriteTab
import dagger.android.HasAndroidInjector
import kotlinx.parcelize.Parcelize

class FavoritesActivity : BaseActivity(R.layout.activity_favorites), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.favorites_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
        // already added when mount and selectTab are called on it.
        createPreferencesContainerFragment(true).let { fragment ->
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitNowAllowingStateLoss()

            fragment.mount()

            // The key is InitData's simple class name, the same key createFavoritesIntent writes;
            // with no extra, no tab is selected here.
            intent.getParcelableExtra<InitData>(InitData::class.simpleName)
                    ?.let { fragment.selectTab(it.tab, it.sourceScreen) }
        }
    }

    @Parcelize
    class InitData(val tab: FavoriteTab?, val sourceScreen: String) : Parcelable
}
