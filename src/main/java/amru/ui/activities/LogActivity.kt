/*
 * Shows the log messages recorded under one tag, passed as the "tag" intent extra, in a list that
 * grows as the registry's log stream emits. onCreate builds the row adapter, then subscribes to
 * that stream on the UI scheduler, and onDestroy disposes the subscription. Menu actions clear the
 * tag's log, toggle JSON pretty-printing, scroll and copy messages through copyToClipboard.
 */
package amru.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.json.JSONException
import org.json.JSONObject
import org.xelevra.dblog.LogMessage
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.BindingListAdapter
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ActivityLogBinding
import ru.albenix.amru.databinding.ItemLogBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.BaseActivity

class LogActivity : BaseActivity() {
    private lateinit var binding: ActivityLogBinding
    private lateinit var tag: String
    /**
     * Backing list shared by the adapter, the subscription and the copy actions; it is changed
     * only on the UI scheduler and followed by notifyDataSetChanged.
     */
    private val items = mutableListOf<LogMessage>()

    /**
     * Read by onBind on each bind, so flipping it shows only after the adapter is notified, as the
     * jsons menu item does.
     */
    var prettyJsons = false

    private var disposeLog: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log)

        setSupportActionBar(binding.tMenu)

        // The extra is required: a missing "tag" throws here.
        tag = intent.getStringExtra("tag")!!
        supportActionBar!!.title = tag

        val adapter = BindingListAdapter(items, R.layout.item_log, object : BindingAdapter<ViewDataBinding> {
            override fun onCreate(binding: ViewDataBinding, position: Int) {
                binding as ItemLogBinding
                // Tapping a row toggles between the 10-line limit and no limit.
                binding.root.setOnClickListener { binding.tvMessage.maxLines = if (binding.tvMessage.maxLines == 10) Int.MAX_VALUE else 10 }
                binding.root.setOnLongClickListener {
                    copyToClipboard(binding.item!!.message)
                    true
                }
            }

            override fun onBind(binding: ViewDataBinding, position: Int) {
                binding as ItemLogBinding
                // Rows are reused, so the limit is reset on each bind; otherwise an expanded row
                // would stay expanded for another message.
                binding.tvMessage.maxLines = 10
                if (prettyJsons) {
                    try {
                        // Only JSON objects are pretty-printed with a two-space indent; arrays or
                        // plain text throw and fall through to the raw message.
                        val json = JSONObject(binding.item!!.message)
                        binding.tvMessage.text = json.toString(2)
                        return
                    } catch (ignored: JSONException) {
                        // Not a JSON object: the raw message is shown below
                    }
                }
                binding.tvMessage.text = binding.item!!.message
            }
        })
        binding.lvLog.adapter = adapter

        val logSubscription = Registry.registry().log.getLog(tag)
            .observeOn(uiScheduler).subscribe(
                {
                    // An empty emission clears the list; any other emission is appended to what is
                    // already shown.
                    if (it.isEmpty())
                        items.clear()
                    else
                        items.addAll(it)
                    adapter.notifyDataSetChanged()
                    // Scrolling to items.size follows the newest message at the end.
                    binding.lvLog.smoothScrollToPosition(items.size)
                })
        disposeLog = { logSubscription.dispose() }
    }

    override fun onDestroy() {
        // Disposing stops the subscriber from touching the items and views of the destroyed
        // activity; nulling it makes a second call do nothing.
        disposeLog?.invoke()
        disposeLog = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_log, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.clear) {
            // The list here is left as is; it empties only when the stream emits an empty list.
            Registry.registry().log.clear(tag)
        } else if (id == R.id.jsons) {
            prettyJsons = !prettyJsons
            item.isChecked = prettyJsons
            (binding.lvLog.adapter as BaseAdapter).notifyDataSetChanged()
        } else if (id == R.id.previous) {
            binding.lvLog.smoothScrollToPosition(binding.lvLog.firstVisiblePosition - 1)
        } else if (id == R.id.next) {
            binding.lvLog.smoothScrollToPosition(binding.lvLog.lastVisiblePosition + 1)
        } else if (id == R.id.copy_all) {
            copyToClipboard(items.joinToString("\n") { it.message })
        } else if (id == R.id.copy_last_20) {
            // With 35 messages startIndex is 15, so indices 15 to 34 are copied; with 7 it is 0
            // and all 7 are copied.
            val startIndex = if (items.size >= 20) items.size - 20 else 0
            copyToClipboard(items.subList(startIndex, items.size).joinToString("\n") { it.message })
        }

        return super.onOptionsItemSelected(item)
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("log", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.alert_message_copied, Toast.LENGTH_SHORT).show()
    }
}
