/*
 * Shows a full-screen white loading overlay with circles that grow from the centre and fade out in
 * a repeating loop, tinted by the ARGB int passed as color. Three float animations from one
 * infinite transition each run from 0 to 1 and then restart, and on every frame the Canvas reads
 * each value to set both a circle's radius and its alpha.
 */
package app.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PulseAnimation(color: Int) {

    // focusable(false) keeps the overlay out of focus traversal, and the clickable is disabled and
    // has an empty handler.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .focusable(false)
            .clickable(enabled = false, onClickLabel = null, role = null) { },
        contentAlignment = Alignment.Center
    ) {
        val infiniteTransition = rememberInfiniteTransition("")
        val animatedProgress = List(3) {
            // tween is given no duration, so it uses Compose's default of 300 ms with linear
            // easing; progress rises evenly and then jumps back to 0 on each restart.
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                ""
            )
        }

        Canvas(
            modifier = Modifier
                .fillMaxWidth() // Adjust size as needed
        ) {
            // The largest radius is half of 40dp in pixels, so at progress 0.5 a circle is drawn
            // with a radius of about 10dp.
            val radius = 40.dp
                .toPx() // Adjust size as needed
                .div(2) // Calculate radius for the outer circle

            // An alpha of 1 minus progress makes each circle fully opaque at radius 0 and fully
            // transparent at its largest size, for example alpha 0.5 at progress 0.5.
            animatedProgress.forEach { progress ->

                drawCircle(
                    color = Color(color).copy(alpha = 1 - progress.value),
                    radius = radius * progress.value,
                    center = Offset(size.width / 2, size.height / 2),
                )
            }
        }
    }
}
