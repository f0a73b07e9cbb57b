/*
 * Compose body that draws the meeting list empty state; Lambda2Content passes it, through
 * ComposableSingletons.getLambda1, as the content of a MaterialTheme.
 */
package app.meeting;

import kotlin.jvm.functions.Function2;

import ui.MeetingListEmptyStateKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class Lambda1Content implements Function2 {
    public static final Lambda1Content INSTANCE = new Lambda1Content();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Function2 entry point: unboxes the changed bits to an int and returns Unit, as a Kotlin
        // lambda must.
        content((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Returns without drawing the empty state when the low two bits of $changed equal 2 and
        // $composer.getSkipping() is true.
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            // Tells the composer to keep this group's previous output before returning.
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end sit behind the same check, so they stay paired around the Content
        // call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1816782271, $changed, -1, "com.zenredor.ui.main.menu.schedule.meeting.ComposableSingletons$MeetingListFragmentKt.lambda-1.<anonymous> (MeetingListFragment.kt:149)");
        }
        MeetingListEmptyStateKt.Content($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
