/*
 * Draws the empty state for a filter search that found nothing: a column holding the filters icon,
 * a bold title and a regular-weight description, each centred across the width.
 * EmptyFilterScreenContent lays out the column and hands the title to EmptyFilterTitle. Both turn
 * their ARGB Int colours into Compose Colors and take their fonts from the typefaces held by
 * App.instance.
 */
package app.filters2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App
import com.zenredor.R

/**
 * A search that found nothing: the filters icon in the accent colour, the title and the
 * description (in primaryColor), centred. Colours are ARGB Ints.
 */
@Composable
fun EmptyFilterScreenContent(
    modifier: Modifier,
    title: String,
    description: String,
    textColor: Int,
    primaryColor: Int,
    accentColor: Int
) {
    // The column fills the space it is given, with 16dp at the sides and 24dp above and below.
    // Children sit 8dp apart and stack from the top; they are centred only horizontally.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, screen readers skip the 32dp icon.
        Icon(
            painter = painterResource(R.drawable.ic_filters),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color(accentColor)
        )
        // EmptyFilterTitle adds its own 16dp of top padding, so the gap between the icon and the
        // title is 8 + 16 = 24dp.
        EmptyFilterTitle(Modifier.fillMaxWidth(), title, textColor)
        // The description is 13sp at weight 400 in the regular typeface, against the title's 17sp
        // bold.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color(primaryColor),
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(App.instance.regularTypeface),
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/** The empty-state title, bold and centred. */
@Composable
fun EmptyFilterTitle(
    modifier: Modifier,
    title: String,
    textColor: Int
) {
    // The 16dp top padding is chained after the caller's modifier, so it is added to whatever
    // padding the caller already set.
    Text(
        text = title,
        modifier = modifier.padding(top = 16.dp),
        style = TextStyle(
            color = Color(textColor),
            fontSize = 17.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(App.instance.boldTypeface),
            letterSpacing = 0.25.sp,
            textAlign = TextAlign.Center
        )
    )
}
