package app.ui.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.api.ServerSetting
import app.res.Dimens
import app.res.ResourceIds
import app.ui.binding.ButtonBarBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.IconContainerBinding
import app.ui.binding.ImageContainerBinding
import app.ui.binding.ProfileIconBinding
import app.ui.binding.ProfileImageBinding
import app.ui.util.base64Encode
import app.ui.util.tintBackgroundDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.Gson
import com.zenredor.App
import com.zenredor.data.model.ImageBackgroundColorScheme
import com.zenredor.data.model.ImageConfig
import com.zenredor.data.model.ImageEdit
import com.zenredor.data.model.ImageResize

/**
 * Utility for loading different sources of images into an [ImageView]
 */
object ImageLoader {
    // ================== PUBLIC APIS ==================
    /** Clear the image loaded into the [ImageView] */
    fun clear(imageView: ImageView) {
        // Cancels any pending Glide request for the view before blanking it, so a late result
        // cannot repaint the cleared view.
        Glide.with(imageView.context).clear(imageView)
        imageView.setImageDrawable(null)
    }
    /**
     * Load a [url] into an [ImageView]
     */
    fun loadUrl(
        imageView: ImageView,
        url: String?,
        imageType: ImageSize = ImageSize.LargePicture,
        colorInt: Int = 0,
        backgroundView: View? = null,
        backgroundColorInt: Int? = 0,
        transformType: TransformType = TransformType.FIT_CENTER,
        width: Int? =  null,
        height: Int? =  null,
        fitType :FitType = FitType.Contain,
        setTagWithUrl :Boolean = false
    ) {
        loadIntoView(imageView, backgroundView, url, imageType, colorInt, backgroundColorInt, transformType,width,height,fitType,setTagWithUrl)
    }

    /**
     * Handles images that are bound by Icon Bindings
     */
    fun loadIconBinding(
        iconBinding: ViewBinding,
        url: String?,
        imageType: ImageSize = ImageSize.LargePicture,
        colorInt: Int = 0,
        backgroundColorInt: Int = 0,
        transformType: TransformType = TransformType.FIT_CENTER,
        width: Int? =  null,
        height: Int? =  null,
        fitType :FitType = FitType.Contain,
        setTagWithUrl :Boolean = false
    ) {
        // Each supported binding exposes an icon and an iconContainer, and the container receives
        // the background tint. Any other binding type throws IllegalArgumentException.
        val (imageView, iconContainer) = when (iconBinding) {
            is ImageContainerBinding -> iconBinding.imageView to iconBinding.root
            is IconContainerBinding -> iconBinding.imageView to iconBinding.backgroundView
            is HeaderBinding -> iconBinding.icon to iconBinding.iconContainer
            is ProfileIconBinding -> iconBinding.icon to iconBinding.iconContainer
            is ButtonBarBinding -> iconBinding.icon to iconBinding.iconContainer
            is ProfileImageBinding -> iconBinding.icon to iconBinding.iconContainer
            else -> throw IllegalArgumentException("Unsupported ViewBinding type")
        }
        loadIntoView(imageView, iconContainer, url, imageType, colorInt, backgroundColorInt, transformType,width,height,fitType,setTagWithUrl)
    }

    /**
     * Loads [url] into the icon of [imageHolder] with the placeholder of [size] tinted [iconTint]
     * and the holder's background tinted [backgroundColor]; the CDN sizes it to the overrides when
     * given.
     */
    fun loadIconWithDefaults(
        imageHolder: ViewBinding,
        url: String?,
        size: ImageSize = ImageSize.LargePicture,
        iconTint: Int = 0,
        backgroundColor: Int = 0,
        widthOverride: Int? = null,
        heightOverride: Int? = null
    ) = loadIconBinding(imageHolder, url, size, iconTint, backgroundColor, width = widthOverride, height = heightOverride)

    /** Same as [loadIconWithDefaults] without size overrides. */
    fun loadIcon(rootView: ViewBinding, url: String?, size: ImageSize, tint: Int, backgroundColor: Int) =
        loadIconBinding(rootView, url, size, tint, backgroundColor)

    /** Same as [loadIconWithDefaults] for a binding, with named colours. */
    fun applyOptions(binding: ViewBinding, url: String?, size: ImageSize, color: Int, background: Int) =
        loadIconBinding(binding, url, size, color, background)

    /**
     * Loads [url] into [imageView] with the placeholder of [size] tinted [placeholderTint]; the
     * background of [backgroundView] (the image view itself unless given) is tinted
     * [backgroundColor].
     */
    fun loadImage(
        imageView: ImageView,
        url: String?,
        size: ImageSize = ImageSize.LargePicture,
        placeholderTint: Int = 0,
        backgroundColor: Int? = null,
        backgroundView: View? = imageView,
        scaleType: ScaleType = ScaleType.FIT_CENTER
    ) = loadUrl(imageView, url, size, placeholderTint, backgroundView, backgroundColor, scaleType)

