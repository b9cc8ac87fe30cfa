/*
 * Shows favorite state on a plain ImageView by swapping between the favorite and not-favorite
 * drawables, and exposes that same ImageView as the view.
 */
package ru.albenix.amru.ui.listener

import android.widget.ImageView

import ru.albenix.amru.R

class DefaultFavoriteWidget(private val imageView: ImageView) : FavoriteWidget {

    override fun markFavorite() {
        imageView.setImageResource(R.drawable.ic_favorite)
    }

    override fun unFavorite() {
        imageView.setImageResource(R.drawable.ic_not_favorite)
    }

    override val view: ImageView
        get() {
            return imageView
        }
}
