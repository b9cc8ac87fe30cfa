/*
 * Ties an AlertDataHandler to a lifecycle: once this observer is registered, destroying the
 * observed owner makes onDestroy call clearOnDetach on the handler.
 */
package com.selmetec.youla.activities.popup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selmetec.youla.models.cashback.AlertDataHandler;

class PopupLifecycleObserver implements DefaultLifecycleObserver {

    @NonNull
    private final AlertDataHandler alertDataHandler;

    public PopupLifecycleObserver(@NonNull AlertDataHandler alertDataHandler) {
        this.alertDataHandler = alertDataHandler;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        alertDataHandler.clearOnDetach();
    }
}
