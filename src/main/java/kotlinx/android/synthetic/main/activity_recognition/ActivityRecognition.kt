// Views of the layout activity_recognition, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_recognition

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.ui.views.FieldsLayoutWrapper
import com.selmetec.youla.views.BlurBackgroundImageView

val Activity.apply_btn: Button
    get() = findViewById<Button>(R.id.apply_btn)

val Activity.bottom_description_tv: TextView
    get() = findViewById<TextView>(R.id.bottom_description_tv)

val Activity.close_iv: ImageView
    get() = findViewById<ImageView>(R.id.close_iv)

val Activity.date_tv: TextView
    get() = findViewById<TextView>(R.id.date_tv)

val Activity.divider: View
    get() = findViewById<View>(R.id.divider)

val Activity.error_tv: TextView
    get() = findViewById<TextView>(R.id.error_tv)

val Activity.fields_error_tv: TextView
    get() = findViewById<TextView>(R.id.fields_error_tv)

val Activity.fields_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.fields_ll)

val Activity.fields_retry_btn: Button
    get() = findViewById<Button>(R.id.fields_retry_btn)

val Activity.fields_wrapper: FieldsLayoutWrapper
    get() = findViewById<FieldsLayoutWrapper>(R.id.fields_wrapper)

val Activity.iv: BlurBackgroundImageView
    get() = findViewById<BlurBackgroundImageView>(R.id.iv)

val Activity.negative_button: Button
    get() = findViewById<Button>(R.id.negative_button)

val Activity.pb: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pb)

val Activity.positive_button: Button
    get() = findViewById<Button>(R.id.positive_button)

val Activity.price_result_cl: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.price_result_cl)

val Activity.price_tv: TextView
    get() = findViewById<TextView>(R.id.price_tv)

val Activity.progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress_bar)

val Activity.progress_hint_tv: TextView
    get() = findViewById<TextView>(R.id.progress_hint_tv)

val Activity.retry_btn: Button
    get() = findViewById<Button>(R.id.retry_btn)

val Activity.rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv)

val Activity.scan_retry_tv: TextView
    get() = findViewById<TextView>(R.id.scan_retry_tv)

val Activity.seekbar: SeekBar
    get() = findViewById<SeekBar>(R.id.seekbar)

val Activity.selector_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.selector_rv)

val Activity.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)

val Activity.top_description_tv: TextView
    get() = findViewById<TextView>(R.id.top_description_tv)
