package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Удалить все маркеры с карты
 */
public final class RemoveAllMarkersCommand extends ScriptCommand {

  /**
   * Создать новую команду для удаления всех маркеров с карты
   */
  public RemoveAllMarkersCommand() {
    // It takes no arguments, so every instance carries identical script text.
    super("controller.removeAllMarkers();", new SameTypeMerger(), null);
  }
}
