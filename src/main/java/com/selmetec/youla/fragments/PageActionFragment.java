/*
 * Contract for fragments that react to a FragmentAction passed into handleAction.
 */
package com.selmetec.youla.fragments;

public interface PageActionFragment {
    void handleAction(FragmentAction action);
}
