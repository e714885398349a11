package c.c.b.a.e.a;

import c.c.b.a.c.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * Mediation listener whose target ignores every event.
 */
public class t6 implements c.c.b.a.a.q.b.a_2 {
    public Listener a = new Listener() {
        @Override
        public void X2(b_2<?> adapter) {
        }

        @Override
        public void C3(b_2<?> adapter) {
        }
    };

    /** Receives video start (X2) and completion (C3). */
    public interface Listener {
        void X2(b_2<?> adapter);

        void C3(b_2<?> adapter);
    }
}
