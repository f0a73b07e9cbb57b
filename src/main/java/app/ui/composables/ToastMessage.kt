/*
 * Draws a short message as a toast: bold, centred text inside a box with a coloured background and
 * a thin rounded border. Its colours are ARGB Long values that default to a green scheme, and the
 * caller can replace each one.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App

/*

a handy reusable composable for your toast message in kotlin jetpack compose
 */
@Composable
fun LeadQualificationsToastMessage(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Long = 0xFFEEF8EE, textColor: Long = 0xFF282D30, borderColor: Long = 0xFF00C851
) {

    // The background is drawn first and the 1dp border on top of it. The caller's modifier comes
    // first, so its size and position apply before both.
    Box(
        modifier = modifier
            .background(Color(backgroundColor))
            .border(
                width = 1.dp,
                color = Color(borderColor),
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        // The 12dp padding sits inside the border, so the text never touches it.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(12.dp),
            text = text,
            color = Color(textColor),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(App.instance.regularTypeface),
            letterSpacing = 0.25.sp
        )
    }
}
