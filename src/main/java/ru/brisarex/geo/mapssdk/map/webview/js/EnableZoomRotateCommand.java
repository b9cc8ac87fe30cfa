package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger;

/**
 * Включить возможность масштабирования и поворота карты
 */
public final class EnableZoomRotateCommand extends ScriptCommand {

  /**
   * Создать новую команду для включения или отключения возможности масштабирования и поворота карты
   *
   * @param enabled Включить или нет возможность масштабирования и поворота карты
   */
  public EnableZoomRotateCommand(boolean enabled) {
    // false still sends the call, "controller.enableZoomRotate(false);", which turns the gestures
    // off rather than skipping it.
    super("controller.enableZoomRotate(" + enabled + ");", new KeepCurrentMerger(), null);
  }
}
