package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger;

/**
 * Включить или выключить следование карты за направлением (bearing)
 */
public final class SetFollowBearingCommand extends ScriptCommand {

  /**
   * Создать новую команду для включения или выключения следования за направлением
   *
   * @param followBearing Включить ли следование за направлением
   */
  public SetFollowBearingCommand(boolean followBearing) {
    // The flag is emitted unquoted as a JavaScript boolean, so true yields
    // "controller.setFollowBearing(true);".
    super("controller.setFollowBearing(" + followBearing + ");", new KeepCurrentMerger(), null);
  }
}
