/*
 * Lets the user pick an optional lower and upper bound from a list of values built from a
 * DictRange, and returns them as a Range to the target fragment. newInstance packs every input
 * into the fragment arguments, and onCreateDialog reads them back. Each picker shows a leading
 * label at index 0 that stands for "no bound", followed by the formatted values. Value-change
 * listeners keep the two pickers ordered, and scroll listeners disable the OK button while either
 * picker is moving. On OK, spaces are stripped and the Range is delivered through onActivityResult
 * under the caller-supplied key.
 */
package ru.albenix.amru.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import ru.am.kutils.cancel
import ru.albenix.amru.R
import ru.albenix.amru.model.DictRange
import ru.albenix.amru.model.Range
import ru.albenix.amru.utils.Convert

class NumbersDialog : BaseDialogFragment() {
  /**
   * Set when its picker reports scroll state 1 and cleared at state 0. updateOkButtonState
   * combines the two flags.
   */
  private var isFirstAnimationInProgress: Boolean = false
  private var isSecondAnimationInProgress: Boolean = false
  /**
   * Stays null until the dialog is shown, so updateOkButtonState does nothing before that.
   */
  private var okButton: Button? = null

  internal lateinit var firstPicker: NumberPickerView
  internal lateinit var secondPicker: NumberPickerView

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = activity!!
    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_with_pickers, null)
    val dictRange = arguments!!.getSerializable(DICT_RANGE_EXTRA) as DictRange
    val isSplitWithSpace = arguments!!.getBoolean(IS_SPLIT_WITH_SPACE_EXTRA, false)
    val isReverse = arguments!!.getBoolean(IS_REVERSE_EXTRA, false)
    val currentRange = arguments!!.getSerializable(CURRENT_RANGE_EXTRA) as Range?

    this.firstPicker = dialogView.findViewById(R.id.picker1) as NumberPickerView
    this.secondPicker = dialogView.findViewById(R.id.picker2) as NumberPickerView

    val minStr = "от"
    val maxStr = "до"

    // Each value is turned into a string, optionally spaced for display, and the list is reversed
    // when isReverse is set.
    val values = dictRange.toIterable().map {
      val value = it.toString()
      if (isSplitWithSpace) Convert.splitWithSpace(value) else value
    }.toMutableList().let {
      if (isReverse) {
        it.reverse()
      }
      it
    }

    // Both arrays share the same values but have different labels at index 0, so picker index i
    // maps to values[i - 1].
    val arrayForFirstPicker = values.addFirst(minStr).toTypedArray()
    val arrayForSecondPicker = values.addFirst(maxStr).toTypedArray()

    this.firstPicker.setOnScrollListener { _, scrollState ->
      when (scrollState) {
        // Any other scroll state leaves the flag unchanged, so it stays set until state 0 arrives.
        0 ->  {
          this.isFirstAnimationInProgress = false
          updateOkButtonState()
        }
        1 -> {
          this.isFirstAnimationInProgress = true
          updateOkButtonState()
        }
        else -> {}
      }
    }

    this.secondPicker.setOnScrollListener { _, scrollState ->
      when (scrollState) {
        0 ->  {
          this.isSecondAnimationInProgress = false
          updateOkButtonState()
        }
        1 -> {
          this.isSecondAnimationInProgress = true
          updateOkButtonState()
        }
        else -> {}
      }
    }

    // A non-null current bound must appear exactly as a displayed string, otherwise initPicker
    // throws. A null bound leaves the picker at its default index.
    initPicker(
      picker = firstPicker,
      currentValue = formatValue(currentRange?.min, isSplitWithSpace),
      values = arrayForFirstPicker
    )

    initPicker(
      picker = secondPicker,
      currentValue = formatValue(currentRange?.max, isSplitWithSpace),
      values = arrayForSecondPicker
    )

    // Once the second picker has a bound, this keeps the first picker from passing it. Normally,
    // first moving to 5 with second at 3 pulls second to 5. In reverse mode, first moving to 2
    // with second at 4 pulls second to 2.
    firstPicker.setOnValueChangedListener { _, _, newValue ->
      if (secondPicker.value != 0) {
        if (isReverse) {
          if (newValue != 0 && newValue < secondPicker.value) {
            secondPicker.value = newValue
          }
        } else {
          if (newValue > secondPicker.value) {
            secondPicker.value = newValue
          }
        }
      }
    }

    // This mirrors the rule above from the second picker's side. Normally, second moving to 2 with
    // first at 4 pulls first down to 2. Choosing index 0 (no bound) never moves the other picker.
    secondPicker.setOnValueChangedListener { _, _, newValue ->
      if (isReverse) {
        if (firstPicker.value != 0) {
          if (newValue > firstPicker.value) {
            firstPicker.value = newValue
          }
        }
      } else {
        if (newValue != 0 && newValue < firstPicker.value) {
          firstPicker.value = newValue
        }
      }
    }

    val builder = AlertDialog.Builder(activity)
    builder.setTitle(arguments!!.getString(TITLE_EXTRA))
    builder.setView(dialogView)
    builder.setPositiveButton(R.string.action_ok, { _, _ ->

      var min = if (firstPicker.value == 0) null else arrayForFirstPicker[firstPicker.value]
      var max = if (secondPicker.value == 0) null else arrayForSecondPicker[secondPicker.value]

      // Removes all whitespace added for display, so "1 000" becomes "1000".
      if (isSplitWithSpace) {
        min = min?.replace("\\s".toRegex(), "")
        max = max?.replace("\\s".toRegex(), "")
      }

      val range = Range()
      range.min = min
      range.max = max

      val intent = Intent()
      val bundle = Bundle()
      // The result is stored under the key the caller passed as nameExtra. targetFragment must be
      // set, or the !! throws.
      bundle.putSerializable(arguments!!.getString(NAME_EXTRA), range)
      intent.putExtras(bundle)

      targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
      dismiss()
    })
    builder.setNegativeButton(R.string.dialog_button_cancel) { _, _ -> cancel() }

    val dialog = builder.create()
    // The positive button can only be fetched once the dialog is shown.
    dialog.setOnShowListener {
      okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    }

    return dialog
  }

  private fun formatValue(value: String?, isSplitWithSpace: Boolean): String? {
    return if (isSplitWithSpace && value != null) Convert.splitWithSpace(value)
      else value
  }

  private fun updateOkButtonState() {
    // Posting defers the update to the button's message queue. The button is enabled only when
    // neither picker is scrolling.
    okButton?.post {
      okButton?.isEnabled = isFirstAnimationInProgress.not() && isSecondAnimationInProgress.not()
    }
  }

  /**
   * The picker's value is an index into values, bounded from 0 to lastIndex, and the wheel does
   * not wrap.
   */
  private fun initPicker(picker: NumberPickerView, values: Array<String>, currentValue: String?) {

    picker.setDisplayedValues(values)
    picker.minValue = 0 // index of minValue, corresponding to displayedValues[0]
    picker.maxValue = values.lastIndex // index of maxValue, corresponding to displayedValues[values.size - 1]
    picker.wrapSelectorWheel = false

    if (currentValue != null) {
      if (values.indexOf(currentValue) == -1) {
        throw IllegalArgumentException(
          "Current = $currentValue, min = ${picker.minValue}, max = ${picker.maxValue}")
      }
      picker.value = values.indexOf(currentValue)
    }
  }

  /**
   * Returns a new list and leaves the receiver unchanged, so both pickers can be built from the
   * same values.
   */
  private fun <T> List<T>.addFirst(item: T): ArrayList<T> {
    val array = ArrayList(this)
    array.add(0, item)
    return array
  }

  companion object {

    private const val DICT_RANGE_EXTRA = "dict_range"
    private const val CURRENT_RANGE_EXTRA = "current_range"
    private const val IS_SPLIT_WITH_SPACE_EXTRA = "is_split_with_space"
    private const val IS_REVERSE_EXTRA = "is_reverse"
    private const val TITLE_EXTRA = "title"
    private const val NAME_EXTRA = "name_extra"

    @JvmStatic
    fun newInstance(
      dictRange: DictRange,
      currentRange: Range?,
      isSplitWithSpace: Boolean,
      isReverse: Boolean,
      title: String,
      nameExtra: String,
    ): NumbersDialog {
      val dialogFragment = NumbersDialog()

      // Stored in the fragment arguments so the inputs are available again if the fragment is
      // recreated.
      val arguments = Bundle()
      arguments.putSerializable(DICT_RANGE_EXTRA, dictRange)
      arguments.putString(TITLE_EXTRA, title)
      arguments.putString(NAME_EXTRA, nameExtra)
      arguments.putBoolean(IS_REVERSE_EXTRA, isReverse)
      arguments.putBoolean(IS_SPLIT_WITH_SPACE_EXTRA, isSplitWithSpace)
      arguments.putSerializable(CURRENT_RANGE_EXTRA, currentRange)
      dialogFragment.arguments = arguments
      return dialogFragment
    }
  }
}
