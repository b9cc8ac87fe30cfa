package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger;

/**
 * Включить или выключить режим вождения
 */
public final class SetDriveModeCommand extends ScriptCommand {

  /**
   * Создать новую команду для включения или выключения режима вождения
   *
   * @param driveMode Включить ли режим вождения
   */
  public SetDriveModeCommand(boolean driveMode) {
    // Booleans print as bare JavaScript literals, so true yields "controller.setDriveMode(true);".
    super("controller.setDriveMode(" + driveMode + ");", new KeepCurrentMerger(), null);
  }
}
