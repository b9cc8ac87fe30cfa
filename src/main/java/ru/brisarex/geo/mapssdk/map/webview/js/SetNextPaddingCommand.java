package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger;

/**
 * Задать следующие отступы карты
 */
public final class SetNextPaddingCommand extends ScriptCommand {

  /**
   * Создать новую команду для задания следующих отступов карты
   *
   * @param top    Отступ сверху
   * @param left   Отступ слева
   * @param right  Отступ справа
   * @param bottom Отступ снизу
   */
  public SetNextPaddingCommand(double top, double left, double right, double bottom) {
    // Arguments arrive in the order top, left, right, bottom but are emitted as named keys, so
    // JavaScript reads them by name. For example, a top of 8 yields "top: 8.0".
    super("controller.setNextPadding({top: " + top + ", left: " + left + ", right: " + right + ", bottom: " + bottom + "});",
            new SameTypeMerger(), null);
  }
}
