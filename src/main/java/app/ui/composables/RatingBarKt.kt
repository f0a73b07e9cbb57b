/*
 * Draws a row of star icons in which every star up to the rating appears filled, and reports the
 * tapped star's 1-based position through onRatingChanged when enabled. Each star picks its
 * drawable from the enabled and filled flags and animates its tint toward a target colour, so a
 * change of rating fades the colours instead of snapping.
 */
package app.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import app.res.DrawableIds

@Composable
fun RatingBar(
    modifier: Modifier,
    stars: Int = 5,
    rating: Int,
    filledColor: Int,
    emptyColor: Int,
    enabled: Boolean,
    onRatingChanged: (Int) -> Unit
) {
    Row(
        modifier = modifier.selectableGroup(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positions run from 1 to stars, so with rating 3 and 5 stars, positions 1 to 3 are
        // filled. A rating of 0 or less fills none, and a rating above stars fills them all.
        for (i in 1..stars) {
            val isStarFilled = i <= rating
            val starIcon = when {
                enabled -> {
                    when {
                        isStarFilled -> DrawableIds.ic_star_filled
                        else -> DrawableIds.ic_star_empty
                    }
                }
                else -> {
                    when {
                        isStarFilled -> DrawableIds.ic_star_filled_disabled
                        else -> DrawableIds.ic_star_empty_disabled
                    }
                }
            }

            val animatedColor = animateColorAsState(
                targetValue = Color(
                    when {
                        // When enabled, every star gets the same fixed amber tint whatever its
                        // fill state. filledColor and emptyColor are used only when the bar is
                        // disabled.
                        enabled -> Color(0xFFFFC700).toArgb()
                        else -> {
                            when {
                                isStarFilled -> filledColor
                                else -> emptyColor
                            }
                        }
                    }
                ),
                label = "AnimatedRatingStarsBackgroundColor"
            )

            Icon(
                painter = painterResource(id = starIcon),
                contentDescription = null,
                modifier = Modifier
                    .selectable(
                        selected = isStarFilled
                    ) {
                        // The selectable stays clickable even while the bar is disabled and only
                        // the callback is skipped. The tapped index i is therefore passed on only
                        // when enabled is true.
                        enabled.let { if(it) onRatingChanged(i) }
                    },
                tint = animatedColor.value
            )
        }
    }
}
