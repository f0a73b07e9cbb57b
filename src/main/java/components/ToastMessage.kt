/*
 * Draws one white text on a rounded dark backing; it has no timer, so how long it stays is up to
 * the caller.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A short message shown over the screen for a moment.
 */
@Composable
fun toastMessage(value: String) {
    // Background comes before padding, so the partly transparent fill (alpha 0xCC) also covers the
    // padded area.
    Text(
        text = value,
        color = Color.White,
        modifier = Modifier
            .background(Color(0xCC333333), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    )
}
