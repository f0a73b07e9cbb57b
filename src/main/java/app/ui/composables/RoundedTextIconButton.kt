/*
 * Wraps a Material 3 Button around one bold label and turns each packed ARGB Int into a Compose
 * Color where it is used. The test tag is added to the semantics of the caller's modifier so UI
 * tests can find the button. The button's own content padding is zero, so the label's padding
 * alone sets the button's size.
 */
package app.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App

/**
 * A rounded text button (filter sheet's Clear / Done). Colours are packed ARGB Ints; an inactive
 * button keeps the given colours and takes no clicks. The border shows only when hasBorder is true.
 */
@Composable
fun RoundedTextIconButton(
    modifier: Modifier,
    contentColor: Int,
    backgroundColor: Int,
    isActive: Boolean,
    text: String,
    testTag: String,
    onClick: () -> Unit,
    borderColor: Int = Color.Transparent.toArgb(),
    hasBorder: Boolean = false
) {
    // The disabled colours are set to the enabled ones, so Material's usual dimming of a disabled
    // button does not happen and an inactive button looks the same as an active one.
    Button(
        modifier = modifier.semantics { this.testTag = testTag },
        onClick = onClick,
        enabled = isActive,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(backgroundColor),
            contentColor = Color(contentColor),
            disabledContainerColor = Color(backgroundColor),
            disabledContentColor = Color(contentColor),
        ),
        border = if (hasBorder) BorderStroke(1.dp, Color(borderColor)) else null,
        contentPadding = PaddingValues(0.dp),
    ) {
        // The text sets its own colour rather than inheriting the button's contentColor. Its font
        // family is built from App.instance.boldTypeface each time this composes.
        Text(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 11.dp),
            text = text,
            color = Color(contentColor),
            fontSize = 15.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(App.instance.boldTypeface),
            letterSpacing = 0.25.sp,
        )
    }
}
