// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.manifest;

/** What a library using the tracer says about itself. */
public interface TracerLiteManifest {

    String environment();

    String buildUuid();

    String appToken();

    String namespace();

    String versionName();

    boolean isDisabled();
}
