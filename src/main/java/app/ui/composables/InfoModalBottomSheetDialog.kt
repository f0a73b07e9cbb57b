/*
 * Shows an information bottom sheet whose description carries two counts, each colored by whether
 * it is above zero. ModalBottomSheetDialogWrapper hosts the Material3 sheet and passes every one
 * of its arguments through to InfoModalBottomSheetDialog. That function stacks a title row, the
 * description text and a bottom spacer in one column. The same onDismiss callback goes both to the
 * sheet's dismiss request and to the title row as dismissDialog, so every way of closing ends in
 * the caller's handler.
 */
package app.ui.composables

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.SecureFlagPolicy
import com.zenredor.App

@Composable
fun InfoModalBottomSheetDialog(
    @ColorInt titleColor: Int,
    @ColorInt descriptionColor: Int,
    titleSize: Int,
    @ColorInt backgroundColor: Int,
    @ColorInt highlightColor: Int,
    title: String,
    description: String,
    countVerificationsSentPerDay: Int,
    countVerificationsSentThisWeek: Int,
    onDismiss: () -> Unit,
) {
    // The column fills the width, paints the background color and pads by the navigation bar
    // inset, so the content stays above the system navigation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(backgroundColor))
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // The title color is used for both the title text and its icon, and the row gets onDismiss
        // as its dismiss action.
        ModalBottomSheetTitleContainer(
            modifier = Modifier,
            title = title,
            titleColorId = titleColor,
            iconColorId = titleColor,
            dismissDialog = onDismiss
        )

        // A count of zero or less is shown in a fixed red
        val colorForCount1 =
            if (countVerificationsSentPerDay <= 0) {
                0xFFCC0000
            } else {
                highlightColor
            }
        // The weekly count follows the same rule. Both branches are later passed through toInt(),
        // so the Long red literal and the Int highlight end up in the same ARGB form.
        val colorForCount2 =
            if (countVerificationsSentThisWeek <= 0) {
                0xFFCC0000
            } else {
                highlightColor
            }

        // The description holds two "<...>" placeholders that are replaced by the colored counts
        val annotatedString = buildAnnotatedString {
            // Only the number of '<' characters picks the branch; the positions of '>' are looked
            // up afterwards.
            val countTagsStart = description.count { it == '<' }

            // Example: with "Sent <d> today, <w> this week", a daily count of 3 and a weekly count
            // of 0, the result is "Sent " + "3" in the highlight color + " today, " + "0" in red +
            // " this week".
            if (countTagsStart > 1) {
                append(description.substringBefore("<"))

                withStyle(SpanStyle(color = Color(colorForCount1.toInt()))) {
                    append("$countVerificationsSentPerDay")
                }

                // The middle text runs from just after the first '>' to the last '<'. With three
                // or more markers, the inner ones stay in the text verbatim.
                append(
                    description.substring(
                        description.indexOfFirst { it == '>' } + 1,
                        description.indexOfLast { it == '<' }
                    )
                )

                withStyle(SpanStyle(color = Color(colorForCount2.toInt()))) {
                    append("$countVerificationsSentThisWeek")
                }

                // The tail is everything after the last '>'.
                append(description.substringAfterLast(">"))
            } else {
                // With zero or one '<', the description is shown unchanged and neither count
                // appears.
                append(description)
            }
        }

        // The text style is fixed at 15sp with a 25.5sp line height, and the font comes from
        // App.instance.regularTypeface.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = annotatedString,
            style = TextStyle(
                color = Color(descriptionColor),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(App.instance.regularTypeface),
                lineHeight = 25.5.sp,
                letterSpacing = 0.25.sp
            ),
        )

        Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))

    }

}

/**
 * Puts the body inside a ModalBottomSheet that has no drag handle and uses the same container
 * color. The default sheetState keeps the partially expanded stop. SecureOff leaves the window
 * without the secure flag, so screenshots are allowed, and a back press dismisses the sheet
 * through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetDialogWrapper(
    @ColorInt titleColor: Int,
    @ColorInt descriptionColor: Int,
    titleSize: Int,
    @ColorInt backgroundColor: Int,
    @ColorInt highlightColor: Int,
    title: String,
    description: String,
    countVerificationsSentPerDay: Int,
    countVerificationsSentThisWeek: Int,
    onDismiss: () -> Unit,
    sheetState : SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    ),
) {

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(backgroundColor),
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true
        ),
        content = {
            InfoModalBottomSheetDialog(
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                titleSize = titleSize,
                backgroundColor = backgroundColor,
                highlightColor = highlightColor,
                title = title,
                description = description,
                countVerificationsSentPerDay = countVerificationsSentPerDay,
                countVerificationsSentThisWeek = countVerificationsSentThisWeek,
                onDismiss = onDismiss
            )
        }
    )

}
