package app.ads

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import x.d.a.a.b
import x.d.a.a.c
import x.d.a.a.d_2
import x.d.a.a.e_2
import x.d.a.a.f_2
import x.d.a.a.h
import x.d.a.a.i
import x.d.a.a.j
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONException

class BillingManager(private val context: Context) : ProBilling {
    object ProductsLogger : Consumer<List<j>> {
        override fun accept(products: List<j>) = Timber.d("Products updated: $products")
    }

    object PurchasesLogger : Consumer<List<h>> {
        override fun accept(purchases: List<h>) = Timber.d("Purchases updated: $purchases")
    }

    object RewardStatusLogger : Consumer<Long> {
        override fun accept(expiry: Long) = Timber.i("Has user been rewarded pro? ${(expiry - System.currentTimeMillis()) > 0} Expiry: $expiry")
    }

    private var billingClientReady = false

    private val billingClient: b = c(context, BillingUpdateListener)
    private val proSkus: List<String> = listOf("insights_pro")

    companion object {
        val productsSubject: Observable<List<j>> = BehaviorSubject.create<List<j>>().also { it.subscribe(ProductsLogger) }
        private val purchasesSubject: BehaviorSubject<List<h>> = BehaviorSubject.create<List<h>>().also { it.subscribe(PurchasesLogger) }
        val proStatusObservable: Observable<Boolean> = purchasesSubject
        .map(ProPurchaseMapper)
        .distinctUntilChanged()
        .doOnNext(ProStatusConsumer.LOG_ONLY)
        .doOnNext(ProStatusConsumer.UPDATE_PRO)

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

        private object ProPurchaseMapper : Function<List<h>, Boolean> {
            override fun apply(purchases: List<h>): Boolean = purchases.isNotEmpty() && purchases.any { it.c.optString("productId") == "insights_pro" }
        }

        val rewardExpirySubject: Observable<Long> = BehaviorSubject.createDefault(0L).also { it.subscribe(RewardStatusLogger) }
        private val disposables: CompositeDisposable = CompositeDisposable()
    }

    init {
        Timber.v("Initializing BillingClient")
        startConnection{
            queryPurchases()
            syncRewardExpiry()
            querySkuDetails()
        }
    }

