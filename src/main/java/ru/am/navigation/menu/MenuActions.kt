/*
 * Maps menu item ids to actions and runs the matching action when a popup menu item is clicked.
 * The builder fills a SparseArray, and the built object keeps that same array, not a copy.
 */
package ru.am.navigation.menu

import android.util.SparseArray
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu

class MenuActions private constructor(builder: Builder) : PopupMenu.OnMenuItemClickListener {

    private val actions = builder.actions

    /**
     * An unknown id runs a no-op and returns false, so the click is reported as not handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        actions.get(id, object : MenuAction {
            override fun execute() {
            }
        }).execute()
        return actions.indexOfKey(id) >= 0
    }

    fun size() = actions.size()

    fun contains(itemId: Int) = actions.indexOfKey(itemId) >= 0

    class Builder {

        val actions: SparseArray<MenuAction>

        constructor() : super() {
            actions = SparseArray()
        }

        constructor(vararg items: MenuActionItem) {
            actions = SparseArray()
            items.forEach {
                action(it.id, it.action)
            }
        }

        /**
         * A null action is stored as a no-op, so its id still counts as handled and is counted by
         * contains and size.
         */
        fun action(@IdRes itemId: Int, action: MenuAction?): Builder {
            actions.put(itemId, action ?: object : MenuAction {
                override fun execute() {
                    // Ничего не делаем для обозначения "пустоты" итема
                }
            })
            return this
        }

        fun append(menuActions: MenuActions): Builder {
            return append(menuActions.actions)
        }

        fun append(anotherActionBuilder: Builder): Builder {
            return append(anotherActionBuilder.actions)
        }

        /**
         * Entries are put one by one, so an id that is already present is overwritten by the
         * appended action.
         */
        private fun append(actions: SparseArray<MenuAction>): Builder {
            for (i in 0 until actions.size()) {
                this@Builder.actions.put(actions.keyAt(i), actions.valueAt(i))
            }
            return this
        }

        fun build(): MenuActions {
            return MenuActions(this)
        }
    }

    class MenuActionItem(val id: Int, val action: MenuAction) {
        companion object {
            fun item(@IdRes id: Int, action: MenuAction): MenuActionItem {
                return MenuActionItem(id, action)
            }
        }
    }
}
