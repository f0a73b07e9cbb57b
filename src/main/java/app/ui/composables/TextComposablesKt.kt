/*
 * Two composables draw plain text in fixed styles: a 15 sp normal-weight body style using the
 * app's regular typeface, and a 20 sp bold title style using its bold typeface. Both use 0.25 em
 * letter spacing.
 */
package app.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.zenredor.App

/**
 * The color is an ARGB Int that Color(color) converts back; it defaults to opaque black.
 */
@Composable
fun StandardText(
  modifier: Modifier = Modifier,
  text: String,
  color: Int = Color.Black.toArgb(),
  textAlign: TextAlign = TextAlign.Start
)
{
    // Uses the Material Text, and builds a new TextStyle on each recomposition.
    Text(
      modifier = modifier,
      text = text,
      style = TextStyle(
        color = Color(color),
        fontSize = 15.sp,
        fontFamily = FontFamily(App.instance.regularTypeface),
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.em,
        textAlign = textAlign
      )
    )
}

/**
 * Takes the same parameters as StandardText; only the size, typeface and weight differ.
 */
@Composable
fun TitleText(
  modifier: Modifier = Modifier,
  text: String,
  color: Int = Color.Black.toArgb(),
  textAlign: TextAlign = TextAlign.Start
)
{
  // Uses the Material3 Text, unlike StandardText.
  androidx.compose.material3.Text(
    modifier = modifier,
    text = text,
    style = TextStyle(
      color = Color(color),
      fontSize = 20.sp,
      fontFamily = FontFamily(App.instance.boldTypeface),
      fontWeight = FontWeight.Bold,
      letterSpacing = 0.25.em,
      textAlign = textAlign
    )
  )
}
