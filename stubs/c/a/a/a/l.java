package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * This client never connects: it is not ready, owns nothing and answers every product query with
 * code 3 (billing unavailable) and no details.
 */
public class l extends d {
    public String b = "stand-in";
    public int f;
    public int g;
    public boolean j;
    public boolean k;
    public boolean l_2;
    public boolean n;
    public boolean p;
    public ResultReceiver r;
    /** Last result reported through c(s). */
    public s lastResult;

    public l(Context context) {
    }

    /** Whether the client is connected: never. */
    public boolean b() {
        return false;
    }

    /** Reports a launch result; no purchase goes with it. */
    public void c(s result) {
        lastResult = result;
    }

    /** Runs the call at once and hands back its finished future. */
    public Future<?> d(Callable<?> callable, long timeoutMillis, Object cancel) {
        FutureTask<Object> task = new FutureTask<Object>((Callable<Object>) callable);
        task.run();
        return task;
    }

    @Override
    public void querySkuDetails(String sku, final x listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                s.b_2 builder = s.a();
                builder.a = 3;
                builder.b = "Billing is not available";
                listener.a(builder.a(), new ArrayList<w>());
            }
        });
    }

    @Override
    public List<w> queryPurchases() {
        return new ArrayList<w>();
    }
}
