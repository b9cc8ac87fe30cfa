package ru.am.kutils.service

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.am.kutils.R

/**
 * Обертка для onClick обработчиков
 * позволяет ограничить время реаккции на нажатия ввиду race condition
 * например:
 *   при переходе на следующий экран, обработчик onClick уже вызван, но
 *   фрагмент еще анимируется и может быть остановлен. фрагмент переходит
 *   в исходное состояние (например, кнопка становиться доступной) и попадает в
 *   режим ожидания нажатия
 *
 * Использование:
 *   1. При подготовке фрагмента
 *      singleClickWrapper = SingleClickWrapper()
 *      lifecycle.addObserver(singleClickWrapper)
 *   2. Создание обработчика клика
 *     view.setOnClickListener(singleClickWrapper.wrapToSingleClick { view -> ... } )
 */
class SingleClickWrapper : LifecycleObserver {

    /**
     * views and enabledFlags are parallel lists: enabledFlags[i] is the isEnabled value views[i]
     * had before it was added, so both must always grow and clear together.
     */
    private val views = ArrayList<View>()
    private val enabledFlags = ArrayList<Boolean>()
    private var ready = false

    /**
     * Records the view's current enabled state and then disables it, so the view gets no further
     * clicks until clear() restores that state on pause.
     */
    fun add(element: View) {
        views.add(element)
        enabledFlags.add(element.isEnabled)
        element.isEnabled = false
    }

    fun contains(element: View): Boolean {
        return views.contains(element)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun ready() {
        ready = true
    }

    /**
     * On pause, every held view gets back the enabled state it had when added, and both lists are
     * emptied so the next resume starts from scratch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clear() {
        ready = false
        views.forEachIndexed { index, view ->
            view.isEnabled = enabledFlags[index]
        }
        enabledFlags.clear()
        views.clear()
    }

    /**
     * На время удержания всех View-х в массиве как недоступных view
     * не получат никакого другого события
     *
     * Использование:
     * ```
     * val singleClickWrapper = SingleClickWrapper()
     *  lifecycle.addObserver(singleClickWrapper) (f)
     *  singleClickWrapper.wrapToSingleClick { view ->
     *  } (view as needed)
     * ```
     * @param origin - входящий обработчик
     */
    fun wrapToSingleClick(origin: (view: View) -> Unit): View.OnClickListener {
        // Clicks are dropped before resume and for views already accepted since the last pause;
        // the view is added before origin runs, so a click raised from inside origin is ignored
        // too.
        return View.OnClickListener { view ->
            if (!ready || contains(view)) return@OnClickListener

            add(view)
            origin(view)
        }
    }

    fun wrapToSingleClick(origin: View.OnClickListener): View.OnClickListener =
            wrapToSingleClick(origin::onClick)

    /**
     * На заданное время обработчик игнорируется
     * Использование:
     * ```
     * val singleClickWrapper = SingleClickWrapper()
     * lifecycle.addObserver(singleClickWrapper) (f)
     * fragment.view.setOnClickListener(singleClickWrapper.wrapToSingleClick(500mls) {
     *   pass
     * }
     * ```
     * @param timeoutMillis время таймаута в мс
     */
    fun wrapToSingleClick(timeoutMillis: Long, origin: (view: View) -> Unit): View.OnClickListener {
        return View.OnClickListener { view ->
            val ts = System.currentTimeMillis()
            // The last accepted time is kept on the view under tag_click_millis, not in this
            // wrapper, so pause does not reset it; a tag that is not a Long is treated as no
            // earlier click.
            var last = view.getTag(R.id.tag_click_millis) as? Long

            // First click: remember its time and run the handler
            if (last == null) {
                last = ts
                view.setTag(R.id.tag_click_millis, last)
                origin(view)
            }

            // Timeout has passed since the last accepted click
            if (ts - last > timeoutMillis) {
                view.setTag(R.id.tag_click_millis, ts)
                origin(view)
            }
        }

    }

    fun wrapToSingleClick(timeoutMillis: Long, origin: View.OnClickListener): View.OnClickListener = wrapToSingleClick(timeoutMillis, origin::onClick)
}
