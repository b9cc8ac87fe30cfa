package androidx.compose.runtime.internal;

/**
 * Build-only, on the class path of the dagger step alone: the container type that kotlinc writes where the
 * Compose plugin adds @StabilityInferred to a class whose source already carries it (decompiled Compose
 * output). The runtime ignores the unresolved annotation; dagger-compiler has to resolve it.
 */
public @interface StabilityInferred$Container {
    StabilityInferred[] value();
}
