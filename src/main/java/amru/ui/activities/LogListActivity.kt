/*
 * Lists every log tag the registry reports and opens LogActivity for the tapped tag. Each emission
 * of tags replaces the adapter's backing list on the UI scheduler, and a click reads the tag at
 * that position from the same list and passes it as the "tag" extra that LogActivity requires.
 */
package amru.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import clearnet.android.hold
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.BaseActivity

class LogListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        setContentView(listView)
        val data = mutableListOf<String>()
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, data)
        listView.adapter = adapter
        Registry.registry().log.tags.observeOn(uiScheduler).subscribe {
            // Cleared first so each emission replaces the list rather than adding to it.
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }.hold(callbackHolder)
        listView.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, LogActivity::class.java).also {
                it.putExtra("tag", data[position])
            })
        }
    }
}
