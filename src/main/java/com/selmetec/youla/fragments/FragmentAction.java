/*
 * Value object pairing a selection-change type with an untyped payload, both set only by the
 * constructor.
 */
package com.selmetec.youla.fragments;

/**
 * Действие в рамках {@link PageActionFragment}
 *
 * */
public class FragmentAction {

    /**
     * Tells whether the fragment became selected or unselected.
     */
    public enum ACTION_TYPE {
        FRAGMENT_SELECTED,
        FRAGMENT_UNSELECTED
    }

    private ACTION_TYPE actionType;
    private Object payload;

    public FragmentAction(ACTION_TYPE action_type, Object payload) {
        this.actionType = action_type;
        this.payload = payload;
    }

    public ACTION_TYPE getActionType() {
        return actionType;
    }
}
