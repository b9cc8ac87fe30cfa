// Views of the layout activity_fiscal_detail, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_fiscal_detail

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.web_view: WebView
    get() = findViewById<WebView>(R.id.web_view)
