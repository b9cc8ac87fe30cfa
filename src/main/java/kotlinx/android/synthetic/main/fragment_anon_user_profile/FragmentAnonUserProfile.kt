// Views of the layout fragment_anon_user_profile, looked up by id on a Fragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.fragment_anon_user_profile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selmetec.youla.R
import com.selmetec.youla.views.ItemRowView
import com.selmetec.youla.views.TintToolbar

val Fragment.action_btn: Button
    get() = view?.findViewById<Button>(R.id.action_btn) as Button

val Fragment.anon_toolbar: TintToolbar
    get() = view?.findViewById<TintToolbar>(R.id.anon_toolbar) as TintToolbar

val Fragment.close_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.close_iv) as ImageView

val Fragment.description_tv: TextView
    get() = view?.findViewById<TextView>(R.id.description_tv) as TextView

val Fragment.header_btn: Button
    get() = view?.findViewById<Button>(R.id.header_btn) as Button

val Fragment.header_description_tv: TextView
    get() = view?.findViewById<TextView>(R.id.header_description_tv) as TextView

val Fragment.header_title_tv: TextView
    get() = view?.findViewById<TextView>(R.id.header_title_tv) as TextView

val Fragment.help_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.help_irv) as ItemRowView

val Fragment.info_block_wrapper: View
    get() = view?.findViewById<View>(R.id.info_block_wrapper) as View

val Fragment.license_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.license_irv) as ItemRowView

val Fragment.name_tv: TextView
    get() = view?.findViewById<TextView>(R.id.name_tv) as TextView

val Fragment.notifications_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.notifications_irv) as ItemRowView

val Fragment.picture_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.picture_iv) as ImageView

val Fragment.privacy_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.privacy_irv) as ItemRowView

val Fragment.promocode_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.promocode_irv) as ItemRowView

val Fragment.version_tv: TextView
    get() = view?.findViewById<TextView>(R.id.version_tv) as TextView
