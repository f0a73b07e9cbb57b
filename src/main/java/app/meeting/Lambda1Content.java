package app.meeting;

import gf.p_2;

import ui.MeetingListEmptyStateKt;

import y0.m_2;

final class Lambda1Content implements p_2 {
    public static final Lambda1Content INSTANCE = new Lambda1Content();

    @Override
    public Object invoke(Object composer, Object changed) {
        content((m_2) composer, ((Number) changed).intValue());
        return Se.M_2.a;
    }

    public final void content(m_2 $composer, int $changed) {
        // Returns without drawing the empty state when the low two bits of $changed equal 2 and
        // $composer.u() is true.
        if ((($changed & 3) == 2 && $composer.u())) {
            $composer.C();
            return;
        }
        // The key here must stay equal to lambda_1's key in ComposableSingletons.
        if (y0.p_2.J()) {
            y0.p_2.S(1816782271, $changed, -1, "com.zenredor.ui.main.menu.schedule.meeting.ComposableSingletons$MeetingListFragmentKt.lambda-1.<anonymous> (MeetingListFragment.kt:149)");
        }
        MeetingListEmptyStateKt.Content($composer, 0);
        if (y0.p_2.J()) {
            y0.p_2.R();
        }
    }
}
