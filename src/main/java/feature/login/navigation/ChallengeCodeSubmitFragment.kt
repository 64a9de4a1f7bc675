/*
 * Shows a challenge-code entry screen inside LoginActivity, using the LoginPresenter scoped to
 * that activity, which the other login fragments here also obtain, so all of them render the same
 * LoginState. Tapping validate pushes the typed text into the activity's observeDeviceId subject.
 * render then hides the keyboard when two-factor is required and ties scroll interception to
 * loggingIn.
 */
package feature.login.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import common.base.BaseFragment
import common.widget.NestedScrollView

import app.insights.InsightsHelper
import app.login.LoginPresenter
import app.login.LoginState

import feature.login.LoginActivity

import io.karn.insights.R

import timber.log.Timber

class ChallengeCodeSubmitFragment : BaseFragment<LoginState, LoginPresenter>() {

	//------------------------------------------------------------------------------
	// Fragment Lifecycle
	//------------------------------------------------------------------------------
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_challenge_code_submit, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireView().findViewById<TextView>(R.id.login_button_validate).setOnClickListener {
			// The field is read at click time and its text is emitted as is, even when empty, with
			// no trimming or validation.
			loginActivity.observeDeviceId().onNext(requireView().findViewById<EditText>(R.id.challenge_auth_input).text.toString())
		}
	}

	override fun render(state: LoginState) {
		Timber.d("TwoFactorAuth fragment rendering.")
		if (state.twoFactorRequired) InsightsHelper.instance.hideKeyboard(loginActivity)
		// Interception follows loggingIn on every render, so it is switched off again as soon as a
		// state arrives with the flag cleared.
		requireView().findViewById<NestedScrollView>(R.id.challenge_code_submit_container).setInterceptTouchEvent(state.loggingIn)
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
