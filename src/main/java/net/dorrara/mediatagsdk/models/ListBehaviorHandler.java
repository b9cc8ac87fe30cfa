package net.dorrara.mediatagsdk.models;

/**
 * Hears when the event queue grows or shrinks.
 */
public interface ListBehaviorHandler {

    void afterAdded();

    void afterDeleted();
}
