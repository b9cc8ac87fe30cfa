package com.vk.superapp.browser.links

import android.content.Context
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Интерфейс для обработки ссылок
 */
public interface SuperappLinksHandler {

    /**
     * Вызывается когда происходит обработка ссылок
     *
     * @param context - контекст, в котором обрабатывается ссылка
     * @param url - строка со ссылкой, которую необходимо обработать
     * @param disposables - хранилище для [io.reactivex.rxjava3.disposables.Disposable] объектов
     *
     * @return boolean котороый сигнализирует о том что ссылка была обработана
     */
    public fun handleLink(context: Context, url: String, disposables: CompositeDisposable): Boolean
}
