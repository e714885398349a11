package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Answer to a product query.
 */
public interface x {
    void a(s result, List<w> details);
}
