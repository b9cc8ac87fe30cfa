package ru.pelraro.maps.data

/**
 * Режим работы
 * */
enum class MapMode {
    /**
     * Начальное состояние
     * */
    Initial,
    /**
     * Свободное поведение
     * */
    Free,
    /**
     * Отслеживание локации
     * */
    FollowLocation,
    /**
     * Отслеживание локации с поворотом по азимуту
     * */
    FollowBearingAndLocation

}
