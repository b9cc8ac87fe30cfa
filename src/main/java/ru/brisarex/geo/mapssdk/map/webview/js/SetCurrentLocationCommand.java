package ru.brisarex.geo.mapssdk.map.webview.js;

import org.jetbrains.annotations.Nullable;

import ru.brisarex.geo.data.MapLocation;
import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Отобразить на карте текущее местоположение пользователя
 */
public final class SetCurrentLocationCommand extends ScriptCommand {

  /**
   * Создать новую команду для отображения на карте текущего местоположения пользователя
   *
   * @param location Местоположение пользователя
   */
  public SetCurrentLocationCommand(@Nullable MapLocation location) {
    // With a null location every slot prints as the text null:
    // "controller.setCurrentLocation([null, null], null, null, null);". Longitude comes before
    // latitude in the array, and the fifth argument is always null.
    super("controller.setCurrentLocation([" +
            (location != null ? location.getLongitude() : null) + ", " +
            (location != null ? location.getLatitude() : null) + "], " +
            (location != null ? location.getBearing() : null) + ", " +
            (location != null ? location.getAccuracy() : null) + ", " +
            null + ");",
            new SameTypeMerger(), null);
  }
}
