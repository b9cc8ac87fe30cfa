// Stand-in for the Play licensing library (LVL): obfuscates the policy's cached values.
package com.google.android.vending.licensing;

public interface Obfuscator {
}
