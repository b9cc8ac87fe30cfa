package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.AbsoluteValueMerger;

/**
 * Установить масштабирование на карте
 */
public final class SetZoomCommand extends ScriptCommand {

  /**
   * Коэффициент масштабирования карты
   */
  private final float zoom;

  /**
   * Нужно ли анимировать масштабирование
   */
  private final boolean animated;

  /**
   * Создать новую команду для установки масштабирования на карте
   *
   * @param zoom     Коэффициент масштабирования карты
   * @param animated Нужно ли анимировать масштабирование
   */
  public SetZoomCommand(float zoom, boolean animated) {
    // (12.5f, true) yields "controller.setZoom(12.5, true);".
    super("controller.setZoom(" + zoom + ", " + animated + ");",
            new AbsoluteValueMerger(), null);
    // The final fields hold the same values as the script text, so the two can't diverge after
    // construction.
    this.zoom = zoom;
    this.animated = animated;
  }

  /**
   * Коэффициент масштабирования карты
   */
  public final float getZoom() {
    return zoom;
  }

  /**
   * Нужно ли анимировать масштабирование
   */
  public final boolean getAnimated() {
    return animated;
  }
}
