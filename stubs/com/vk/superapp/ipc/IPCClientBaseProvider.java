// Stand-in for the maker's SuperApp SDK IPC client base (com.vk.superapp.ipc.IPCClientBaseProvider): binds the services of other apps that answer an intent action and waits, within a time budget, for their binder interface.
package com.vk.superapp.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public abstract class IPCClientBaseProvider<T> {

    private final ReentrantLock bindLock = new ReentrantLock();
    private final Map<ComponentName, ConnectionInfo<T>> connections = new HashMap<>();
    private volatile Context appContext;

    /** The intent action the provider services of other apps answer. */
    public abstract String getIntentName();

    /** Turns the bound service's binder into the interface and stores it in connectionInfo. */
    public abstract void setProvider(ConnectionInfo<T> connectionInfo, IBinder service);

    public ReentrantLock getBindLock() {
        return bindLock;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Components are asked in a fixed order: by package name, then by class name. */
    public Comparator<ComponentName> getComponentComparator() {
        return (a, b) -> {
            int byPackage = a.getPackageName().compareTo(b.getPackageName());
            return byPackage != 0 ? byPackage : a.getClassName().compareTo(b.getClassName());
        };
    }

    /** Binds the component's service unless a binding to it is already connected or under way. */
    public void prepareSpecificApp(ComponentName component) {
        synchronized (connections) {
            ConnectionInfo<T> existing = connections.get(component);
            if (existing != null && existing.getConnectionState() != ConnectionInfo.CONNECTION_STATE_DISCONNECTED) {
                return;
            }
            final ConnectionInfo<T>[] holder = new ConnectionInfo[1];
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ConnectionInfo<T> info = holder[0];
                    synchronized (info.getLock()) {
                        setProvider(info, service);
                        info.setConnectionState(ConnectionInfo.CONNECTION_STATE_CONNECTED);
                    }
                    info.getLatch().countDown();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    ConnectionInfo<T> info = holder[0];
                    synchronized (info.getLock()) {
                        info.setProvider(null);
                        info.setConnectionState(ConnectionInfo.CONNECTION_STATE_DISCONNECTED);
                    }
                    info.getLatch().countDown();
                }
            };
            ConnectionInfo<T> info = new ConnectionInfo<>(new CountDownLatch(1), connection);
            holder[0] = info;
            connections.put(component, info);
            boolean bound;
            try {
                bound = appContext.bindService(new Intent(getIntentName()).setComponent(component), connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                bound = false;
            }
            if (!bound) {
                info.setConnectionState(ConnectionInfo.CONNECTION_STATE_DISCONNECTED);
                info.getLatch().countDown();
            }
        }
    }

    /** What is left of the timeout counted from startTime (never below zero). */
    public long calculateActualTimeout(long startTime, long timeout) {
        return Math.max(0L, timeout - (System.currentTimeMillis() - startTime));
    }

    /** The component's interface once it is connected within the time left, or null. */
    public T getProvider(ComponentName component, long startTime, long timeout) {
        ConnectionInfo<T> info;
        synchronized (connections) {
            info = connections.get(component);
        }
        if (info == null) {
            return null;
        }
        try {
            if (!info.getLatch().await(calculateActualTimeout(startTime, timeout), TimeUnit.MILLISECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        synchronized (info.getLock()) {
            return info.getProvider();
        }
    }
}
