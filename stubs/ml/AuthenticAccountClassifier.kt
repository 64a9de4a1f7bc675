// Stand-in for ml.AuthenticAccountClassifier, the app's on-device account classifier (its trained
// model cannot be had here). It scores how likely a profile is a real, active person from the
// profile's own numbers with a fixed logistic model: a filled-in name and biography, posts, a
// balanced follower/following ratio, verification and a business category raise the score; a
// username full of digits and following far more accounts than follow back lower it. The score is
// between 0 and 1. Only the members the app calls.
package ml

import io.reactivex.Single
import kotlin.math.exp
import kotlin.math.ln

object AuthenticAccountClassifier {
    class InputModel(
        val pk: Long,
        val username: String,
        val isPrivate: Boolean,
        val followerCount: Number,
        val fullName: String,
        val biography: String,
        val mediaCount: Number,
        val followingCount: Number,
        val isVerified: Boolean,
        val category: String,
        val tagCount: Number,
        val isBusiness: Boolean
    )

    fun predict(input: InputModel): Single<Float> = Single.fromCallable { score(input) }

    private fun score(input: InputModel): Float {
        val followers = input.followerCount.toDouble().coerceAtLeast(0.0)
        val following = input.followingCount.toDouble().coerceAtLeast(0.0)
        val media = input.mediaCount.toDouble().coerceAtLeast(0.0)
        val tags = input.tagCount.toDouble().coerceAtLeast(0.0)
        val digits = input.username.count { it.isDigit() }.toDouble() / maxOf(1, input.username.length)
        val hasCategory = input.category.isNotBlank() && input.category != "unset"

        val z = -1.5 +
            0.9 * (if (input.fullName.isNotBlank()) 1.0 else 0.0) +
            0.7 * (if (input.biography.isNotBlank()) 1.0 else 0.0) +
            0.6 * ln(1 + media) / ln(10.0) +
            0.3 * ln(1 + tags) / ln(10.0) +
            0.8 * ln((1 + followers) / (1 + following)) / ln(10.0) +
            3.0 * (if (input.isVerified) 1.0 else 0.0) +
            0.4 * (if (input.isBusiness || hasCategory) 1.0 else 0.0) +
            0.2 * (if (input.isPrivate) 1.0 else 0.0) -
            2.5 * digits
        return (1 / (1 + exp(-z))).toFloat()
    }
}
