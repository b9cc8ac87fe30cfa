package com.selmetec.youla.base.image_loader.api

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px

/**
 * Параметры запроса на загрузку изображения ("How").
 */
data class ImageLoaderRequest(
    /**
     * Трансформация изображения.
     * @see [Transform]
     */
    var transform: Transform? = null,

    /**
     * Ресурс, отображаемый на время загрузки изображения.
     */
    var placeholder: Resource? = null,

    /**
     * Ресурс, отображаемый в случае ошибки при загрузке изображения.
     */
    var error: Resource? = null,

    /**
     * Опции изменения размера.
     */
    var resize: Resize? = null,

    /**
     * Отображать ли анимацию.
     */
    var animated: Boolean = true,

    /**
     * Политика обработки запроса.
     */
    var contentPolicy: ContentPolicy = ContentPolicy.default,

    /**
     * Стратегия изменения размеров исходного изображения при создании уменьшенной цепочки моделей.
     */
    var resizeOriginalModelStrategy: ResizeOriginalModelStrategy = ResizeOriginalModelStrategy.DoNotResize
) {

    /**
     * Applies one radius to all four corners. For example, cornersAll(8) becomes corners(8, 8, 8,
     * 8, 0, 0).
     */
    @JvmName("cornersAll")
    @JvmOverloads
    fun cornersAll(
        @Px all: Int,
        @Px borderSize: Int = 0,
        @ColorInt borderColor: Int = 0
    ): ImageLoaderRequest = corners(all, all, all, all, borderSize, borderColor)

    /**
     * Each builder mutates and returns this instance rather than a copy, so a request shared
     * between loads changes for every holder.
     */
    @JvmOverloads
    fun corners(
        @Px topLeft: Int = 0,
        @Px topRight: Int = 0,
        @Px bottomRight: Int = 0,
        @Px bottomLeft: Int = 0,
        @Px borderSize: Int = 0,
        @ColorInt borderColor: Int = 0,
    ): ImageLoaderRequest = corners(
        Transform.Corners(
            topLeft = topLeft,
            topRight = topRight,
            bottomRight = bottomRight,
            bottomLeft = bottomLeft,
            borderSize = borderSize,
            borderColor = borderColor
        )
    )

    /**
     * The transform has one slot, so corners, circleCrop and maxSize replace each other and the
     * last call wins. For example, circleCrop() followed by cornersAll(8) gives only the rounded
     * corners.
     */
    fun corners(corners: Transform.Corners): ImageLoaderRequest {
        transform = corners
        return this
    }

    @JvmOverloads
    fun circleCrop(
        @Px borderSize: Int = 0,
        @ColorInt borderColor: Int = 0
    ): ImageLoaderRequest {
        transform = Transform.CircleCrop(
            borderSize = borderSize,
            borderColor = borderColor
        )
        return this
    }

    fun maxSize(maxSize: Int): ImageLoaderRequest {
        transform = Transform.MaxSize(maxSize = maxSize)
        return this
    }

    fun placeholder(@DrawableRes res: Int): ImageLoaderRequest {
        placeholder = Resource.Id(id = res)
        return this
    }

    fun placeholder(drawable: Drawable): ImageLoaderRequest {
        placeholder = Resource.Drawable(drawable = drawable)
        return this
    }

    fun error(@DrawableRes res: Int): ImageLoaderRequest {
        error = Resource.Id(id = res)
        return this
    }

    fun error(drawable: Drawable): ImageLoaderRequest {
        error = Resource.Drawable(drawable = drawable)
        return this
    }

    /**
     * Fit defaults to Crop when it is not given.
     */
    @JvmOverloads
    fun resize(width: Int, height: Int, fit: Resize.Fit = Resize.Fit.Crop): ImageLoaderRequest =
        resize(Resize(width = width, height = height, fit = fit))

    fun resize(resize: Resize): ImageLoaderRequest {
        this.resize = resize
        return this
    }

    /**
     * One-way. No builder sets animated back to true; only direct assignment does.
     */
    fun disableAnimation(): ImageLoaderRequest {
        this.animated = false
        return this
    }

    /**
     * Указывает, нужно ли создавать уменьшенную модель исходного изображения используя его размеры
     * @param fit Вписывать ли в прямоугольник с указанными размерами вместо обрезания по этому прямоугольнику
     * @see [ResizeOriginalModelStrategy]
     */
    @JvmOverloads
    fun resizeOriginalModel(fit: Boolean = false): ImageLoaderRequest {
        // Passing true selects Fit and false selects Clip. This builder never restores
        // DoNotResize; assign the property directly to do that.
        this.resizeOriginalModelStrategy = if (fit) {
            ResizeOriginalModelStrategy.Fit
        } else {
            ResizeOriginalModelStrategy.Clip
        }
        return this
    }

    /**
     * Replaces the whole policy; individual flags are not merged.
     */
    fun contentPolicy(policy: ContentPolicy): ImageLoaderRequest {
        this.contentPolicy = policy
        return this
    }


    /**
     * Трансформация изображения.
     */
    sealed interface Transform {

        /**
         * Скругление.
         */
        data class Corners(
            @Px val topLeft: Int = 0,
            @Px val topRight: Int = 0,
            @Px val bottomRight: Int = 0,
            @Px val bottomLeft: Int = 0,
            @Px val borderSize: Int = 0,
            @ColorInt val borderColor: Int = 0
        ) : Transform

        /**
         * Обрезка изображения по кругу.
         */
        data class CircleCrop(
            @Px val borderSize: Int = 0,
            @ColorInt val borderColor: Int = 0
        ) : Transform

        /**
         * Ограничение размера изображения значением по любой из сторон.
         */
        data class MaxSize(
            val maxSize: Int
        ) : Transform

    }

    /**
     * Ресурс, отображаемый вместо загружаемого изображения (заглушка или ошибка).
     */
    sealed interface Resource {

        /**
         * Ресурс, представленный [Drawable].
         */
        class Drawable(val drawable: android.graphics.drawable.Drawable) : Resource {
            /**
             * Resource classes are not data classes, so equality is by identity. Two requests with
             * the same placeholder id compare unequal unless they share the same Resource
             * instance. This override keeps log output readable.
             */
            override fun toString(): String {
                return "Resource(drawable=$drawable)"
            }
        }

        /**
         * Ресурс, представленный идентификатором ресурса.
         */
        class Id(@DrawableRes val id: Int) : Resource {
            override fun toString(): String {
                return "Resource(id=$id)"
            }
        }

    }

    data class ContentPolicy(
        val useMemoryCache: Boolean,
        val useDiskCache: Boolean,
        val useNetwork: Boolean
    ) {

        companion object {

            /**
             * All three sources are enabled. The instance is shared, which works because
             * ContentPolicy has only vals.
             */
            val default: ContentPolicy = ContentPolicy(
                useMemoryCache = true,
                useDiskCache = true,
                useNetwork = true
            )

            /**
             * Skips only the disk cache. Memory cache and network stay enabled.
             */
            val skipColdCache: ContentPolicy = ContentPolicy(
                useMemoryCache = true,
                useDiskCache = false,
                useNetwork = true
            )

        }

    }

    data class Resize(
        @Px val width: Int,
        @Px val height: Int,
        val fit: Fit
    ) {

        /**
         * Способ изменения размера.
         */
        enum class Fit {

            /**
             * Вытягивание изображения.
             */
            Stretch,

            /**
             * Обрезка краев.
             */
            Crop,

            /**
             * Аналогично [Crop] если заданная область меньше изображения,
             * иначе вписывание изображения в эту область.
             */
            Inside

        }

    }

    /**
     * Стратегия изменения размеров при создании уменьшенной цепочки моделей.
     */
    enum class ResizeOriginalModelStrategy {

        /**
         * Не изменять размеры исходного изображения.
         */
        DoNotResize,

        /**
         * Изменять размеры исходного изображения, обрезая лишнее.
         */
        Clip,

        /**
         * Изменять размеры исходного изображения, сохраняя пропорции.
         */
        Fit,

    }

}
