// Stand-in for the myTarget SDK (com.my.target.Logger2): the SDK's debug log.
package com.my.target;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        android.util.Log.d("MyTarget", message);
    }
}