    fun grantReward(durationInMillis: Long) {
        Timber.d("Updating for rewarded Ad")
        val expiry = System.currentTimeMillis() + durationInMillis
        context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE).edit()
            .putLong("reward_expiry", expiry)
            .apply()
        runWhenReady(RewardExpiryTask(this))
    }

    fun launchPurchaseFlow(activity: Activity) = runWhenReady {
        val params = f_2()
        params.a = "insights_pro"
        params.b = "subs"
        val client = billingClient as c
        if (client.a()) {
            val skuType = params.b
            val sku = params.a
            val oldSkus = params.c
            if (sku == null) {
                x.d.a.b.a.c("BillingClient", "Please fix the input params. SKU can't be null.")
            } else if (skuType == null) {
                x.d.a.b.a.c("BillingClient", "Please fix the input params. SkuType can't be null.")
            } else if (oldSkus != null && oldSkus.size < 1) {
                x.d.a.b.a.c("BillingClient", "Please fix the input params. OldSkus size can't be 0.")
            } else if (skuType == "subs" && !client.g) {
                x.d.a.b.a.c("BillingClient", "Current client doesn't support subscriptions.")
            } else {
                val isReplace = params.c != null
                if (isReplace && !client.h) {
                    x.d.a.b.a.c("BillingClient", "Current client doesn't support subscriptions update.")
                } else if (!(params.d || params.e != null || params.f) || client.i) {
                    try {
                        x.d.a.b.a.b("BillingClient", "Constructing buy intent for $sku, item type: $skuType")
                        val bundle: Bundle
                        if (client.i) {
                            val extraParams = client.a(params)
                            extraParams.putString("libraryVersion", "1.0")
                            val apiVersion = if (params.a()) 7 else 6
                            bundle = (client.e as x.d.c.a.a.a_2.a_3).a(apiVersion, client.d.packageName, sku, skuType, null, extraParams)
                        } else if (isReplace) {
                            bundle = (client.e as x.d.c.a.a.a_2.a_3).a(5, client.d.packageName, params.c, sku, "subs", null)
                        } else {
                            bundle = (client.e as x.d.c.a.a.a_2.a_3).a(3, client.d.packageName, sku, skuType, null)
                        }
                        val responseCode = x.d.a.b.a.a(bundle, "BillingClient")
                        if (responseCode != 0) {
                            x.d.a.b.a.c("BillingClient", "Unable to buy item, Error response code: $responseCode")
                        } else {
                            val intent = Intent(activity, ProxyBillingActivity::class.java)
                            intent.putExtra("BUY_INTENT", bundle.getParcelable<Parcelable>("BUY_INTENT"))
                            activity.startActivity(intent)
                        }
                    } catch (e: RemoteException) {
                        x.d.a.b.a.c("BillingClient", "RemoteException while launching launching replace subscriptions flow: ; for sku: $sku; try to reconnect")
                    }
                } else {
                    x.d.a.b.a.c("BillingClient", "Current client doesn't support extra params for buy intent.")
                }
            }
        }
    }

    fun queryPurchases() = runWhenReady {
        val client = billingClient as c
        val result: h.a = run query@{
            if (!client.a()) {
                return@query h.a(-1, null)
            }
            if (TextUtils.isEmpty("subs")) {
                x.d.a.b.a.c("BillingClient", "Please provide a valid SKU type.")
                return@query h.a(5, null)
            }
            x.d.a.b.a.b("BillingClient", "Querying owned items, item type: subs; history: false")
            val purchases = ArrayList<h>()
            var continueToken: String? = null
            try {
                // Owned items come in pages, linked by a continuation token
                do {
                    val bundle = (client.e as x.d.c.a.a.a_2.a_3).a(3, client.d.packageName, "subs", continueToken)
                    if (bundle == null) {
                        x.d.a.b.a.c("BillingClient", "queryPurchases got null owned items list")
                        return@query h.a(6, null)
                    }
                    val responseCode = x.d.a.b.a.a(bundle, "BillingClient")
                    if (responseCode != 0) {
                        x.d.a.b.a.c("BillingClient", "getPurchases() failed. Response code: $responseCode")
                        return@query h.a(responseCode, null)
                    }
                    if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST")
                        || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                        || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                        x.d.a.b.a.c("BillingClient", "Bundle returned from getPurchases() doesn't contain required fields.")
                        return@query h.a(6, null)
                    }
                    val skus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                    val purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                    val signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                    if (skus == null) {
                        x.d.a.b.a.c("BillingClient", "Bundle returned from getPurchases() contains null SKUs list.")
                        return@query h.a(6, null)
                    }
                    if (purchaseDataList == null) {
                        x.d.a.b.a.c("BillingClient", "Bundle returned from getPurchases() contains null purchases list.")
                        return@query h.a(6, null)
                    }
                    if (signatureList == null) {
                        x.d.a.b.a.c("BillingClient", "Bundle returned from getPurchases() contains null signatures list.")
                        return@query h.a(6, null)
                    }
                    for (index in 0 until purchaseDataList.size) {
                        val purchaseData = purchaseDataList[index]
                        val signature = signatureList[index]
                        x.d.a.b.a.b("BillingClient", "Sku is owned: " + skus[index])
                        val purchase = try {
                            h(purchaseData, signature)
                        } catch (e: JSONException) {
                            x.d.a.b.a.c("BillingClient", "Got an exception trying to decode the purchase: $e")
                            return@query h.a(6, null)
                        }
                        val json = purchase.c
                        if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                            x.d.a.b.a.c("BillingClient", "BUG: empty/null token!")
                        }
                        purchases.add(purchase)
                    }
                    continueToken = bundle.getString("INAPP_CONTINUATION_TOKEN")
                    x.d.a.b.a.b("BillingClient", "Continuation token: $continueToken")
                } while (!TextUtils.isEmpty(continueToken))
                h.a(0, purchases)
            } catch (e: RemoteException) {
                x.d.a.b.a.c("BillingClient", "Got exception trying to get purchases: $e; try to reconnect")
                h.a(-1, null)
            }
        }
        purchasesSubject.onNext( result.a ?: emptyList())
    }

    private fun syncRewardExpiry() {
        runWhenReady(RewardExpiryTask(this))
    }

    private fun querySkuDetails(){
        runWhenReady{
            val client = billingClient as c
            val listener = SkuDetailsListener
            if (!client.a()) {
                listener.a(-1, null)
            }
            if (TextUtils.isEmpty("subs")) {
                x.d.a.b.a.c("BillingClient", "Please fix the input params. SKU type can't be empty.")
                listener.a(5, null)
            } else if (proSkus != null) {
                val task = d_2(client, "subs", proSkus, listener)
                if (client.j == null) {
                    client.j = Executors.newFixedThreadPool(x.d.a.b.a.a_4)
                }
                client.j.submit(task)
            } else {
                x.d.a.b.a.c("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                listener.a(5, null)
            }
        }}

    private object BillingUpdateListener : i {
        override fun a(responseCode: Int, purchases: List<h>?) {
            Timber.i("Billing Response: $responseCode")
            when {
                responseCode == 0 && purchases != null -> Timber.i("Billing Response OK")
                responseCode == 1 -> Timber.i("Billing Response User Cancelled")
                else -> Timber.i("Unknown error code -- $responseCode")
            }
            purchasesSubject.onNext(purchases ?: emptyList())
        }
    }

    private inline fun runWhenReady(crossinline block: () -> Unit) = if(billingClientReady) block() else startConnection(block)

    private inline fun startConnection(crossinline block: () -> Unit) {
        val setupListener = object : e_2 {
            override fun a(billingResponseCode: Int) {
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
        Completable.fromCallable {
            val client = billingClient as c
            if (client.a()) {
                x.d.a.b.a.b("BillingClient", "Service connection is valid. No need to re-initialize.")
                setupListener.a(0)
            } else {
                val connectionState = client.a_4
                if (connectionState == 1) {
                    x.d.a.b.a.c("BillingClient", "Client is already in the process of connecting to billing service.")
                    setupListener.a(5)
                } else if (connectionState != 3) {
                    client.a_4 = 1
                    val broadcastManager = client.c
                    broadcastManager.a_4.registerReceiver(broadcastManager.b, IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"))
                    val filter = IntentFilter("proxy_activity_response_intent_action")
                    x.d.a.a.g_2.a(client.d).a(client.k, filter)
                    x.d.a.b.a.b("BillingClient", "Starting in-app billing setup.")
                    client.f_3 = client.b(setupListener)
                    val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    serviceIntent.setPackage("com.android.vending")
                    val services = client.d.packageManager.queryIntentServices(serviceIntent, 0)
                    if (services != null && !services.isEmpty()) {
                        val info = services[0]
                        if (info.serviceInfo != null) {
                            val packageName = info.serviceInfo.packageName
                            val name = info.serviceInfo.name
                            val message: String
                            if ("com.android.vending" == packageName && name != null) {
                                val bindIntent = Intent(serviceIntent)
                                bindIntent.component = ComponentName(packageName, name)
                                bindIntent.putExtra("libraryVersion", "1.0")
                                if (client.d.bindService(bindIntent, client.f_3, 1)) {
                                    x.d.a.b.a.b("BillingClient", "Service was bonded successfully.")
                                    return@fromCallable Unit
                                }
                                message = "Connection to Billing service is blocked."
                            } else {
                                message = "The device doesn't have valid Play Store."
                            }
                            x.d.a.b.a.c("BillingClient", message)
                        }
                    }
                    // Every path that did not bind the service ends here
                    client.a_4 = 0
                    x.d.a.b.a.b("BillingClient", "Billing service unavailable on device.")
                    setupListener.a(3)
                } else {
                    x.d.a.b.a.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                    setupListener.a(5)
                }
            }
            Unit
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private class RewardExpiryTask(private val manager: BillingManager) : () -> Unit {
        override fun invoke() {
            val expiry = manager.context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE).getLong("reward_expiry", 0L)
            (rewardExpirySubject as Subject<Long>).onNext(expiry)
            val timeLeftOnPro = expiry - System.currentTimeMillis()
            if (timeLeftOnPro > 0) {
                disposables.clear()
                val d = Observable.timer(timeLeftOnPro, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(ExpiryTimerStartLogger(timeLeftOnPro))
                        .doOnNext(ExpiryTimerTriggerLogger)
                        .doOnComplete(ExpiryTimerCompleteLogger)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                disposables.addAll(d)
            }
        }

    }
}