    /** Loads [url] into [imageView] with a tinted placeholder on a [backgroundColor] background. */
    fun load(imageView: ImageView, url: String?, size: ImageSize, placeholderTint: Int, backgroundColor: Int) =
        loadUrl(imageView, url, size, placeholderTint, imageView, backgroundColor)

    /** Loads the drawable [resId] into [imageView]. */
    fun loadDrawable(imageView: ImageView, resId: Int, size: ImageSize) = loadResource(imageView, resId, size)

    /**
     * Load a drawable resource [resId] into an [ImageView]
     */
    fun loadResource(imageView: ImageView, resId: Int, imageType: ImageSize, transformType: TransformType = TransformType.FIT_CENTER) =
        glideRequest(imageView.context) { loadResourceRequest(resId, imageView, imageType, transformType, this) }

    /**
     * Load a [bitmap] into an [ImageView]
     */
    fun loadBitmap(imageView: ImageView, bitmap: Bitmap?, imageType: ImageSize, transformType: TransformType = TransformType.FIT_CENTER) =
        glideRequest(imageView.context) { loadBitmapRequest(bitmap, imageView, imageType, transformType, this) }

    // ================== PRIVATE APIS ==================

    /**
     * Load [Imageurl] into an [ImageView] with optional background color
     */
    private fun loadIntoView(
        imageView: ImageView,
        backgroundView: View?,
        Imageurl: String?,
        imageType: ImageSize,
        colorInt: Int,
        backgroundColorInt: Int?,
        transformType: TransformType,
        width: Int?,
        height: Int?,
        fitType :FitType,
        setTagWithUrl :Boolean
    ) {
        // Show image view if previously hidden
        imageView.visibility =View.VISIBLE

        // Set background color
        if (null != backgroundColorInt && backgroundView != null) {
            tintBackgroundDrawable(backgroundView, backgroundColorInt)
        }
        // A null URL becomes an empty string, so every null load shares the same tag and cache
        // signature.
        val sUrl=if (Imageurl==null) "" else Imageurl
        // When tagging is requested, the posted CDN load below only goes ahead when the view's tag equals this URL.
        if(setTagWithUrl){// Tag the view with its URL so the delayed CDN load can check it
            imageView.setTag(ResourceIds.imageUrlTag,sUrl)
        }

        // Load Glide image
        val builder = Glide.with(imageView.context)
            .load(Imageurl) // Load URL
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Use the URL as the cache signature
            .signature(ObjectKey(sUrl))
            // Apply options
        val tintRequest = applyOptions(
            builder,
            imageView,
            imageType,
            transformType,
            colorInt
        )
        // Only URLs under the CDN prefix are rewritten into a sized request. All other URLs load
        // as given.
        if (Imageurl!=null  && Imageurl.startsWith(ServerSetting.url("https://media-cdn.example/"))){// CDN images are resized by the CDN to the view's size
            // Posted so layout has run and the view's size is known. If a dimension is not passed
            // and the view still measures 0, this posted load is dropped.
            imageView.post {
                var widthL=0
                if(width==null){
                    widthL= when{imageView.width>0-> {
                        imageView.width
                    }
                        else->{
                            return@post
                        }
                    }
                }else{
                    widthL=width
                }
                var heightL=0
                if(height==null){
                    heightL= when{imageView.height>0-> {
                        imageView.height
                    }
                        else->{
                            return@post
                        }
                    }
                }else{
                    heightL=height
                }
            // Finally load the image
                if ((setTagWithUrl && imageView.getTag(ResourceIds.imageUrlTag) != sUrl) || imageView.isAttachedToWindow == false) {
                    return@post//check it has the same url
                }
                val cdnUrl=buildCdnUrl(Imageurl,widthL, heightL,backgroundColorInt,fitType)
                tintRequest
                .load(cdnUrl)
                .into(imageView)
                }
        }else{
            tintRequest.into(imageView)
        }
    }

