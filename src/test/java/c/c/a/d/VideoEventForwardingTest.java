/*
 * Wires an empty AbstractAdViewAdapter to a t6 whose listener logs each X2 and C3 call, and
 * whether the b_2 it receives holds that same adapter in a. It then expects b and a, called on an
 * h built around the adapter, to log one of each, in that order. With the adapter's listener
 * cleared, both calls are expected to throw NullPointerException.
 */
package c.c.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import c.c.b.a.c.b_2;
import c.c.b.a.e.a.t6;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The adapter's video events reach its mediation listener, with the adapter handed along. */
public class VideoEventForwardingTest {

    @Test
    public void videoStartAndEndAreForwardedAndAMissingListenerThrows() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        List<String> events = new ArrayList<>();
        t6 mediation = new t6();
        mediation.a = new t6.Listener() {
            @Override
            public void X2(b_2<?> wrapped) {
                events.add("started " + (wrapped.a == adapter));
            }

            @Override
            public void C3(b_2<?> wrapped) {
                events.add("completed " + (wrapped.a == adapter));
            }
        };
        adapter.listener = mediation;
        h forwarder = new h(adapter);
        forwarder.b();
        forwarder.a();
        assertEquals("[started true, completed true]", events.toString());

        adapter.listener = null;
        assertThrows(NullPointerException.class, forwarder::b);
        assertThrows(NullPointerException.class, forwarder::a);
    }
}
