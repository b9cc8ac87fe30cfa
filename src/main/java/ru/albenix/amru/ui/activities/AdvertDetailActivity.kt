/*
 * Opens the advert detail pager. The companion's intent() packs a query, a page and a position
 * into extras. onCreate reads them back and hands all three to a new root
 * AdvertDetailPagerFragment in the fragment container.
 */
package ru.albenix.amru.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.albenix.amru.R
import ru.albenix.amru.model.Query
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailPagerFragment

class AdvertDetailActivity : NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        // All three extras must be present, as intent() puts them. If one is missing, its cast
        // fails.
        val query = intent.getSerializableExtra("query") as Query
        val page = intent.getSerializableExtra("page") as Int
        val position = intent.getSerializableExtra("position") as Int
        dispatcher.newRootFragment(
            AdvertDetailPagerFragment().apply {
                this.query = query
                this.page = page
                this.position = position
            }
        )
    }

    companion object {
        @JvmStatic
        fun intent(context: Context, query: Query, page: Int, position: Int) =
            Intent(context, AdvertDetailActivity::class.java).apply {
                putExtra("query", query)
                putExtra("page", page)
                putExtra("position", position)
            }
    }
}
