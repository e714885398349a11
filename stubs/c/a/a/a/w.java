package c.a.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Details of one product, as JSON.
 */
public class w {
    public final JSONObject b;

    public w(JSONObject json) {
        this.b = json;
    }
}
