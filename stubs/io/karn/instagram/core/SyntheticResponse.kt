// Stand-in for the maker's Instagram client library (io.karn.instagram), which cannot be had: the
// result types its request groups return and the app switches on. Written from the callers.
package io.karn.instagram.core

import io.karn.instagram.exceptions.InstagramAPIException
import org.json.JSONArray
import org.json.JSONObject

sealed class SyntheticResponse {
    sealed class Auth : SyntheticResponse() {
        class ChallengeRequired(@JvmField val data: JSONObject) : Auth()
        class Failure(@JvmField val error: InstagramAPIException) : Auth()
        /** A wrong password; the message is shown as is. */
        class InvalidCredentials(@JvmField val message: String) : Auth()
        class Success(@JvmField val data: JSONObject) : Auth()
        /** The token fetch before the login failed. */
        class TokenFailure(@JvmField val statusCode: Int, @JvmField val message: String) : Auth()
        class TwoFactorRequired(@JvmField val data: JSONObject) : Auth()
    }

    sealed class AccountDetails : SyntheticResponse() {
        class Error(@JvmField val error: InstagramAPIException) : AccountDetails()
        class Success(@JvmField val account: JSONObject) : AccountDetails()
    }

    sealed class ChallengeCodeRequest : SyntheticResponse() {
        class CodeSent(@JvmField val data: JSONObject) : ChallengeCodeRequest()
        class Failure(@JvmField val error: InstagramAPIException) : ChallengeCodeRequest()
    }

    sealed class ChallengeCodeSubmit : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : ChallengeCodeSubmit()
        class Success(@JvmField val data: JSONObject) : ChallengeCodeSubmit()
    }

    sealed class ChallengeMethods : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : ChallengeMethods()
        class Success(@JvmField val data: JSONObject) : ChallengeMethods()
    }

    sealed class Logout : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : Logout()
        class Success(@JvmField val data: JSONObject) : Logout()
    }

    sealed class MediaDetails : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : MediaDetails()
        class Success(@JvmField val data: JSONObject) : MediaDetails()
    }

    sealed class MediaLikers : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : MediaLikers()
        class Success(@JvmField val data: JSONArray) : MediaLikers()
    }

    sealed class ProfileFeed : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : ProfileFeed()
        /** nextMaxId is "" on the last page. */
        class Success(@JvmField val data: JSONArray, @JvmField val nextMaxId: String) : ProfileFeed()
    }

    sealed class ProfileSearch : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : ProfileSearch()
        class Success(@JvmField val data: JSONArray) : ProfileSearch()
    }

    sealed class RelationshipModification : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : RelationshipModification()
        /** data is the friendship status after the change (following, followed_by). */
        class Success(@JvmField val data: JSONObject) : RelationshipModification()
    }

    sealed class StoryReel : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : StoryReel()
        class Success(@JvmField val data: JSONArray) : StoryReel()
    }

    sealed class TwoFactorAuth : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : TwoFactorAuth()
        class Success(@JvmField val data: JSONObject) : TwoFactorAuth()
    }

    sealed class TwoFactorSms : SyntheticResponse() {
        class Failure(@JvmField val error: InstagramAPIException) : TwoFactorSms()
        class Success(@JvmField val data: JSONObject) : TwoFactorSms()
    }
}
