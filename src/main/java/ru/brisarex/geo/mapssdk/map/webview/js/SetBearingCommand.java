package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Повернуть карту
 */
public final class SetBearingCommand extends ScriptCommand {

  /**
   * Создать новую команду для поворота камеры карты
   *
   * @param bearing  Угол поворота камеры
   * @param animated Анимировать ли поворот
   */
  public SetBearingCommand(float bearing, boolean animated) {
    // Java prints floats with a trailing ".0", so (90f, false) yields "controller.setBearing(90.0,
    // false);". The bearing isn't normalized here.
    super("controller.setBearing(" + bearing + ", " + animated + ");",
            new SameTypeMerger(), null);
  }
}
