/*
 * The field keeps no text of its own. The caller holds the value, gets each edit through
 * onValueChange, and passes the new value back in. All colours arrive as packed ARGB Ints and are
 * wrapped in Color here. The field takes the row's remaining width, and the cancel label, when
 * shown, sits at its end.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A search field with a placeholder and, while it holds text, a cancel label that clears it.
 * The keyboard's search action calls [onSearch].
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    value: String,
    placeholder: String,
    cancelText: String,
    backgroundColor: Int,
    textColor: Int,
    fieldColor: Int,
    placeholderColor: Int,
    cancelColor: Int,
    cursorColor: Int,
    onValueChange: (String) -> Unit,
    onCancel: () -> Unit,
    onSearch: () -> Unit,
    showCancel: Boolean,
) {
    Row(
        modifier = modifier.background(Color(backgroundColor)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving the field weight(1f) lets it shrink to make room for the cancel label, so the
        // label does not push the row wider. The focused and unfocused colours are set to the same
        // values, so the field looks the same with or without focus.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text(placeholder, color = Color(placeholderColor)) },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color(textColor),
                unfocusedTextColor = Color(textColor),
                focusedContainerColor = Color(fieldColor),
                unfocusedContainerColor = Color(fieldColor),
                cursorColor = Color(cursorColor),
            ),
        )
        // Both conditions must hold, so no label is drawn while value is "". The tap only calls
        // onCancel; clearing value is up to the caller.
        if (showCancel && value.isNotEmpty()) {
            Text(
                text = cancelText,
                color = Color(cancelColor),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable { onCancel() },
            )
        }
    }
}
