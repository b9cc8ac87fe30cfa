/*
 * Supplies one fixed header that tells the web map the client platform is Android.
 */
package ru.brisarex.geo.mapssdk.map.webview.header;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Заголовки, сообщающие веб-карте платформу клиента
 */
public final class PlatformHeaders {
  @NotNull
  public final Map<String, String> getHeaders() {
    // Builds a fresh single-entry read-only map on every call.
    return MapsKt.mapOf(TuplesKt.to("X-Maps-Platform", "android"));
  }
}
