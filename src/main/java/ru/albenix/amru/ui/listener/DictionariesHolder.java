/*
 * Callback contract for a component that accepts a Dictionaries object handed to it.
 */
package ru.albenix.amru.ui.listener;

import ru.albenix.amru.model.Dictionaries;

public interface DictionariesHolder {
    void putDictionaries(Dictionaries dictionaries);
}
