package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Задать коэффициенты минимального и максимального возможного масштабирования
 */
public final class SetMinMaxZoomCommand extends ScriptCommand {

  /**
   * Создать новую команду для задания коэффициентов минимального и максимального возможного масштабирования
   *
   * @param min Минимальное возможное масштабирование
   * @param max Максимальное возможное масштабирование
   */
  public SetMinMaxZoomCommand(float min, float max) {
    // min isn't checked against max here, and (2f, 18f) yields "controller.setMinMaxZoom(2.0,
    // 18.0);".
    super("controller.setMinMaxZoom(" + min + ", " + max + ");", new SameTypeMerger(), null);
  }
}
