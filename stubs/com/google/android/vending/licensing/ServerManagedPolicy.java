// Stand-in for the Play licensing library (LVL): the server-managed policy; it never allows access here.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
    }

    public boolean allowAccess() {
        return false;
    }
}
