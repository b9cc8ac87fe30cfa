package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger;

/**
 * Включить возможность перемещения карты пальцем
 */
public final class EnableDragPanCommand extends ScriptCommand {

  /**
   * Создать новую команду для включения или отключения возможности перемещения карты пальцем
   *
   * @param enabled Включить или нет возможность перемещения карты пальцем
   */
  public EnableDragPanCommand(boolean enabled) {
    // false still sends the call, "controller.enableDragPan(false);", which disables dragging
    // rather than skipping it.
    super("controller.enableDragPan(" + enabled + ");", new KeepCurrentMerger(), null);
  }
}
