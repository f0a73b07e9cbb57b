package app.ui.composables

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.ui.util.toHtmlSpanned

import com.zenredor.App

/**
 * Composable function for building HTML Text in jetpack compose.
 *
 * @param modifier to apply to this layout node.
 * @param text to be translated to HTML paragraphs and links.
 * @param textSize in sp.
 * @param color the HTML text color
 * @param linkColor the HTML text link color
 * @param typeface for the text using the [Typeface] Object.
 * @param description of the text that is accessible to blind users.
 */
@Composable
fun HtmlText(
  modifier: Modifier,
  text: String,
  textSize: Float,
  color: Int,
  linkColor: Int,
  typeface: Typeface = App.instance.regularTypeface,
  description: String
)
{
  // All styling and the content description are applied only when the factory builds the TextView.
  // Later changes to these values do not reach an existing view through update.
  val factory = remember(color, linkColor, textSize, typeface, description)
  {{ context: Context -> createHtmlTextView(color, linkColor, textSize, typeface, description, context) }}
  // The text is bound in update rather than in the factory, so a new text value is set on the
  // existing TextView.
  val update = remember(text)
  {{ tv: TextView -> bindHtmlText(text, tv) }}
  AndroidView(
    factory = factory,
    update = update,
    modifier = modifier
  )
}

/**
 * Helper function for creating a HTML TextView in jetpack compose.
 *
 * @param appTypefaceCompat for the text using the [Typeface] Object.
 * @param contentDescription of the text that is accessible to blind users.
 * @param context used to create the TextView that hosts the HTML text.
 */
private fun createHtmlTextView(
  textColor: Int,
  linkColor: Int,
  textSize: Float,
  appTypefaceCompat: Typeface,
  contentDescription: String,
  context: Context,
  ): TextView
{
  // Links in the spanned text can be tapped only because LinkMovementMethod is set. Gravity and
  // textAlignment both center the content.
  return TextView(context).apply {
    // apply text color
    setTextColor(textColor)
    // apply the movement method for handling links and clicks
    movementMethod = LinkMovementMethod.getInstance()
    // Apply the link text color
    setLinkTextColor(linkColor)
    // apply sp text size
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    // apply the app typeface
    typeface = appTypefaceCompat
    // apply the content alignment
    gravity = Gravity.CENTER
    // apply the content alignment
    textAlignment = View.TEXT_ALIGNMENT_CENTER
    // apply content description for accessibility
    setContentDescription(contentDescription)
  }
}

/**
 * Helper function for adding text to the HTML TextView in jetpack compose.
 *
 * @param text to be added to the HTML TextView
 * @param textView target for the updated text
 */
private fun bindHtmlText(text: String, textView: TextView)
{
  // Each update replaces the whole text with a freshly built spanned copy.
  textView.text = text.toHtmlSpanned()
}
