/*
 * Draws a Material 3 button with 4 dp rounded corners, taking its colours as packed ARGB Int
 * values and turning them into Compose colours when it composes. The caller supplies the label,
 * its accessibility description and the click action. An optional 1 dp border is drawn only when
 * asked for.
 */
package app.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App

/**
 * Colours are ARGB Ints, for example 0xFF000000.toInt() for opaque black. borderColor is read only
 * when hasBorder is true, so its transparent default never reaches the stroke.
 */
@Composable
fun RoundedCornerTextButton(
    modifier: Modifier,
    backColor: Int,
    textColor: Int,
    enabled: Boolean,
    buttonText: String,
    contentDescriptionText: String,
    onClick: () -> Unit,
    borderColor: Int = Color.Transparent.toArgb(),
    hasBorder: Boolean = false
) {
    Button(
        modifier = modifier
            .wrapContentSize()
            .semantics { this.contentDescription = contentDescriptionText },
        onClick = { onClick() },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = androidx.compose.ui.graphics.Color(backColor),
            disabledContainerColor = androidx.compose.ui.graphics.Color(backColor),
        ),
        // A zero-width transparent stroke is used when no border is wanted
        border = BorderStroke(
            (if (hasBorder) 1f else 0f).dp,
            if (hasBorder) androidx.compose.ui.graphics.Color(borderColor) else Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp),
        content = {
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 11.dp),
                text = buttonText,
                color = androidx.compose.ui.graphics.Color(textColor),
                fontSize = 15.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(App.instance.boldTypeface),
                letterSpacing = 0.25.sp,
            )
        },
    )
}
