/*
 * Callback reporting which side's compound drawable of a view was tapped.
 */
package ru.albenix.amru.ui.listener;

public interface DrawableClickListener {
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}
    void onClick(DrawablePosition target);
}
