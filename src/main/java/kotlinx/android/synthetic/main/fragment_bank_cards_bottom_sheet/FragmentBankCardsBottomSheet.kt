// Views of the layout fragment_bank_cards_bottom_sheet, looked up by id on a Dialog.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.fragment_bank_cards_bottom_sheet

import android.app.Dialog
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R

val Dialog.bottomSheetCardsRv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.bottomSheetCardsRv)

val Dialog.bottomSheetHeaderTv: TextView
    get() = findViewById<TextView>(R.id.bottomSheetHeaderTv)

val Dialog.cancelButton: Button
    get() = findViewById<Button>(R.id.cancelButton)

val Dialog.payButton: Button
    get() = findViewById<Button>(R.id.payButton)

val Dialog.progressWrapper: FrameLayout
    get() = findViewById<FrameLayout>(R.id.progressWrapper)
