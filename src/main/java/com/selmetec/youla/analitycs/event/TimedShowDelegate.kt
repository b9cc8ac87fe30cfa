package com.selmetec.youla.analitycs.event

import com.selmetec.youla.models.ShowEvent

/**
 * Minimum visible time in milliseconds before a block counts as seen.
 */
const val TIME_SHOW_GAP = 1000L

/**
 * [ShowEvent] который будет считаться увиденным после прохождения времени
 */
class TimedShowDelegate(
    /** Сколько времени нужно находиться на экране,
     * чтобы увиденное считалось увиденным */
    private val showGap: Long = TIME_SHOW_GAP
) : ShowEvent {

    /** Время, когда блок стал видимым */
    private var timeShowStart: Long = 0L

    /** The time the block became visible (0 until onVisible). */
    val showTime: Long
        get() = timeShowStart

    /** Увиденность блока поля блока для отработки метрик */
    override var isBeenWatched: Boolean = false

    /** Было ли что-то уже отправлено */
    override var isChecked: Boolean = false

    /**
     * Calling this again restarts the timer from now.
     */
    fun onVisible() {
        timeShowStart = System.currentTimeMillis()
    }

    /**
     * This is false until onVisible has run and after isBeenWatched is set. The gap is strict: if
     * the block becomes visible at t, it is ready only from t + 1001 ms.
     */
    fun isReadyForWatch(): Boolean {
        return !isBeenWatched &&
                timeShowStart != 0L &&
                System.currentTimeMillis() - timeShowStart > showGap
    }
}
