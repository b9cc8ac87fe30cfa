/*
 * Builds and controls a design-system snackbar. It pairs a CoreSnackbar, which handles showing,
 * hiding, timing and swipe gestures, with a SnackbarContent view that draws the left, middle and
 * right slots. Callers set options on Builder, and create() passes them to a CoreSnackbar.Builder,
 * sets a new SnackbarContent as its content view and then fills the slots. Left, Right and Middle
 * only describe slot contents; Middle keeps its parts in LiveData so they can change after
 * creation. The resulting VkSnackbar forwards show and hide calls to the CoreSnackbar and passes
 * itself to button click handlers.
 */
package com.vk.core.view.components.snackbar

import android.content.Context
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.snackbar.HideReason
import com.vk.core.snackbar.R
import com.vk.core.snackbar.VkSnackbarManager
import com.vk.core.ui.floating_view.FloatingViewGesturesHelper
import com.vk.core.util.dp
import com.vk.core.view.components.button.VkButton
import com.vk.core.view.model.DrawableSource
import com.vk.core.view.model.ImageControllerSource
import com.vk.core.view.model.ViewColorSource

@DesignUiComponent(
    comment = "",
    componentName = "Snackbar",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/SnackbarScreenContent.kt",
    figmaUrl = "https://design.example/snackbar",
)

/**
 * The constructor is private, so instances come only from Builder.create(), which guarantees that
 * content is the same view already set as coreSnackbar's content view.
 */
