// Views of the layout fragment_anon_user_profile, looked up by id on a YFragment (through its view).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.fragment_anon_user_profile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.views.ItemRowView
import com.selmetec.youla.views.TintToolbar

/**
 * Each property reads view on the YFragment and looks the id up afresh; a null view or a missing
 * id gives null, which the non-null cast turns into an exception.
 */
val YFragment.action_btn: Button
    get() = view?.findViewById<Button>(R.id.action_btn) as Button

/**
 * The checked cast needs a TintToolbar at anon_toolbar; a plain Toolbar there would throw when
 * read.
 */
val YFragment.anon_toolbar: TintToolbar
    get() = view?.findViewById<TintToolbar>(R.id.anon_toolbar) as TintToolbar

val YFragment.close_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.close_iv) as ImageView

val YFragment.description_tv: TextView
    get() = view?.findViewById<TextView>(R.id.description_tv) as TextView

val YFragment.header_btn: Button
    get() = view?.findViewById<Button>(R.id.header_btn) as Button

val YFragment.header_description_tv: TextView
    get() = view?.findViewById<TextView>(R.id.header_description_tv) as TextView

val YFragment.header_title_tv: TextView
    get() = view?.findViewById<TextView>(R.id.header_title_tv) as TextView

/**
 * The five ItemRowView rows, help, license, notifications, privacy and promocode, are typed alike
 * and differ only by id.
 */
val YFragment.help_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.help_irv) as ItemRowView

/**
 * Typed as plain View, so only View members are available without a further cast.
 */
val YFragment.info_block_wrapper: View
    get() = view?.findViewById<View>(R.id.info_block_wrapper) as View

val YFragment.license_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.license_irv) as ItemRowView

val YFragment.name_tv: TextView
    get() = view?.findViewById<TextView>(R.id.name_tv) as TextView

val YFragment.notifications_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.notifications_irv) as ItemRowView

val YFragment.picture_iv: ImageView
    get() = view?.findViewById<ImageView>(R.id.picture_iv) as ImageView

val YFragment.privacy_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.privacy_irv) as ItemRowView

val YFragment.promocode_irv: ItemRowView
    get() = view?.findViewById<ItemRowView>(R.id.promocode_irv) as ItemRowView

/**
 * Reading any of these in a callback that can outlive the view, such as a delayed post, runs into
 * the null view and the throw that follows.
 */
val YFragment.version_tv: TextView
    get() = view?.findViewById<TextView>(R.id.version_tv) as TextView
