package ru.brisarex.geo.mapssdk.map.webview.js;

import ru.brisarex.geo.mapssdk.map.webview.merge.NegativeValueMerger;

/**
 * Уменьшить масштабирование карты
 */
public final class ZoomOutCommand extends ScriptCommand {

  /**
   * Значение масштабирования
   */
  private final float zoom;

  /**
   * Нужно ли анимировать масштабирование
   */
  private final boolean animated;

  /**
   * Создать новую команду для уменьшения масштабирования карты
   *
   * @param zoom     Значение масштабирования
   * @param animated Нужно ли анимировать масштабирование
   */
  public ZoomOutCommand(float zoom, boolean animated) {
    // The sign of zoom isn't checked, and (1f, false) yields "controller.zoomOut(1.0, false);".
    super("controller.zoomOut(" + zoom + ", " + animated + ");", new NegativeValueMerger(), null);
    // The final fields keep the values readable without parsing the script, and they can't drift
    // from it.
    this.zoom = zoom;
    this.animated = animated;
  }

  /**
   * Значение масштабирования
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
