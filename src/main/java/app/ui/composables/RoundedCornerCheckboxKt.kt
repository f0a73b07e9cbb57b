/*
 * Renders a checkbox as a box with 4dp rounded corners and a check icon, and the whole row toggles
 * on tap. The checked flag drives three things together: the animated background, the border and
 * the icon tint. The caller owns checked and must feed the value from onCheckedChange back in
 * before the box changes.
 */
package app.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun RoundedCornerCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    fillColor: Color = Color.Gray,
    borderColor: Color = Color.Blue,
    checkColor: Color = Color.White,
    onCheckedChange: (Boolean) -> Unit
) {

    // The background animates to borderColor when checked and to checkColor when unchecked, so
    // each toggle fades between those two colours.
    val roundedBoxCheckBoxColor = animateColorAsState(
        targetValue = when {
            checked -> borderColor
            else -> checkColor
        },
        label = ""
    )

    // toggleable passes !checked to onCheckedChange and does nothing while enabled is false. It
    // shows no ripple because indication is null, and the interaction source is remembered so it
    // survives recomposition.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Box(
            modifier = Modifier
                .background(
                    color = roundedBoxCheckBoxColor.value,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = when {
                        // An unchecked box shows a 1dp border in fillColor, while a checked box
                        // drops the border to 0dp and transparent so only the filled background
                        // shows.
                        checked -> 0.dp
                        else -> 1.dp
                    },
                    color = when {
                        checked -> Color.Transparent
                        else -> fillColor
                    },
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = when {
                    // The icon is always laid out and is only made transparent when unchecked, so
                    // the box keeps the same size in both states.
                    checked -> checkColor
                    else -> Color.Transparent
                }
            )
        }
    }
}
