/*
 * Supplies fixed build metadata to the tracer library through TracerLiteManifest, with every
 * method returning a constant, so nothing here changes at runtime. isDisabled returns false, and
 * buildUuid returns a value even though its annotation allows null.
 */
package com.vk.superapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.tracer.manifest.TracerLiteManifest;

public final class TracerLibraryManifest implements TracerLiteManifest {
    @Override
    public String environment() {
        return "release";
    }

    @Override
    @Nullable
    public String buildUuid() {
        return "ba298390-b4f7-11f0-b47f-f67e2a894ac3";
    }

    @Override
    @NonNull
    public String appToken() {
        return "YOUR_TRACER_APP_TOKEN";
    }

    @Override
    @NonNull
    public String namespace() {
        return "com.vk.superapp";
    }

    @Override
    @NonNull
    public String versionName() {
        return "1.139";
    }

    @Override
    public boolean isDisabled() {
        return false;
    }
}
