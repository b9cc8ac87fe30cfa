package com.vk.lists;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Интерфейс для управления данными, отображаемыми в списке.
 * <p>
 * Предоставляет методы для добавления, удаления, обновления и перемещения элементов.
 */
public interface DataSet<T> {
    /**
     * Возвращает список данных.
     */
    List<T> getList();

    /**
     * Получить элемент по позиции.
     */
    T getItemAt(int position);

    /**
     * Добавить элемент в начало списка.
     */
    void prependItem(T item);

    /**
     * Добавить несколько элементов в начало списка.
     */
    void prependItems(List<T> items);

    /**
     * Добавить элемент в конец списка.
     */
    void appendItem(T item);

    /**
     * Добавить несколько элементов в конец списка.
     */
    void appendItems(List<T> items);

    /**
     * Установить список элементов, заменив существующие.
     */
    void setItems(List<? extends T> items);

    /**
     * Вставить элемент по позиции.
     */
    void insertItemAt(int position, T item);

    /**
     * Удалить элемент по позиции.
     */
    void removeItemAt(int position);

    /**
     * Удалить диапазон элементов.
     */
    void removeRangeAt(int positionStart, int count);

    /**
     * Вставить список элементов по позиции.
     */
    void insertRangeAt(int positionStart, List<T> items);

    /**
     * Обновить элемент по позиции.
     */
    void updateItemAt(int position, T item);

    /**
     * Обновить диапазон элементов.
     */
    void updateRangeAt(int positionStart, List<T> items);

    /**
     * Обновить элемент, используя трансформационную функцию.
     */
    void updateItem(T oldItem, @NotNull Function1<? super T, ? extends T> transform);

    /**
     * Takes the same predicate and transform as the single-item updateItem overload below; the
     * plural name targets every matching item rather than one.
     */
    void updateItems(@NotNull Function1<? super T, Boolean> predicate, @NotNull Function1<? super T, ? extends T> transform);

    /**
     * Обновить элемент по предикату, используя трансформационную функцию.
     */
    void updateItem(@NotNull Function1<? super T, Boolean> predicate, @NotNull Function1<? super T, ? extends T> transform);
    /**
     * Replaces oldItem with newItem directly, with no transform function.
     */
    void updateItem(T oldItem, T newItem);
    /**
     * Replaces the item matched by the predicate with the given item, with no transform function.
     */
    void updateItem(@NotNull Function1<? super T, Boolean> predicate, T item);

    /**
     * Переместить элемент по индексам.
     */
    void moveItem(int fromPosition, int toPosition);

    /**
     * Удалить элемент.
     */
    void removeItem(T item);

    /**
     * Удалить элемент по предикату.
     */
    void removeItem(@NotNull Function1<? super T, Boolean> predicate);

    /**
     * Удалить все данные из списка.
     */
    void clear();

    /**
     * Возвращает размер списка.
     */
    int size();

    /**
     * Вернуть индекс элемента по функции-предикату.
     */
    int indexOf(@NotNull Predicate<? super T> predicate);

    /**
     * Проверить, содержит ли список элемент по функции-предикату.
     */
    boolean contains(@NotNull Function1<? super T, Boolean> predicate);

    /**
     * Удалить все элементы, соответствующие предикату.
     */
    boolean removeIf(@NotNull Function1<? super T, Boolean> predicate);

    /**
     * Despite its name, the argument is an action returning Unit, called for its side effect on
     * each item, not used as a filter.
     */
    void forEach(@NotNull Function1<? super T,Unit> predicate);
    /**
     * The operation receives the index first, then the item; the index is a boxed Integer because
     * Kotlin's Function2 is generic.
     */
    void forEachIndexed(@NotNull Function2<? super Integer, ? super T,Unit> operation);

    /**
     * Вернуть индекс элемента.
     */
    int indexOf(T item);

    /**
     * Проверить, содержит ли список элемент.
     */
    boolean contains(T item);

    /**
     * Найти элемент по предикату.
     */
    @Nullable
    T findItem(@NotNull Predicate<? super T> predicate);
}