    private fun buildCdnUrl(imageUrl: String, width:Int, height:Int, backgroundColorInt: Int?,fitType :FitType): String {
        // The CDN path is the Base64 encoded JSON of the resize request
        val backgroundColor= Color.valueOf(backgroundColorInt?:0)
        val toArgb=backgroundColor.toArgb()
        // The caller only passes URLs that start with the prefix, so index 1 holds the path after
        // it.
        val imgScr=imageUrl.split(ServerSetting.url("https://media-cdn.example/"))
        // The CDN is asked for twice the view size, so a 100x50 px view requests 200x100.
        val data = ImageConfig(
            bucket = "intros-api-public",
            key = imgScr[1],
            edits = ImageEdit(
                resize = ImageResize(
                    width = width * 2,
                    height = height * 2,
                    fit = fitType.value,
                    background = ImageBackgroundColorScheme(
                        r = (toArgb shr 16) and 0xFF,
                        g =(toArgb shr 8) and 0xFF,
                        b =toArgb and 0xFF,
                        alpha =(toArgb shr 24) and 0xFF
                    )
                )
            )
        )
        // The Gson output of the ImageConfig is Base64 encoded into the path, so the model's
        // serialized field names must match what the CDN expects.
        val converted=Gson().toJson(data)
        return "${ServerSetting.url("https://media-cdn.example/")}image/${converted.base64Encode()}"
    }


    /**
     * Get request with cache and options applied
     * */
    private fun glideRequest(
        context: Context?,
        body: GlideRequestHolder.() -> Unit
    ) =
        runCatching {
            // A null context gives a success holding null, not a failure. Exceptions thrown inside
            // body, such as reading builder before load, come back as a failure.
            context?.let {
                // Build request
                val glide = Glide.with(it)
                val holder = GlideRequestHolder(glide).apply {
                    body()
                }

                // Return request
                holder.builder
            }
        }

    private fun loadBitmapRequest(
        bitmap: Bitmap?,
        imageView: ImageView,
        imageType: ImageSize,
        transformType: TransformType,
        holder:GlideRequestHolder
    ) {
        holder.load(bitmap)
        // Bitmap requests get the same disk cache strategy as URL loads. Resource requests keep
        // Glide's default.
        applyOptions(holder.builder.diskCacheStrategy(DiskCacheStrategy.ALL), imageView, imageType, transformType)
    }

    private fun loadResourceRequest(
        resId: Int,
        imageView: ImageView,
        imageType: ImageSize,
        transformType: TransformType,
        holder:GlideRequestHolder
    ) {
        holder.load(resId)
        // Resources always pass WHITE, so the colour branch in applyOptions always runs for them.
        // Bitmaps pass null and skip it.
        applyOptions(holder.builder, imageView, imageType, transformType, Color.WHITE)
    }

    private fun applyOptions(
        requestBuilder: RequestBuilder<Drawable>,
        imageView: ImageView,
        imageType: ImageSize,
        transformType: TransformType,
        colorInt: Int? = null
    ): RequestBuilder<Drawable>{

        // Corner radii are twice the dimension resource, so an 8 px resource gives 16 px corners.
        val options = when (transformType){
                TransformType.CIRCLE -> RequestOptions().circleCrop()
                TransformType.ROUND_CORNERS -> RequestOptions()
                    .transform(RoundedCorners(App.instance.resources.getDimensionPixelSize(Dimens.cornerRadius) * 2))
                TransformType.ROUND_CORNERS_BIG -> RequestOptions()
                    .transform(RoundedCorners(App.instance.resources.getDimensionPixelSize(Dimens.cornerRadiusBig) * 2))
                TransformType.CENTER_CROP -> RequestOptions().centerCrop()
                // Only the top-left and top-right corners get the radius; the bottom corners stay
                // square at 0.
                TransformType.TOP_ROUND_CORNERS -> RequestOptions()
                .centerCrop()
                // Apply Image round corner to top corners
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        App.instance.resources.getDimensionPixelSize(Dimens.cornerRadius) * 2f
                        , App.instance.resources.getDimensionPixelSize(Dimens.cornerRadius) * 2f
                        , 0f
                        , 0f
                    )
                )
                TransformType.FIT_CENTER, TransformType.NONE -> RequestOptions().fitCenter()
            }

        // Set the icon of the image type (only when a color is given)
        colorInt?.let {
            // Only a null colour skips this branch. The loadUrl default of 0 still runs it and
            // tints with 0. A missing drawable is passed on as null.
            val drawable = ContextCompat.getDrawable(imageView.context, getIconSize(imageType))?.apply {
                // Tint image if provided color
                setTint(colorInt)
            }
            requestBuilder.placeholder(drawable)
        }
        // Finally load the image
       requestBuilder.apply(options).into(imageView)
        // Callers keep the returned builder. The CDN branch loads a new URL on it after the post.
        return requestBuilder
    }

    /** Same as [loadIcon]: [url] into the icon of an icon binding (ProfileIconBinding, ...). */
    fun load(iconBinding: ViewBinding, url: String?, size: ImageSize, placeholderTint: Int, backgroundColor: Int) =
        loadIconBinding(iconBinding, url, size, placeholderTint, backgroundColor)
}
