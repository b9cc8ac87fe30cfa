/*
 * Forwards lifecycle events from an owner to a MainScreenRouter: ON_RESUME runs its onResume,
 * ON_DESTROY runs its onDestroy, and every other event is ignored.
 */
package com.selmetec.youla.activities.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainScreenRouter_LifecycleAdapter implements GeneratedAdapter {
  final MainScreenRouter mReceiver;

  MainScreenRouter_LifecycleAdapter(MainScreenRouter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Passes made for the any-event case do nothing here, so each router method runs only on its
    // own specific event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With a logger present, approveCall with mask 1 decides whether the method runs for this
      // event; without a logger the call always runs.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
    }
  }
}
