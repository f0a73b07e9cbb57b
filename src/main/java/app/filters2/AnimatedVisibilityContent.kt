package app.filters2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.NoConnectionBlock

internal class AnimatedVisibilityContent(
    private val text: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The modifier is the same on every call. Only text changes between instances.
        NoConnectionBlock(Modifier, text)
    }
}
