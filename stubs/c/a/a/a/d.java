package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * The billing client as the app holds it.
 */
public abstract class d {
    /** Asks for the details of one product; the listener is told on the main thread. */
    public abstract void querySkuDetails(String sku, x listener);

    /** Products the user owns. */
    public abstract List<w> queryPurchases();
}
