/*
 * Wraps a Material outlined text field in a column with an optional hint line below, turning each
 * packed ARGB Int into a Compose Color. The caller owns the text and receives every edit through
 * onValueChange.
 */
package leads

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.zenredor.App

/**
 * A labelled single-line text field with a placeholder and, below it, a hint. Colours are packed
 * ARGB Ints: the border takes focusColor while focused and unFocusColor otherwise (and while
 * isSelected is false). isEnabled false makes it read-only.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    placeholder: String,
    hint: String,
    focusColor: Int,
    unFocusColor: Int,
    backgroundColor: Int,
    textColor: Int,
    hintColor: Int,
    isSelected: Boolean,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // The focused border and label use focusColor only while isSelected is true and otherwise
        // fall back to unFocusColor, while the unfocused label uses hintColor. The same
        // backgroundColor is set for the focused, unfocused and disabled containers, so a
        // read-only field keeps its background.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            enabled = isEnabled,
            singleLine = true,
            label = { Text(label) },
            placeholder = { Text(placeholder, color = Color(hintColor)) },
            textStyle = TextStyle(
                color = Color(textColor),
                fontSize = 15.sp,
                fontFamily = FontFamily(App.instance.regularTypeface)
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(if (isSelected) focusColor else unFocusColor),
                unfocusedBorderColor = Color(unFocusColor),
                focusedContainerColor = Color(backgroundColor),
                unfocusedContainerColor = Color(backgroundColor),
                disabledContainerColor = Color(backgroundColor),
                focusedLabelColor = Color(if (isSelected) focusColor else unFocusColor),
                unfocusedLabelColor = Color(hintColor),
            ),
        )
        // An empty hint leaves out the line entirely instead of reserving space for it.
        if (hint.isNotEmpty()) {
            Text(text = hint, color = Color(hintColor), fontSize = 13.sp)
        }
    }
}
