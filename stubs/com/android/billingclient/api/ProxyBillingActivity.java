package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * The screen that would show the store's buy dialog; the stand-in never starts it.
 */
public class ProxyBillingActivity extends Activity {
}
