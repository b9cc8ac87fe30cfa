/*
 * Contract for binding a presenter to a view and releasing it.
 */
package com.selmetec.youla.activities.events.base;

public interface IAbstractPresenter<ViewType> {
    void attachView(ViewType view);
    void detachView();
}
