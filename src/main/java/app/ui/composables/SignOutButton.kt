/*
 * Renders a full-width white sign-out row with a centred red label, and calls the supplied action
 * when the row is tapped. The visible text comes from the caller. Two string resources give
 * accessibility descriptions, one for the clickable row and one for the label.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App
import com.zenredor.R

@Composable
fun SignOutButton(
    modifier: Modifier,
    signOutText: String,
    signOut: () -> Unit
) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambdas below.
    val contentSignOut = stringResource(R.string.app_content_sign_out)
    val contentDescSignOut = stringResource(R.string.app_content_desc_sign_out)
    // Modifier order matters here. The background comes before the 16 dp padding, so white fills
    // the whole row, padding included. clickable comes after the padding, so only the area inside
    // it responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(android.graphics.Color.parseColor("#FFFFFF")))
            .padding(16.dp)
            .semantics { contentDescription = contentSignOut }
            .clickable(
                onClick = { signOut() }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label has its own description, separate from the row's. parseColor reads the
        // six-digit hex as an opaque colour. The regular typeface comes from the application
        // instance, which must exist when this composes.
        Text(
            modifier = Modifier
                .semantics { contentDescription = contentDescSignOut },
            text = signOutText,
            color = Color(android.graphics.Color.parseColor("#FF4444")),
            fontSize = 15.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.25.sp,
            fontFamily = FontFamily(App.instance.regularTypeface)
        )
    }
}
