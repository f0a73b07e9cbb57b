package app.filters2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenredor.R
import app.ui.composables.RoundedTextIconButton

/**
 * A composable function that displays a container with two buttons: a "Clear" button and a "Done" button.
 *
 * @param modifier The modifier to be applied to the container.
 * @param clearAllBackgroundOn The background and border color of the "Clear" button and the content color of the "Done" button when they are enabled.
 * @param clearAllBackgroundOff The background color of the "Done" button when enabled.
 * @param doneBackgroundOn The content color of the "Clear" button when enabled.
 * @param doneBackgroundOff The content color of both buttons when disabled.
 * @param doneTextColor The background color of both buttons when disabled.
 * @param buttonsEnabled Whether the "Clear" button is enabled.
 * @param doneEnabled Whether the "Done" button is enabled.
 * @param doneLabel The text of the "Done" button.
 * @param clearLabel The text of the "Clear" button.
 * @param onClearClick The callback to be invoked when the "Clear" button is clicked.
 * @param onDoneClick The callback to be invoked when the "Done" button is clicked.
 */
@Composable
fun BottomButtonsContainer(
    modifier: Modifier,
    clearAllBackgroundOn: Int,
    clearAllBackgroundOff: Int,
    doneBackgroundOn: Int,
    doneBackgroundOff: Int,
    doneTextColor: Int,
    buttonsEnabled: Boolean,
    doneEnabled: Boolean,
    doneLabel: String,
    clearLabel: String,
    onClearClick: () -> Unit,
    onDoneClick: () -> Unit
) {

    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        horizontalArrangement = Arrangement.Start
    ) {

        // Only the Clear content color animates, over 300 ms, when buttonsEnabled flips. Its
        // background, border and every Done color switch at once.
        val clearAllTextColor by animateColorAsState(
            targetValue = Color(if (buttonsEnabled) doneBackgroundOn else doneBackgroundOff),
            animationSpec = tween(300),
            label = ""
        )
        // Tags come from resources so UI tests can find each button by its tag.
        val clearTestTag = stringResource(R.string.test_tag_filters_clear_button)
        val doneTestTag = stringResource(R.string.test_tag_filters_done_button)

        // Both buttons have weight 1 with fill, so they split the row width evenly. This end
        // padding and Done's start padding make a 16 dp gap. The border is drawn only while Clear
        // is enabled, always in clearAllBackgroundOn.
        RoundedTextIconButton(
            modifier = Modifier.weight(1F, true).padding(end = 8.dp),
            contentColor = clearAllTextColor.toArgb(),
            backgroundColor = if (buttonsEnabled)
                clearAllBackgroundOn
            else
                doneTextColor,
            isActive = buttonsEnabled,
            text = clearLabel,
            testTag = clearTestTag,
            onClick = onClearClick,
            borderColor = clearAllBackgroundOn,
            hasBorder = buttonsEnabled
        )

        // Done depends only on doneEnabled, not buttonsEnabled. It can therefore be active while
        // Clear is inactive, or the reverse.
        RoundedTextIconButton(
            modifier = Modifier.weight(1F, true).padding(start = 8.dp),
            contentColor = if (doneEnabled) clearAllBackgroundOn else doneBackgroundOff,
            backgroundColor = if (doneEnabled) clearAllBackgroundOff else doneTextColor,
            isActive = doneEnabled,
            text = doneLabel,
            testTag = doneTestTag,
            onClick = onDoneClick
        )
    }
}
