package com.vk.superapp.bridges.dto

import android.graphics.drawable.Drawable

/**
 * Контейнер данных для отображения [WebAppBottomSheet]
 * */
class WebAppBottomSheetData private constructor(
    val tag: String?,
    val icon: Drawable?,
    val iconRes: Int?,
    val iconUrl: String?,
    val isCircle: Boolean?,
    val title: CharSequence?,
    val message: CharSequence?,
    val positiveButton: WebAppBottomSheetButtonInfo?,
    val negativeButton: WebAppBottomSheetButtonInfo?,
    val actionButton: WebAppBottomSheetButtonInfo?,
    val onCancelListener: OnCancelListener?
) {
    /**
     * Билдер для генерации контейнера
     * */
    class Builder {
        /**
         * Every field starts null and stays null unless its setter is called. build does no
         * checks, so it can produce a container with no title, message or buttons.
         */
        private var tag: String? = null
        private var iconRes: Int? = null
        private var icon: Drawable? = null
        private var iconUrl: String? = null
        private var circle: Boolean? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButton: WebAppBottomSheetButtonInfo? = null
        private var negativeButton: WebAppBottomSheetButtonInfo? = null
        private var actionButton: WebAppBottomSheetButtonInfo? = null
        private var onCancelListener: OnCancelListener? = null

        /**
         * Устанавливает тэг для объекта сборки
         * */
        fun setTag(tag: String) = apply {
            // Takes a non-null String, so once set, the tag cannot be reset to null through this
            // builder.
            this.tag = tag
        }

        /**
         * Устанавливает иконку для [WebAppBottomSheet]
         * @param iconRes - id ресурса
         * */
        fun setIcon(iconRes: Int) = apply {
            // The three setIcon overloads write separate fields and none clears the others. A
            // resource id, a drawable and a URL can therefore all end up in one container.
            this.iconRes = iconRes
        }

        /**
         * Устанавливает иконку для [WebAppBottomSheet]
         * @param drawable - объект для отображения в качетсве иконки
         * */
        fun setIcon(drawable: Drawable) = apply {
            this.icon = drawable
        }

        /**
         * Устанавливает иконку для [WebAppBottomSheet]
         * @param iconUrl - ссылка для загрузки изображения для иконки
         * @param isCircle - если указан, определяет отображать ли иконку в виде круга
         * */
        fun setIcon(iconUrl: String?, isCircle: Boolean?) = apply {
            // Both values are overwritten together, so passing null for either clears what an
            // earlier call set.
            this.iconUrl = iconUrl
            this.circle = isCircle
        }

        /**
         * Устанавливает заголовок для [WebAppBottomSheet]
         * @param title - строка заголовка
         * */
        fun setTitle(title: CharSequence?) = apply {
            this.title = title
        }

        /**
         * Устанавливает сообщение / описание для [WebAppBottomSheet]
         * @param message - строка сообщения
         * */
        fun setMessage(message: CharSequence?) = apply {
            this.message = message
        }

        /**
         * Устанавливает кнопку "Продолжить" для [WebAppBottomSheet]
         * @param buttonInfo - объект [WebAppBottomSheetButtonInfo], содержащий информацию о кнопке
         * */
        fun setPositiveButton(buttonInfo: WebAppBottomSheetButtonInfo?) = apply {
            // Passing null removes a positive button set earlier. Each setter replaces the
            // previous value, so the last call wins.
            this.positiveButton = buttonInfo
        }

        /**
         * Устанавливает кнопку "Продолжить" для [WebAppBottomSheet]
         * @param title - надпись для кнопки
         * @param listener - обработчик нажатий на кнопку
         * */
        fun setPositiveButton(title: CharSequence, listener: OnButtonClickedListener) = apply {
            // Writes the same field as the buttonInfo overload, so whichever runs later decides
            // the button.
            this.positiveButton = WebAppBottomSheetButtonInfo(title, listener)
        }

        /**
         * Устанавливает кнопку "Отменить" для [WebAppBottomSheet]
         * @param buttonInfo - объект [WebAppBottomSheetButtonInfo], содержащий информацию о кнопке
         * */
        fun setNegativeButton(buttonInfo: WebAppBottomSheetButtonInfo?) = apply {
            this.negativeButton = buttonInfo
        }

        /**
         * Устанавливает кнопку "Отменить" для [WebAppBottomSheet]
         * @param title - надпись для кнопки
         * @param listener - обработчик нажатий на кнопку
         * */
        fun setNegativeButton(title: CharSequence, listener: OnButtonClickedListener) = apply {
            this.negativeButton = WebAppBottomSheetButtonInfo(title, listener)
        }

        /**
         * Устанавливает кнопку действия для [WebAppBottomSheet]
         * @param title - надпись для кнопки
         * @param listener - обработчик нажатий на кнопку
         * */
        fun setActionButton(title: CharSequence, listener: OnButtonClickedListener) = apply {
            this.actionButton = WebAppBottomSheetButtonInfo(title, listener)
        }

        /**
         * Устанавливает оболочку для отлова события отмены диалога [WebAppBottomSheet]
         * @param onCancelListener - обработчик события
         * */
        fun setOnCancelListener(onCancelListener: OnCancelListener?) = apply {
            // Passing null removes a listener set earlier.
            this.onCancelListener = onCancelListener
        }

        /**
         * Возвращает контейнер с собранными параметрами, который в дальнейшем можно использовать для
         * инициализации [WebAppBottomSheet]
         * */
        fun build(): WebAppBottomSheetData {
            // Fields are passed by reference, so every container built from this builder shares
            // the same Drawable and listener objects. The builder stays usable after build, and
            // later setter calls do not affect containers already built.
            return WebAppBottomSheetData(
                tag = tag,
                icon = icon,
                iconRes = iconRes,
                iconUrl = iconUrl,
                isCircle = circle,
                title = title,
                message = message,
                positiveButton = positiveButton,
                negativeButton = negativeButton,
                actionButton = actionButton,
                onCancelListener = onCancelListener
            )
        }
    }

    /**
     * Интерфейс для отлова события отмены диалога [WebAppBottomSheet]
     * */
    fun interface OnCancelListener {
        /**
         * Вызывается при отмене диалога
         * */
        fun onCancel()
    }

    /**
     * Интрфейс для отлова событий нажатия кнопок в [WebAppBottomSheet]
     * */
    fun interface OnButtonClickedListener {
        /**
         * Вызывается при нажатии на кнопку
         * */
        fun onClicked()
    }

    /**
     * Интрфейс для отлова событий нажатия кнопок в [WebAppBottomSheet]
     * */
    interface OnClickListener {
        /**
         * Вызывается при инициализации пользователем процедуры закрытия [WebAppBottomSheet]
         * */
        fun onCancel()

        /**
         * Вызывается при нажатии на кнопку "Отменить" в [WebAppBottomSheet]
         * */
        fun onNegative()

        /**
         * Вызывается при нажатии на кнопку "Продолжить" в [WebAppBottomSheet]
         * */
        fun onPositive()
    }

    /**
     * Информация, предоставляемая информация о кнопке в [WebAppBottomSheet]
     * @param title - надпись для кнопки
     * @param clickListener - обработчик события
     * */
    data class WebAppBottomSheetButtonInfo(
        val title: CharSequence, val clickListener: OnButtonClickedListener
    )
}
