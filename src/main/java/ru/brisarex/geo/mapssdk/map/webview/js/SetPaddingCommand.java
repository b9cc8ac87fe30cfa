package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Задать отступы вокруг карты
 */
public final class SetPaddingCommand extends ScriptCommand {

  /**
   * Создать новую команду для задания отступов вокруг карты
   *
   * @param top      Отступ сверху
   * @param left     Отступ слева
   * @param right    Отступ справа
   * @param bottom   Отступ снизу
   * @param animated Анимировать ли отступы
   */
  public SetPaddingCommand(double top, double left, double right, double bottom, boolean animated) {
    // This uses the same keyed object as SetNextPaddingCommand plus a trailing animated flag, e.g.
    // "controller.setPadding({top: 0.0, left: 0.0, right: 0.0, bottom: 16.0}, true);".
    super("controller.setPadding({top: " + top + ", left: " + left + ", right: " + right + ", bottom: " + bottom + "}, "
            + animated + ");",
            new SameTypeMerger(), null);
  }
}
