package app.meeting;

import gf.p_2;

import v0.r;

import y0.m_2;

final class Lambda2Content implements p_2 {
    public static final Lambda2Content INSTANCE = new Lambda2Content();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((m_2) composer, ((Number) changed).intValue());
        return Se.M_2.a;
    }

    public final void content(m_2 $composer, int $changed) {
        // Returns without calling r.a when the low two bits of $changed equal 2 and $composer.u()
        // is true.
        if ((($changed & 3) == 2 && $composer.u())) {
            $composer.C();
            return;
        }
        if (y0.p_2.J()) {
            y0.p_2.S(252080875, $changed, -1, "com.zenredor.ui.main.menu.schedule.meeting.ComposableSingletons$MeetingListFragmentKt.lambda-2.<anonymous> (MeetingListFragment.kt:149)");
        }
        // Reads lambda_1 at call time, so whatever value the field holds then is the one passed.
        r.a(null, null, null, ComposableSingletons.INSTANCE.getLambda1(), $composer, 3072, 7);
        if (y0.p_2.J()) {
            y0.p_2.R();
        }
    }
}
