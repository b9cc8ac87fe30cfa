/*
 * Keeps persistent counts of page enters, keyed by simple class name and stored through an
 * ObjectKeeper. Each enter writes the whole counter back through the keeper. LocalEnterCounter
 * binds one class to the shared counter.
 */
package ru.albenix.amru.utils.rating;

import java.util.HashMap;

import ru.albenix.amru.annotations.Exclude;
import ru.albenix.amru.utils.saving.ObjectKeeper;

public final class GlobalPageEnterCounter {

    @Exclude
    private ObjectKeeper keeper;
    private HashMap<String, Integer> counters;

    /**
     * Nothing sets keeper except this method, so an instance must come from here before enter can
     * save.
     */
    public static GlobalPageEnterCounter restore(ObjectKeeper k) {
        GlobalPageEnterCounter counter = k.restore(GlobalPageEnterCounter.class);
        // A restored object may have no map, for example when nothing was stored, so an empty one
        // is put in.
        if (counter.counters == null) {
            counter.counters = new HashMap<>();
        }
        counter.keeper = k;
        return counter;
    }

    private GlobalPageEnterCounter() {
        // use keeper
    }

    public LocalEnterCounter localCounter(Class<?> enterable) {
        return new LocalEnterCounter(this, enterable);
    }

    public void enter(Class<?> enterable) {
        // Keys use the simple name, so classes with the same simple name in different packages
        // share one count.
        enter(enterable.getSimpleName());
    }

    private void enter(String name) {
        // A missing key starts at 0, so the first enter stores 1.
        if (!counters.containsKey(name)) {
            counters.put(name, 0);
        }
        counters.put(name, counters.get(name) + 1);
        save();
    }

    public int get(Class<?> enterable) {
        return get(enterable.getSimpleName());
    }

    private int get(String name) {
        // An unknown name counts as 0.
        return counters.containsKey(name) ? counters.get(name) : 0;
    }

    private void save() {
        keeper.keep(this);
    }

    public static class LocalEnterCounter {

        private final Class<?> clazz;
        private final GlobalPageEnterCounter global;

        public LocalEnterCounter(GlobalPageEnterCounter global, Class<?> clazz) {
            this.global = global;
            this.clazz = clazz;
        }

        public int get() {
            return global.get(clazz);
        }

        public void enter() {
            global.enter(clazz);
        }
    }
}
