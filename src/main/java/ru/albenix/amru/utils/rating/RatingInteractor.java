package ru.albenix.amru.utils.rating;

/**
 * Интерфейс взаимодействия с диалогом оценки приложения.
 */
public interface RatingInteractor {

    /**
     * Отметить, что пользователь выбрал "Позже".
     */
    void showRatingLater();

    /**
     * Отметить, что пользователь выбрал "Никогда".
     */
    void showRatingNever();

    /**
     * Отметить, что пользователь оценил приложение.
     */
    void markRated();
}
