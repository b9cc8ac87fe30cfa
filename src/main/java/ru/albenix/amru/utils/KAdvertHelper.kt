/*
 * Fills a vertical list of BasicCharacteristicsView rows with an advert's status: row 0 holds the
 * publication date, row 1 the view counts and row 2 the favorites count. Rows are addressed by
 * their position among BasicCharacteristicsView children only, so any other child views are
 * skipped. initStatusChildren hides every row past the first two, so showFavoritesCountStatus has
 * to run after it for row 2 to reappear. tryChangeFavoritesCountBy finds the favorites row by its
 * label rather than its position.
 */
@file:JvmName("KAdvertHelper")

package ru.albenix.amru.utils

import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import ru.am.kutils.children
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.BasicCharacteristicsView

fun initStatusChildren(parentView: LinearLayout, advert: Advert) {
    // A dateMs of -1 means no date, and the row then shows empty text.
    val dateText = if (advert.dateMs != -1L) formatTime(parentView.context, advert.dateMs) else ""
    val showsCount = "${advert.views} ${parentView.context.getString(R.string.shows_value_today, advert.todayViews)}"

    if (parentView.childCount > 2)
        // The range runs one past the last index, where getChildAt returns null and the safe call
        // skips it.
        for (index in 0..parentView.childCount) {
            parentView.getChildAt(index)?.setVisible(index < 2)
        }

    getChildOrAdd(parentView, 0, R.string.published_title, dateText)
    getChildOrAdd(parentView, 1, R.string.shows_title, showsCount)
}

fun tryChangeFavoritesCountBy(parentView: LinearLayout, delta: Int) {
    val title = parentView.context.getString(R.string.in_favorites_title)
    parentView.children().firstOrNull {
        (it as? BasicCharacteristicsView)?.label == title
    }?.let {
        (it as? BasicCharacteristicsView)?.let {
            // The shown value must parse as an Int, or toInt throws.
            val currVal = it.value.toString().toInt()
            // Results below zero become null and are shown as 0, so 0 with delta -1 gives "0".
            val newVal = (currVal + delta).let {
                if (it >= 0) it else null
            }
            it.value = (newVal ?: 0).toString()
        }
    }
}

fun showFavoritesCountStatus(parentView: LinearLayout, count: Int) {
    getChildOrAdd(parentView, 2, R.string.in_favorites_title, count.toString()).setVisible(true)
}

private fun getChildOrAdd(group: ViewGroup, pos: Int, @StringRes titleRes: Int, value: CharSequence): BasicCharacteristicsView {
    // seek child
    var resultView: View? = null
    var iBacking = 0
    // iBacking counts only BasicCharacteristicsView children, so it ends as the total row count
    // when pos is not reached.
    for (i in 0..group.childCount) {
        val child = group.getChildAt(i) ?: continue
        if (child is BasicCharacteristicsView) {
            if (iBacking == pos) {
                resultView = child
                break
            }
            iBacking++
        }
    }
    // if not found, create and add the missing ones up to pos
    if (resultView == null) {
        var newChild = resultView
        // This appends rows until pos exists, so with 2 rows and pos 2 it adds one view, and with
        // 0 rows it adds three, each placed after all existing children.
        for (i2 in iBacking..pos) {
            newChild = BasicCharacteristicsView(group.context).apply { group.addView(this) }
        }
        resultView = newChild!!
    }
    return (resultView as BasicCharacteristicsView).apply {
        setCharacteristics(context.getString(titleRes), value)
    }
}
