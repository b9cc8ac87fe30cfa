/*
 * Fans each RatingInteractor call out to every wrapped interactor in array order.
 */
package ru.albenix.amru.utils.rating;

public final class RatingInteractorCompositor implements RatingInteractor {

    private final RatingInteractor[] interactors;

    public static RatingInteractor composite(RatingInteractor... interactors) {
        return new RatingInteractorCompositor(interactors);
    }

    public RatingInteractorCompositor(RatingInteractor... interactors) {
        // The varargs array is stored as given. With none passed every call does nothing, and a
        // null element throws NullPointerException when reached.
        this.interactors = interactors;
    }

    @Override
    public void showRatingLater() {
        for (RatingInteractor i : interactors) {
            i.showRatingLater();
        }
    }

    @Override
    public void showRatingNever() {
        for (RatingInteractor i : interactors) {
            i.showRatingNever();
        }
    }

    @Override
    public void markRated() {
        for (RatingInteractor i : interactors) {
            i.markRated();
        }
    }

}
