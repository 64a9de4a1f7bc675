/*
 * Stores user feedback in the Firestore "feedback" collection and reads tag names from
 * "labels_v2/<label>/tags" as an RxJava Single. Feedback writes are fire-and-forget, and their
 * outcome is only logged through shared listener instances. Label reads start only when the Single
 * is subscribed, and the query task then reports back through a failure listener and a completion
 * listener that share one emitter.
 */
package app.feedback2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

object FeedbackRepository {
    /**
     * Applies default settings to the Firestore instance
     */
    init {
        val settings = FirebaseFirestoreSettings.Builder()
            .build()
        val firestore = FirebaseFirestore.getInstance()
        // Firestore accepts settings only before the instance is otherwise used, so this works
        // only if this object is initialised before any other Firestore call.
        firestore.firestoreSettings = settings
    }
    fun loadLabels(label: String, limit: Long): Single<List<String>> {
        // Single.create is lazy, so each subscription runs its own query.
        return Single.create(LabelSubscriber(label, limit))
    }

    /**
     * Generates Java overloads so that Java callers can omit the trailing defaulted parameters.
     */
    @JvmOverloads
    fun saveFeedback(
        deviceMetadata: HashMap<String, Any>,
        applicationMetadata: HashMap<String, Any>,
        stateMetadata: HashMap<String, Any>,
        feedback: CharSequence,
        email: CharSequence = "",
        forced: Boolean = false,
        source: String = "rating"
    ) {
        Timber.i("Writing feedback: %s", feedback)
        val data = HashMap<String, Any>()
        // The timestamp is epoch milliseconds from the device clock.
        data["timestamp"] = System.currentTimeMillis()
        data["device_metadata"] = deviceMetadata
        data["app_metadata"] = applicationMetadata
        data["state_metadata"] = stateMetadata
        data["feedback"] = feedback
        data["email"] = email
        data["forced"] = forced
        data["source"] = source
        val collection = FirebaseFirestore.getInstance().collection("feedback")
        // Firestore assigns the document ID, and the caller gets no result: success and failure
        // are only logged.
        collection.add(data)
            .addOnSuccessListener(SuccessListener.INSTANCE)
            .addOnFailureListener(FailureLogger.INSTANCE)
    }

    class LabelSubscriber(private val label: String, private val limit: Long) : SingleOnSubscribe<List<String>> {
        override fun subscribe(emitter: SingleEmitter<List<String>>) {
            FirebaseFirestore.getInstance()
                .collection("labels_v2/${label.lowercase(Locale.getDefault())}/tags")
                .orderBy("media_count", Query.Direction.DESCENDING)
                .limit(limit)
                .get(Source.DEFAULT)
                .addOnFailureListener(FailureListener(emitter))
                .addOnCompleteListener(CompleteListener(emitter))
        }

    }

    class FailureListener(private val emitter: SingleEmitter<List<String>>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            emitter.tryOnError(e)
        }
    }

    class CompleteListener(private val emitter: SingleEmitter<List<String>>) : OnCompleteListener<QuerySnapshot> {
        override fun onComplete(task: Task<QuerySnapshot>) {
            if (task.isSuccessful) {
                val snapshot: QuerySnapshot? = task.result
                // A null or empty snapshot succeeds with an empty list rather than an error.
                if (snapshot != null && !snapshot.documents.isEmpty()) {
                    // Only existing documents; their IDs are the tag names
                    val result = snapshot.filter { it.exists() }
                    emitter.onSuccess(result.map { it.id })
                } else {
                    emitter.onSuccess(ArrayList<String>())
                }
            } else {
                val exception = task.exception
                Timber.w(exception, "Unable to complete request.")
                // A substitute exception is used because task.exception may be null.
                emitter.tryOnError(exception ?: Exception("Unable to complete request"))
            }
        }
    }

    class SuccessListener private constructor(): OnSuccessListener<DocumentReference> {
        override fun onSuccess(res: DocumentReference) {
            Timber.d("DocumentSnapshot added with ID: %s", res.id)
        }

        companion object {
            /**
             * The listener has no state, so one shared instance serves every write.
             */
            val INSTANCE = SuccessListener()
        }
    }

    class FailureLogger private constructor(): OnFailureListener {
        override fun onFailure(e: Exception) {
            Timber.w(e, "Error adding document.")
        }

        companion object {
            val INSTANCE = FailureLogger()
        }

    }
}
