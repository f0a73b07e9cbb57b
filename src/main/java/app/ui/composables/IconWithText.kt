/*
 * Lays out an icon and a label with an 8 dp gap; the caller's modifier applies to the whole row,
 * while the icon keeps its own fixed size.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A 20 dp icon tinted [iconTint] followed by [text] in [style], centred on one row.
 */
@Composable
fun IconWithText(
    modifier: Modifier,
    iconResId: Int,
    iconTint: Color,
    text: String,
    style: TextStyle
) {
    // With spacedBy and CenterHorizontally, the pair stays centred when the row is wider than its
    // two children.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint
        )
        Text(text = text, style = style)
    }
}
