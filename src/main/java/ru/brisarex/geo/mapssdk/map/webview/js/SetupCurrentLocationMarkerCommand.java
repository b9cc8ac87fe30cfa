package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Настроить маркер текущего местоположения
 */
public final class SetupCurrentLocationMarkerCommand extends ScriptCommand {

  /**
   * Создать новую команду для настройки маркера текущего местоположения
   */
  public SetupCurrentLocationMarkerCommand() {
    // It takes no arguments, so every instance produces exactly the same script text.
    super("controller.setupCurrentLocationMarker();", new SameTypeMerger(), null);
  }
}
