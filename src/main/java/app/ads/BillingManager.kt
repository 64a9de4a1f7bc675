/*
 * Wraps a Play Billing client so callers can start a pro subscription purchase and observe pro
 * status, product details and a rewarded-ad pro expiry time. Constructing an instance opens a
 * connection, and once setup succeeds it loads purchases, the stored reward expiry and product
 * details. Results are pushed into BehaviorSubjects held in the companion object, so every
 * instance feeds the same streams and late subscribers get the latest value. Every billing call
 * goes through runWhenReady, which opens a new connection first if setup has not yet succeeded.
 * The reward expiry lives in shared preferences and is re-read after each grant.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BillingManager(private val context: Context) : ProBilling {
    object ProductsLogger : Consumer<List<SkuDetails>> {
        override fun accept(products: List<SkuDetails>) = Timber.d("Products updated: $products")
    }

    object PurchasesLogger : Consumer<List<Purchase>> {
        override fun accept(purchases: List<Purchase>) = Timber.d("Purchases updated: $purchases")
    }

    object RewardStatusLogger : Consumer<Long> {
        override fun accept(expiry: Long) = Timber.i("Has user been rewarded pro? ${(expiry - System.currentTimeMillis()) > 0} Expiry: $expiry")
    }

    /**
     * Set to true only inside a successful setup callback, and nothing here sets it back to false,
     * so later calls skip reconnecting once one setup has succeeded.
     */
    private var billingClientReady = false

    private val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(BillingUpdateListener).build()
    private val proSkus: List<String> = listOf("insights_pro")

    companion object {
        // Exposed as a read-only Observable, but SkuDetailsListener casts it back to Subject to
        // emit into it.
        val productsSubject: Observable<List<SkuDetails>> = BehaviorSubject.create<List<SkuDetails>>().also { it.subscribe(ProductsLogger) }
        private val purchasesSubject: BehaviorSubject<List<Purchase>> = BehaviorSubject.create<List<Purchase>>().also { it.subscribe(PurchasesLogger) }
        // distinctUntilChanged keeps the logging and attribution side effects to real changes:
        // emissions of [], [insights_pro], [insights_pro] give false, true, and the second true is
        // dropped. These doOnNext steps run once per subscriber of this stream.
        val proStatusObservable: Observable<Boolean> = purchasesSubject
        .map(ProPurchaseMapper)
        .distinctUntilChanged()
        .doOnNext(ProStatusConsumer.LOG_ONLY)
        .doOnNext(ProStatusConsumer.UPDATE_PRO)

        // The flag picks the action: 0 logs the value, 1 casts it to Boolean for UserAttribution,
        // and any other flag throws.
        private class ProStatusConsumer(private val flag: Int) : Consumer<Any>{
            override fun accept(purchases: Any) {
                when(flag){
                    0 -> Timber.i("Has user purchased pro? $purchases")
                    1 -> UserAttribution.instance.setIsProUser(purchases as Boolean)
                    else -> throw NullPointerException()
                }
            }

            companion object {
                val LOG_ONLY = ProStatusConsumer(0)
                val UPDATE_PRO = ProStatusConsumer(1)
            }
        }

        private object ProPurchaseMapper : Function<List<Purchase>, Boolean> {
            /**
             * Looks only at the sku, so a list holding only other products maps to false, the same
             * as an empty list.
             */
            override fun apply(purchases: List<Purchase>): Boolean = purchases.isNotEmpty() && purchases.any { it.sku == "insights_pro" }
        }

        // Starts at 0, which is in the past, so subscribers see no active reward until the stored
        // expiry is read.
        val rewardExpirySubject: Observable<Long> = BehaviorSubject.createDefault(0L).also { it.subscribe(RewardStatusLogger) }
        private val disposables: CompositeDisposable = CompositeDisposable()

        @JvmStatic
        fun getSkuDetailsObservable(): Observable<List<SkuDetails>> = productsSubject

        @JvmStatic
        fun getProStateObservable(): Observable<Boolean> = proStatusObservable

        @JvmStatic
        fun getRemainingTimeObservable(): Observable<Long> = rewardExpirySubject
    }

    /**
     * These three loads run only after the first setup reports success, inside its callback.
     */
    init {
        Timber.v("Initializing BillingClient")
        startConnection{
            queryPurchases()
            syncRewardExpiry()
            querySkuDetails()
        }
    }

    /**
     * For example, 3,600,000 ms stores now plus one hour. apply() writes to disk in the background
     * but updates the in-memory preferences at once, so RewardExpiryTask reads the new value.
     */
    fun grantReward(durationInMillis: Long) {
        Timber.d("Updating for rewarded Ad")
        val expiry = System.currentTimeMillis() + durationInMillis
        context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE).edit()
            .putLong("reward_expiry", expiry)
            .apply()
        runWhenReady(RewardExpiryTask(this))
    }

    /**
     * The purchase outcome does not return here; it arrives later in BillingUpdateListener.
     */
    fun launchPurchaseFlow(activity: Activity) = runWhenReady {
        val params = BillingFlowParams.newBuilder()
            .setSku("insights_pro")
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.launchBillingFlow(activity, params)
    }

    fun queryPurchases() = runWhenReady {
        // Reads the client's locally cached subscriptions. A null list becomes empty, which maps
        // pro status to false.
        val result: Purchase.PurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        purchasesSubject.onNext( result.purchasesList ?: emptyList())
    }

    private fun syncRewardExpiry() {
        runWhenReady(RewardExpiryTask(this))
    }

    private fun querySkuDetails(){
        runWhenReady{
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(proSkus)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            billingClient.querySkuDetailsAsync(params, SkuDetailsListener)
        }}

    private object SkuDetailsListener : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
            // On failure nothing is emitted, so subscribers keep the last product list they saw,
            // or none.
            if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                (productsSubject as Subject<List<SkuDetails>>).onNext(skuDetailsList)
            } else {
                Timber.e("Unable to query products: $responseCode")
            }
        }
    }

    private object BillingUpdateListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
            Timber.i("Billing Response: $responseCode")
            // Code 0 with a list is logged as success and 1 as a user cancel. In every case the
            // list is still emitted, so a cancel with a null list emits empty and pro status turns
            // false.
            when {
                responseCode == 0 && purchases != null -> Timber.i("Billing Response OK")
                responseCode == 1 -> Timber.i("Billing Response User Cancelled")
                else -> Timber.i("Unknown error code -- $responseCode")
            }
            purchasesSubject.onNext(purchases ?: emptyList())
        }
    }

    /**
     * crossinline lets the block be captured inside the setup listener object. While not ready,
     * each call opens another connection and runs its own block from that connection's callback.
     */
    private inline fun runWhenReady(crossinline block: () -> Unit) = if(billingClientReady) block() else startConnection(block)

    private inline fun startConnection(crossinline block: () -> Unit) {
        val setupListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                // On failure the block is dropped rather than retried, and an empty purchase list
                // is emitted so pro observers get false.
                if (billingResponseCode == 0) {
                    Timber.v("Started BillingClient")
                    billingClientReady = true
                    block()
                } else {
                    Timber.e("Billing response: $billingResponseCode")
                    purchasesSubject.onNext(emptyList())
                }
            }
        }
        // The connect call is made on an io-scheduler thread, not the caller's thread.
        Completable.fromCallable {
            billingClient.startConnection(setupListener)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Reads the stored expiry, emits it, and if it is still in the future starts a timer for the
     * time left. For an expiry 90,000 ms ahead, the timer fires after 90,000 ms. Clearing the
     * shared disposables first leaves at most one timer pending.
     */
    private class RewardExpiryTask(private val manager: BillingManager) : () -> Unit {
        override fun invoke() {
            val expiry = manager.context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE).getLong("reward_expiry", 0L)
            (rewardExpirySubject as Subject<Long>).onNext(expiry)
            val timeLeftOnPro = expiry - System.currentTimeMillis()
            if (timeLeftOnPro > 0) {
                disposables.clear()
                val d = Observable.timer(timeLeftOnPro, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(ExpiryTimerStartLogger(timeLeftOnPro))
                        .doOnNext(ExpiryTimerTriggerLogger.INSTANCE)
                        .doOnComplete(ExpiryTimerCompleteLogger.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                disposables.addAll(d)
            }
        }

    }

    /* MainActivity's names (it was written against BillingController(activity)). */
    fun queryPurchases(activity: Activity) = queryPurchases()

    /**
     * The code argument is not used; this just reloads purchases.
     */
    fun refresh(code: Long) = queryPurchases()
}
