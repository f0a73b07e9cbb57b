/*
 * Shows a remote logo through Glide and falls back to a local placeholder in any state other than
 * success. getIconSize picks the placeholder resource from the requested ImageSize. While loading
 * or after a failure, the placeholder is drawn tinted with shapeColor over a 4dp rounded
 * background. A loaded image replaces it and is clipped to 4dp rounded corners when the url is not
 * blank, or to a circle otherwise.
 */
package app.ui.composables

import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import app.ui.images.ImageSize
import app.ui.images.getIconSize

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LogoImage(
    modifier: Modifier,
    imageType: ImageSize,
    url: String?,
    @ColorInt backgroundColor: Int,
    @ColorInt shapeColor: Int,
    contentDescription: String? = null,
) {
    // The painter is resolved before the subcomposition, so the loading and failure branches share
    // it.
    val placeholder = painterResource(getIconSize(imageType))
    // Without a usable url nothing is loaded and the tinted placeholder is shown
    val model = if (url.isNullOrBlank()) null else url

    GlideSubcomposition(
        model = model,
        modifier = modifier,
    ) {
        // The caller's modifier is applied both to the Glide container and to each Image inside
        // it, so size and other modifiers act on both.
        when (state) {
            // Loading and failure share the placeholder, which has a null content description.
            // Only a successful image uses contentDescription.
            RequestState.Loading, RequestState.Failure -> {
                Image(
                    painter = placeholder,
                    contentDescription = null,
                    modifier =
                        modifier.background(
                            color = Color(backgroundColor),
                            shape = RoundedCornerShape(4.dp)
                        ),
                    colorFilter = ColorFilter.tint(Color(shapeColor))
                )
            }
            is RequestState.Success ->
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier =
                        modifier.clip(
                            if (!url.isNullOrBlank()) RoundedCornerShape(4.dp) else CircleShape
                        )
                )
        }
    }
}
