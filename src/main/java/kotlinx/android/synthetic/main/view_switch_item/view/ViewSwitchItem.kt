// Views of the layout view_switch_item, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_switch_item.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.core.R

val View.subtitle_tv: TextView
    get() = findViewById<TextView>(R.id.subtitle_tv)

val View.switch_cmpt: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.switch_cmpt)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)