class VkSnackbar private constructor(
    private val coreSnackbar: CoreSnackbar,
    private val content: SnackbarContent,
) : LifecycleOwner {
    /**
     * Backs the LifecycleOwner contract through the lifecycle property at the end of the class; it
     * is created with this instance as its owner.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Runs after both constructor properties are assigned, so the lambda captures a fully set
     * VkSnackbar. Button handlers declared as (VkSnackbar) -> Unit therefore receive the wrapper
     * and can call hide() on it.
     */
    init {
        // Нажатие на кнопку в контенте вызывает её обработчик с этим снэкбаром
        content.handleButtonClick = { onClick -> onClick(this) }
    }

    companion object {
        /**
         * Reuses the core default margin so callers can match it without depending on CoreSnackbar
         * directly.
         */
        val DEF_MARGIN: Int = CoreSnackbar.DEF_MARGIN

        /**
         * Default duration used by Builder unless setShowDuration or setShowForever changes it.
         */
        const val SHORT_DURATION = 4000L
        const val LONG_DURATION = 7000L

        /**
         * The lookup only decides whether to call the manager. Which snackbar dismissCurrent()
         * then closes is up to VkSnackbarManager, not this window.
         */
        fun dismissCurrentIfPresent(window: Window) {
            if (window.decorView.findViewById<View>(R.id.vk_snackbar_root) != null) {
                VkSnackbarManager.dismissCurrent()
            }
        }
    }

    /**
     * Read-only access to the content view, so callers can reach the view after the snackbar has
     * been created.
     */
    val snackbarContent: SnackbarContent
        get() = content

    /**
     * Variants for the left slot. Error and Success are singletons with no data, while Avatar and
     * Picture carry an image source.
     */
    interface Left {
        class Avatar(
            val source: ImageControllerSource,
        ) : Left

        object Error : Left

        object Success : Left

        class Picture(
            val source: ImageControllerSource,
            val badge: Badge? = null,
            val size: Int? = null,
            val cornerRadius: Float? = null,
        ) : Left {
            /**
             * A small overlay icon for a Picture. Unlike Left.Icon, its size is fixed and it has
             * no description.
             */
            class Badge(
                override val icon: DrawableSource,
                override val iconTint: ViewColorSource? = null,
            ) : SnackbarIcon {
                /**
                 * Converts raw resource ids. A null attribute gives a null tint rather than a
                 * color built from a missing attribute.
                 */
                constructor(@DrawableRes icon: Int, @AttrRes iconTint: Int? = null) : this(
                    DrawableSource.from(icon),
                    iconTint?.let { ViewColorSource.fromAttr(iconTint) },
                )

                /**
                 * Fixed at 16x16 dp. dp converts to pixels when each Badge is constructed.
                 */
                override val iconSize: Size = Size(16.dp, 16.dp)
                override val iconDescription: String? = null
            }
        }

        /**
         * Implements both Left and SnackbarIcon, so the same object supplies the slot choice and
         * the icon data.
         */
        class Icon(
            override val icon: DrawableSource,
            override val iconTint: ViewColorSource? = null,
            override val iconSize: Size? = null,
            override val iconDescription: String? = null,
        ) : Left, SnackbarIcon {
            /**
             * Same id-to-source conversion as Badge, with size and description passed through
             * unchanged.
             */
            constructor(
                @DrawableRes icon: Int,
                @AttrRes iconTint: Int? = null,
                iconSize: Size? = null,
                iconDescription: String? = null,
            ) : this(
                DrawableSource.from(icon),
                iconTint?.let { ViewColorSource.fromAttr(iconTint) },
                iconSize,
                iconDescription,
            )
        }
    }

    /**
     * Иконка для снэкбара
     */
    interface SnackbarIcon {
        /**
         * Иконка
         */
        val icon: DrawableSource

        /**
         * Цвет иконки
         */
        val iconTint: ViewColorSource?

        /**
         * Размер иконки
         */
        val iconSize: Size?

        /**
         * Описание иконки
         */
        val iconDescription: String?
    }

    /**
     * Variants for the right slot: a full button or a tappable icon.
     */
    interface Right {
        /**
         * Defaults to Tertiary mode, unlike Middle.Button, which defaults to Link mode. onClick
         * receives the owning VkSnackbar.
         */
        class Button(
            override val text: String,
            override val buttonMode: VkButton.Mode = VkButton.Mode.Tertiary,
            override val buttonAppearance: VkButton.Appearance = VkButton.Appearance.Accent,
            override val buttonSize: VkButton.Size = VkButton.Size.Small,
            override val icon: SnackbarButton.Icon? = null,
            override val trailingIcon: SnackbarButton.Icon? = null,
            override val count: Int? = null,
            override val onClick: (VkSnackbar) -> Unit,
        ) : Right, SnackbarButton

        /**
         * onClick is optional here, unlike the buttons, so an icon can be shown without reacting
         * to taps.
         */
        class Icon(
            override val icon: DrawableSource,
            override val iconTint: ViewColorSource? = null,
            override val iconSize: Size? = null,
            override val iconDescription: String? = null,
            val onClick: ((VkSnackbar) -> Unit)? = null,
        ) : Right, SnackbarIcon {
            constructor(
                @DrawableRes icon: Int,
                @AttrRes iconTint: Int? = null,
                iconSize: Size? = null,
                iconDescription: String? = null,
                onClick: ((VkSnackbar) -> Unit)? = null,
            ) : this(
                DrawableSource.from(icon),
                iconTint?.let { ViewColorSource.fromAttr(iconTint) },
                iconSize,
                iconDescription,
                onClick,
            )
        }
    }

    /**
     * Интерфейс для кнопки в Snackbar
     */
    interface SnackbarButton {
        /**
         * Текст кнопки
         */
        val text: String

        /**
         * Режим кнопки
         */
        val buttonMode: VkButton.Mode

        /**
         * Внешний вид кнопки
         */
        val buttonAppearance: VkButton.Appearance

        /**
         * Размер кнопки
         */
        val buttonSize: VkButton.Size

        /**
         * Иконка в начале кнопки
         */
        val icon: Icon?

        /**
         * Счётчик в кнопке
         */
        val count: Int?

        /**
         * Иконка в конце кнопки
         */
        val trailingIcon: Icon?

        /**
         * Действие при нажатии на кнопку
         */
        val onClick: (VkSnackbar) -> Unit

        /**
         * Иконка для кнопки
         */
        class Icon(
            val icon: DrawableSource,
            val iconTint: ViewColorSource? = null,
            val iconSize: Int? = null,
        )
    }

    /**
     * Shared shape of Title and Subtitle. A null maxLines is passed on as null, with no default
     * applied here.
     */
    interface SnackbarText {
        val text: String?
        val maxLines: Int?
    }

    /**
     * Takes typed wrappers. The String overload below always wraps, so it yields non-null Title
     * and Subtitle objects even when the strings are null.
     */
    class Middle(
        title: Title? = null,
        subtitle: Subtitle? = null,
        button: Button? = null,
    ) {
        constructor(
            title: String? = null,
            subtitle: String? = null,
            button: Button? = null,
        ) : this(
            title = Title(title),
            subtitle = Subtitle(subtitle),
            button = button,
        )

        /**
         * Held in LiveData so that reassigning title, subtitle or button after creation is
         * published as a new value. LiveData.setValue must be called on the main thread, so the
         * setters below carry the same rule.
         */
        internal val titleData = MutableLiveData(title)
        internal val subtitleData = MutableLiveData(subtitle)
        internal val buttonData = MutableLiveData(button)

        var title: Title?
            get() = titleData.value
            set(value) {
                titleData.value = value
            }
        var button: Button?
            get() = buttonData.value
            set(value) {
                buttonData.value = value
            }
        var subtitle: Subtitle?
            get() = subtitleData.value
            set(value) {
                subtitleData.value = value
            }

        /**
         * @param text текст заголовка
         * @param maxLines Максимальное количество строк в тексте. По умолчанию 2.
         */
        class Title(
            override val text: String?,
            override val maxLines: Int? = 2,
        ) : SnackbarText

        /**
         * @param text текст описания
         * @param maxLines Максимальное количество строк в тексте. По умолчанию 3.
         */
        class Subtitle(
            override val text: String?,
            override val maxLines: Int? = 3,
        ) : SnackbarText

        /**
         * Кнопка для снэкбара
         */
        class Button(
            override val text: String,
            override val buttonMode: VkButton.Mode = VkButton.Mode.Link,
            override val buttonAppearance: VkButton.Appearance = VkButton.Appearance.Accent,
            override val buttonSize: VkButton.Size = VkButton.Size.Small,
            override val icon: SnackbarButton.Icon? = null,
            override val trailingIcon: SnackbarButton.Icon? = null,
            override val count: Int? = null,
            override val onClick: (VkSnackbar) -> Unit,
        ) : SnackbarButton
    }

    /**
     * Each of these delegates to the CoreSnackbar. The show variants return this so a call can be
     * chained onto Builder.create().
     */
    fun hide() {
        coreSnackbar.hide()
    }

    fun isShown(): Boolean = coreSnackbar.isShown()

    fun show(): VkSnackbar {
        coreSnackbar.show()
        return this
    }

    fun showInViewGroup(viewGroup: ViewGroup): VkSnackbar {
        coreSnackbar.showInViewGroup(viewGroup)
        return this
    }

    fun showInWindow(window: Window): VkSnackbar {
        coreSnackbar.showInWindow(window)
        return this
    }

    /**
     * Open, with open slot setters, so subclasses can change how slots are assigned. Nullable
     * fields mean that no value was set, and create() then leaves the core builder's own default
     * in place.
     */
    open class Builder(val context: Context) {
        private var left: Left? = null
        private var right: Right? = null
        private var middle: Middle? = null
        private var backgroundColor: Int? = null
        private var showFromTop = false
        private var endMargin: Int? = null
        private var startMargin: Int? = null
        private var bottomMargin: Int? = null
        private var iconEndMargin: Int? = null
        private var view: View? = null
        private var tapListener: (() -> Boolean)? = null
        private var onAttachToWindow: ((Window, View) -> Unit)? = null
        private var hideListener: ((HideReason) -> Unit)? = null
        private var gravityForViewGroup: Int? = null
        private var focusOnShow = false
        /**
         * Default dismiss threshold passed to the core builder unchanged. No range check is done
         * here.
         */
        private var dismissFactor = 0.7f
        private var showDuration: Long = SHORT_DURATION
        private var swipeDirection = FloatingViewGesturesHelper.SwipeDirection.VerticalBottom
        private var disableHapticFeedback = false
        private var showAnimation = true
        /**
         * Always passed to the core builder, so the default here replaces any default the core
         * builder has.
         */
        private var horizontalGravity = Gravity.LEFT

        /**
         * Привязывает снэкбар к вьюхе фрагмента
         */
        fun bindToFragmentView(fragment: Fragment) = apply { this.view = fragment.view }

        /**
         * Привязывает снэкбар к вьюхе
         */
        fun bindToView(view: View) = apply { this.view = view }

        /**
         * Устанавливает обработчик скрытия снэкбара
         */
        fun onHideListener(hideListener: (HideReason) -> Unit) = apply {
            this.hideListener = hideListener
        }

        /**
         * Устанавливает обработчик тапа по снэкбару
         */
        fun onTapListener(tapListener: () -> Boolean) = apply {
            this.tapListener = tapListener
        }

        /**
         * Устанавливает цвет фона снэкбара
         */
        fun setBackgroundColor(color: Int) = apply { this.backgroundColor = color }

        /**
         * Устанавливает нижний отступ сэнкбара
         */
        fun setBottomMargin(margin: Int) = apply { bottomMargin = margin }

        /**
         * Фактор для определения, смахнули ли Snackbar. По умолчанию 0.7
         */
        fun setDismissFactor(factor: Float) = apply {
            this.dismissFactor = factor
        }

        /**
         * Устанавливает отступ справа в сэнкбаре
         */
        fun setEndMargin(margin: Int) = apply { this.endMargin = margin }

        /**
         * Устанавливает запрос фокуса на снэкбар при его показе
         */
        fun setFocusOnShow(flag: Boolean) = apply {
            focusOnShow = flag
        }

        /**
         * Выравнивание снэкбара в [ViewGroup]
         */
        fun setGravityForViewGroup(gravity: Int) = apply { gravityForViewGroup = gravity }

        /**
         * Горизонтальное расположение контента в снэкбаре.
         * По умолчанию [Gravity.LEFT].
         */
        fun setHorizontalGravity(gravity: Int) = apply { horizontalGravity = gravity }

        /**
         * Устанавливает отступ справа от иконки.
         */
        fun setIconEndMargin(margin: Int) = apply { this.iconEndMargin = margin }

        /**
         * Установить иконку слева в снэкбаре.
         */
        open fun setLeft(left: Left) = apply { this.left = left }

        /**
         * Установить центральную часть снэкбара.
         */
        open fun setMiddle(middle: Middle) = apply { this.middle = middle }

        /**
         * Устанавливает обработчик присоединения снэкбара к окну.
         */
        fun setOnAttachToWindow(onAttachToWindow: (Window, View) -> Unit) = apply {
            this.onAttachToWindow = onAttachToWindow
        }

        /**
         * Установить кнопку или иконку справа в снэкбаре.
         */
        open fun setRight(right: Right) = apply { this.right = right }

        /**
         * Показывать Snackbar с анимацией. По умолчанию 'true'
         */
        fun setShowAnimation(showAnimation: Boolean) = apply {
            this.showAnimation = showAnimation
        }

        /**
         * Устанавливает длительность показа снэкбара
         */
        fun setShowDuration(showDuration: Long) = apply {
            this.showDuration = showDuration
        }

        /**
         * Показывать снэкбар бесконечно.
         */
        fun setShowForever() = apply {
            // Sets -1 as the duration passed to the core builder, the value this class uses for
            // endless display. A later setShowDuration call replaces it.
            showDuration = -1L
        }

        /**
         * Показывать снэкбар сверху.
         */
        fun setShowFromTop() = apply {
            // There is no setter that turns this flag back off.
            showFromTop = true
        }

        /**
         * Устанавливает отступ слева в сэнкбаре
         */
        fun setStartMargin(margin: Int) = apply { this.startMargin = margin }

        /**
         * Устанавливает направление свайпа для скрытия Snackbar.
         * По умолчанию устанавливается направление [FloatingViewGesturesHelper.SwipeDirection.VerticalBottom].
         */
        fun setSwipeDirection(swipeDirection: FloatingViewGesturesHelper.SwipeDirection) = apply {
            this.swipeDirection = swipeDirection
        }

        /**
         * Создаёт и показывает снэкбар
         */
        fun show(): VkSnackbar = create().show()

        /**
         * Показать снэкбар в [ViewGroup]
         * Возвращает экземпляр снэкбара
         */
        fun showInViewGroup(viewGroup: ViewGroup) = create().showInViewGroup(viewGroup)

        /**
         * Показать снэкбар в [Window]
         * Возвращает экземпляр снэкбара
         */
        fun showInWindow(window: Window) = create().showInWindow(window)

        /**
         * Создаёт снэкбар с указанными параметрами
         */
        fun create(): VkSnackbar {
            // Every call builds a new SnackbarContent and CoreSnackbar, so one Builder can create
            // several independent snackbars. Slot objects such as a Middle instance are shared
            // between them, not copied.
            val content = SnackbarContent(context)
            // Options that always have a value are applied first. Nullable ones are forwarded
            // below only when set.
            val builder = CoreSnackbar.Builder(context)
                .setFocusOnShow(focusOnShow)
                .setShowDuration(showDuration)
                .setSwipeDirection(swipeDirection)
                .setDismissFactor(dismissFactor)
                .setShowAnimation(showAnimation)
                .setHorizontalGravity(horizontalGravity)

            view?.let { builder.bindToView(it) }
            tapListener?.let { builder.onTapListener(it) }
            hideListener?.let { builder.onHideListener(it) }
            onAttachToWindow?.let { builder.setOnAttachToWindow(it) }
            gravityForViewGroup?.let { builder.setGravityForViewGroup(it) }
            bottomMargin?.let { builder.setBottomMargin(it) }
            // Start and end map to the core builder's left and right setters, and iconEndMargin
            // maps to its icon right margin.
            iconEndMargin?.let { builder.setIconRightMargin(it) }
            startMargin?.let { builder.setLeftMargin(it) }
            endMargin?.let { builder.setRightMargin(it) }
            backgroundColor?.let { builder.setBackgroundColor(it) }
            if (showFromTop) {
                builder.setShowFromTop()
            }
            if (disableHapticFeedback) {
                builder.disableHapticFeedbackOnLongPress()
            }
            // The content view is attached before the core snackbar is built. The slots are filled
            // afterwards on the same content object.
            val coreSnackbar = builder
                .setContentView(content)
                .create()
            // Left and right are passed even when null, while middle is applied only when set.
            content.setRight(right)
            content.setLeft(left)
            middle?.let { content.setMiddle(it) }
            return VkSnackbar(
                coreSnackbar,
                content,
            )
        }

        /**
         * Returns the title text, or null when no Middle, no title or no title text is set. For
         * example, setMiddle(Middle(title = "Saved")) gives "Saved", and a builder without
         * setMiddle gives null.
         */
        fun getMessage(): CharSequence? = middle?.title?.text

        /**
         * Отключает вибрацию при длительном нажатии снэкбара.
         */
        fun disableHapticFeedbackOnLongPress() =
            apply {
                // This only sets a flag. create() calls the core builder's matching method when
                // the flag is true, and there is no way to turn it back on.
                disableHapticFeedback = true
            }
    }

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry
}
