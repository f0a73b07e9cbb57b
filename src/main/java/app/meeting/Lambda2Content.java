/*
 * Compose body that applies MaterialTheme with its default settings around the empty-state content
 * held in ComposableSingletons.lambda_1.
 */
package app.meeting;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class Lambda2Content implements Function2 {
    public static final Lambda2Content INSTANCE = new Lambda2Content();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed bits to an int and returns Unit to satisfy Kotlin's Function2.
        content((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Returns without calling r.a when the low two bits of $changed equal 2 and $composer.getSkipping()
        // is true.
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
            // Skips only after skipToGroupEnd has told the composer to keep this group's previous
            // output.
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(252080875, $changed, -1, "com.zenredor.ui.main.menu.schedule.meeting.ComposableSingletons$MeetingListFragmentKt.lambda-2.<anonymous> (MeetingListFragment.kt:149)");
        }
        // The default mask 7 sets one bit for each of the three null arguments, so MaterialTheme
        // falls back to its own defaults for them; the content is read through getLambda1 on every
        // call, so reassigning lambda_1 changes what is drawn.
        MaterialThemeKt.MaterialTheme(null, null, null, ComposableSingletons.INSTANCE.getLambda1(), $composer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
