/*
 * A yes-or-no check for whether the rating dialog should show.
 */
package ru.albenix.amru.utils.rating;

public interface ShowRatingCondition {

    boolean shouldShowRating();
}
