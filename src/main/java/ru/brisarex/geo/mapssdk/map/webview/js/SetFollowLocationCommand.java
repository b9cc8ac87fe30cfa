package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger;

/**
 * Включить ли отслеживание местоположения пользователя
 */
public final class SetFollowLocationCommand extends ScriptCommand {

  /**
   * Создать новую команду для включения отслеживания местоположения пользователя
   *
   * @param followLocation Включить ли отслеживание местоположения пользователя
   */
  public SetFollowLocationCommand(boolean followLocation) {
    // The flag is emitted unquoted as a JavaScript boolean, so false yields
    // "controller.setFollowLocation(false);".
    super("controller.setFollowLocation(" + followLocation + ");", new KeepCurrentMerger(), null);
  }
}
