/*
 * Checks how BillingManager turns billing purchases into the shared pro state. Each test sets the
 * purchases the billing client reports and builds a manager, which connects and queries at once
 * because IO work is forced onto the test's thread. It then reads the first value of the static
 * pro-state observable. Purchases are set through a static call, so they are cleared after every
 * test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import app.feedback2.RemoteConfigController;
import com.google.firebase.FirebaseApp;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pro is granted only by an owned "insights_pro" purchase; the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        RemoteConfigController.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The billing connection and queries run at once on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without this reset, the purchases would carry into the next test; reset() also puts
        // RxJava's default schedulers back.
        BillingClient.setPurchasesForTest(Collections.<Purchase>emptyList());
        RxJavaPlugins.reset();
    }

    /**
     * The new manager is not kept. Building it runs the connection and purchase query, and
     * blockingFirst waits for the first value of the static observable.
     */
    private Boolean proStateAfterStart() {
        new BillingManager(context);
        return BillingManager.getProStateObservable().blockingFirst();
    }

    @Test
    public void purchaseFlowLeavesAnUnpaidUserWithoutPro() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(context);
        manager.launchPurchaseFlow(activity);
        manager.queryPurchases();
        assertEquals(Boolean.FALSE, BillingManager.getProStateObservable().blockingFirst());
    }

    @Test
    public void onlyAnOwnedProSubscriptionGrantsPro() throws Exception {
        // A different product is owned first and must not count; then an owned insights_pro
        // purchase turns the state true.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"insights_tips\",\"purchaseToken\":\"t1\"}", "")));
        assertEquals(Boolean.FALSE, proStateAfterStart());

        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"insights_pro\",\"purchaseToken\":\"t2\"}", "")));
        assertEquals(Boolean.TRUE, proStateAfterStart());
    }
}
