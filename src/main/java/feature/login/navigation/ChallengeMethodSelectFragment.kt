/*
 * Lets the user pick a challenge method, phone or email, inside LoginActivity, using the
 * activity-scoped LoginPresenter that the other login fragments here also obtain. Clicks on the
 * two method buttons are merged into one stream of method names, which is forwarded to the
 * activity's observeUserId subject. Creating the view also fires observeTwoFactor once. render
 * fills in and reveals each button only when the state carries the matching contact value, and
 * ties scroll interception to the loggingIn flag.
 */
package feature.login.navigation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding2.view.clicks
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import common.base.BaseFragment
import common.widget.NestedScrollView

import app.insights.InsightsHelper
import app.login.LoginPresenter
import app.login.LoginState

import feature.login.LoginActivity

import io.karn.insights.R

import io.reactivex.Observable

import timber.log.Timber

class ChallengeMethodSelectFragment : BaseFragment<LoginState, LoginPresenter>() {

	//------------------------------------------------------------------------------
	// Fragment Lifecycle
	//------------------------------------------------------------------------------
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_challenge_method_selection, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Each method button emits the name of the challenge method it selects.
		val phoneMethod = requireView().findViewById<TextView>(R.id.challenge_method_phone_submit)
				.clicks().map { "phone" }
		val emailMethod = requireView().findViewById<TextView>(R.id.challenge_method_email_submit)
				.clicks().map { "email" }

		// The subscription is bound to the activity's ON_DESTROY, not to this fragment's view, so
		// it is disposed only when the activity is destroyed. Each click forwards "phone" or
		// "email" as the value.
		Observable.merge(listOf(phoneMethod, emailMethod))
				.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(loginActivity, Lifecycle.Event.ON_DESTROY)))
				.subscribe { loginActivity.observeUserId().onNext(it) }

		// This runs every time the view is created, including after the view is recreated, not
		// just once per login attempt.
		loginActivity.observeTwoFactor().onNext(Unit)
	}

	override fun render(state: LoginState) {
		Timber.d("AuthChallenge fragment rendering.")

		if (state.challengeRequired) {
			InsightsHelper.instance.hideKeyboard(loginActivity)

			// A button is only ever shown here, never hidden: an empty or null phone leaves the
			// button with whatever visibility the layout or an earlier render gave it.
			if (!TextUtils.isEmpty(state.challengePhone)) {
				requireView().findViewById<TextView>(R.id.challenge_method_phone_submit).text = "Phone: ${state.challengePhone}"
				requireView().findViewById<TextView>(R.id.challenge_method_phone_submit).visibility = View.VISIBLE
			}

			if (!TextUtils.isEmpty(state.challengeEmail)) {
				requireView().findViewById<TextView>(R.id.challenge_method_email_submit).text = "Email: ${state.challengeEmail}"
				requireView().findViewById<TextView>(R.id.challenge_method_email_submit).visibility = View.VISIBLE
			}
		}

		// Scroll interception is updated on every render, outside the challengeRequired check, so
		// it tracks loggingIn even when no challenge is pending.
		requireView().findViewById<NestedScrollView>(R.id.challenge_method_select_container).setInterceptTouchEvent(state.loggingIn)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


	//------------------------------------------------------------------------------
	// Relations
	//------------------------------------------------------------------------------
	/** Login activity control. */
	private val loginActivity get() = activity as LoginActivity

	/** View model. */
	override fun getViewModel() = ViewModelProvider(loginActivity)[LoginPresenter::class.java]
}
