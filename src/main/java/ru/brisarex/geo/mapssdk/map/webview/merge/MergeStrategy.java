package ru.brisarex.geo.mapssdk.map.webview.merge;

import org.jetbrains.annotations.NotNull;

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand;

/**
 * Стратегия объединения двух команд в одну
 */
public abstract class MergeStrategy {

  /**
   * Объединить две команды или выбрать одну из них
   *
   * @param first  Первая команда для объединения
   * @param second Вторая команда для объединения
   *
   * @return Итоговая команда
   */
  @NotNull
  public abstract ScriptCommand combine(@NotNull ScriptCommand first, @NotNull ScriptCommand second);
}
