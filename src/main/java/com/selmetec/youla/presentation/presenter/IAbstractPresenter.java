package com.selmetec.youla.presentation.presenter;

/**
 * Each attachView should be matched by a detachView before the view goes away.
 */
public interface IAbstractPresenter<ViewType> {

	/**
	 * Вызывает вью для подключения к презентеру.
	 * @param view ссылка на вью.
	 * */
	void attachView(ViewType view);

	/**
	 * Вызывает отключение вью от презентера.
	 * Должен вызываться при уничтожении вью или в тех случаях, когда
	 * нельзя обновлять UI (когда нарушен жизненный цикл вью).
	 * */
	void detachView();

}
