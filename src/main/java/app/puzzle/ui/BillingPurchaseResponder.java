/*
 * Receives a callback with a result and a list. When the list is non-empty it launches a purchase
 * flow for the first element through the billing client; otherwise it shows a toast. The launch
 * checks the item's b object and the client's flags, and it builds an extras Bundle when
 * client.l_2 is set. It then runs a callable through client.d, waits up to 5 seconds for the
 * returned Bundle and starts ProxyBillingActivity with its BUY_INTENT. Every path except the one
 * that starts ProxyBillingActivity hands its result to client.c.
 */
package app.puzzle.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingPurchaseResponder implements c.a.a.a.x {
    public final c.a.a.a.d billingClient;
    /**
     * Context for starting ProxyBillingActivity and for showing the toast.
     */
    public final Activity activity;

    /**
     * Only purchases.get(0) is used; billingResult is never read.
     */
    public void a(c.a.a.a.s billingResult, List<c.a.a.a.w> purchases) {
        String openMessage;
        if (purchases != null && purchases.size() > 0) {
            c.a.a.a.w skuDetails = purchases.get(0);
            // Billing flow params with only the sku details set
            c.a.a.a.r purchaseParams = new c.a.a.a.r();
            purchaseParams.a = skuDetails;
            purchaseParams.b = null;
            purchaseParams.c = null;
            purchaseParams.d = null;
            purchaseParams.e = false;
            purchaseParams.f = 0;
            purchaseParams.g = null;
            // Assumes billingClient is a c.a.a.a.l; any other implementation throws
            // ClassCastException here.
            c.a.a.a.l client = (c.a.a.a.l) billingClient;
            c.a.a.a.s launchResult;
            // Results that do not leave this block early are reported to the client at its end
            launch:
            {
                // When client.b() returns false, the flow skips straight to reporting c.a.a.a.t.m
                // at the end of the block.
                if (client.b()) {
                    // The "type" and "productId" strings are read from the first item's b object.
                    // alreadyOwned is true only when that object has a "rewardToken" key.
                    String skuType = purchaseParams.a == null ? null : purchaseParams.a.b.optString("type");
                    String sku = purchaseParams.a == null ? null : purchaseParams.a.b.optString("productId");
                    boolean alreadyOwned = purchaseParams.a != null && purchaseParams.a.b.has("rewardToken");
                    boolean subscriptionUpdate = purchaseParams.b != null;
                    boolean extraParamsRequested = purchaseParams.e || purchaseParams.d != null
                            || purchaseParams.g != null || purchaseParams.f != 0;
                    // The checks run in order. The first check that fails logs its message and
                    // picks its own c.a.a.a.t constant, and the later checks are skipped.
                    if (sku == null) {
                        c.a.a.b.a_2.h("BillingClient", "Please fix the input params. SKU can't be null.");
                        launchResult = c.a.a.a.t.j;
                    } else if (skuType == null) {
                        c.a.a.b.a_2.h("BillingClient", "Please fix the input params. SkuType can't be null.");
                        launchResult = c.a.a.a.t.k;
                    } else if (skuType.equals("subs") && !client.j) {
                        c.a.a.b.a_2.h("BillingClient", "Current client doesn't support subscriptions.");
                        launchResult = c.a.a.a.t.o;
                    } else if (subscriptionUpdate && !client.k) {
                        c.a.a.b.a_2.h("BillingClient", "Current client doesn't support subscriptions update.");
                        launchResult = c.a.a.a.t.p;
                    } else if (extraParamsRequested && !client.l_2 || alreadyOwned && !client.l_2) {
                        c.a.a.b.a_2.h("BillingClient", "Current client doesn't support extra params for buy intent.");
                        launchResult = c.a.a.a.t.g;
                    } else {
                        c.a.a.b.a_2.g("BillingClient", "Constructing buy intent for " + sku + ", item type: " + skuType);
                        Callable callable;
                        // With client.l_2 set, the request carries a Bundle of extras built from
                        // purchaseParams and the client. Otherwise c.a.a.a.n or c.a.a.a.o is
                        // chosen, depending on whether purchaseParams.b is set.
                        if (client.l_2) {
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", client.b);
                            // Optional extras are added only when they are set: f when it is
                            // nonzero, d, b, c and g when they are non-empty strings, and vr when
                            // e is true. Unset params therefore leave no keys in the Bundle.
                            if (purchaseParams.f != 0) {
                                extraParams.putInt("prorationMode", purchaseParams.f);
                            }
                            if (!TextUtils.isEmpty(purchaseParams.d)) {
                                extraParams.putString("accountId", purchaseParams.d);
                            }
                            if (purchaseParams.e) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(purchaseParams.b)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(purchaseParams.b)));
                            }
                            if (!TextUtils.isEmpty(purchaseParams.c)) {
                                extraParams.putString("oldSkuPurchaseToken", purchaseParams.c);
                            }
                            if (!TextUtils.isEmpty(purchaseParams.g)) {
                                extraParams.putString("developerId", purchaseParams.g);
                            }
                            // enablePendingPurchases is sent only when client.n and client.p are
                            // both true.
                            if (client.n &&
                                    client.p) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", skuDetails.b.optString("skuDetailsToken"));
                            }
                            // For a rewardToken item the token is copied into the Bundle.
                            // childDirected and underAgeOfConsent are added from client.f and
                            // client.g when those are nonzero.
                            if (alreadyOwned) {
                                extraParams.putString("rewardToken", skuDetails.b.optString("rewardToken"));
                                if (client.f != 0) {
                                    extraParams.putInt("childDirected", client.f);
                                }
                                if (client.g != 0) {
                                    extraParams.putInt("underAgeOfConsent", client.g);
                                }
                            }
                            // Picks 9 when client.n is true, else 7 when e is set, else 6. With e
                            // false as set above, the value is 9 or 6.
                            int billingResult1 = client.n ? 9 : purchaseParams.e ? 7 : 6;
                            callable = new c.a.a.a.m(client, billingResult1, sku, skuType, extraParams);
                        } else {
                            callable = subscriptionUpdate ? new c.a.a.a.n(client, purchaseParams, sku)
                                    : new c.a.a.a.o(client, sku, skuType);
                        }
                        // The callable runs through client.d, and this thread blocks for up to
                        // 5000 ms waiting for its Bundle. A timeout or cancellation yields
                        // c.a.a.a.t.n and any other exception yields c.a.a.a.t.m; both are
                        // reported at the end of the block.
                        Future<?> future = client.d(callable, 5000L, null);
                        try {
                            Bundle bundle = (Bundle) future.get(5000L,
                                    TimeUnit.MILLISECONDS);
                            int responseCode = c.a.a.b.a_2.f(bundle,
                                    "BillingClient");
                            String debugMessage = c.a.a.b.a_2.e(bundle,
                                    "BillingClient");
                            // Any nonzero code becomes a result that carries that code and the
                            // debug message, and it is reported to client.c here. The break then
                            // skips the second report at the end of the block.
                            if (responseCode != 0) {
                                String logging = (new StringBuilder(52))
                                        .append("Unable to buy item, Error response code: ")
                                        .append(responseCode).toString();
                                c.a.a.b.a_2.h("BillingClient", logging);
                                c.a.a.a.s.b_2 builder =
                                        c.a.a.a.s.a();
                                builder.a = responseCode;
                                builder.b = debugMessage;
                                launchResult = builder.a();
                                client.c(launchResult);
                                break launch;
                            }
                            // ProxyBillingActivity receives the client's receiver client.r and the
                            // BUY_INTENT PendingIntent from the Bundle. The break leaves
                            // launchResult as c.a.a.a.t.l without calling client.c.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("result_receiver", client.r);
                            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                            launchResult = c.a.a.a.t.l;
                            break launch;
                        } catch (TimeoutException | CancellationException e) {
                            String message = (new StringBuilder(sku.length() + 68))
                                    .append("Time out while launching billing flow: ; for sku: ")
                                    .append(sku)
                                    .append("; try to reconnect").toString();
                            c.a.a.b.a_2.h("BillingClient", message);
                            launchResult = c.a.a.a.t.n;
                        } catch (Exception e) {
                            String message = (new StringBuilder(sku.length() + 69))
                                    .append("Exception while launching billing flow: ; for sku: ")
                                    .append(sku)
                                    .append("; try to reconnect").toString();
                            c.a.a.b.a_2.h("BillingClient", message);
                            launchResult = c.a.a.a.t.m;
                        }
                    }
                } else {
                    launchResult = c.a.a.a.t.m;
                }
                client.c(launchResult);
            }
            int launchResponseCode = launchResult.a;
            // A launched or failed flow shows no toast; only a null or empty list does.
            openMessage = "";
        } else {
            openMessage = "Unable to connect to the Google Play Store.";
        }

        if (!openMessage.isEmpty())
            Toast.makeText(activity, openMessage, Toast.LENGTH_SHORT).show();
    }

    public BillingPurchaseResponder(c.a.a.a.d billingClient, Activity activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }
}
