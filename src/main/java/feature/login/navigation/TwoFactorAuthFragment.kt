/*
 * Handles entry of a two-factor code inside LoginActivity, using the activity-scoped
 * LoginPresenter that the other login fragments here also obtain. The validate button strips all
 * whitespace from the typed code and sends it to the activity's observeChallenge subject. The
 * switch button emits on observeLoggingIn. render picks the description text and the switch
 * button's visibility from twoFactorMethod, and locks scrolling while loggingIn is true.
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

class TwoFactorAuthFragment : BaseFragment<LoginState, LoginPresenter>() {

	//------------------------------------------------------------------------------
	// Fragment Lifecycle
	//------------------------------------------------------------------------------
	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_two_factor_auth, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireView().findViewById<TextView>(R.id.login_button_validate).setOnClickListener {
			loginActivity.observeChallenge()
					.onNext(
							requireView().findViewById<EditText>(R.id.two_factor_input).text.replace(whitespaceMatch, "")
					)
		}

		requireView().findViewById<TextView>(R.id.login_button_switch_to_sms).setOnClickListener {
			// This sends Unit on observeLoggingIn rather than any code. The button is visible only
			// when render takes the "3" branch.
			loginActivity.observeLoggingIn().onNext(Unit)
		}
	}

	override fun render(state: LoginState) {
		Timber.d("TwoFactorAuth fragment rendering.")

		if (state.twoFactorRequired) InsightsHelper.instance.hideKeyboard(loginActivity)

		requireView().findViewById<NestedScrollView>(R.id.two_factor_container)
				.setInterceptTouchEvent(state.loggingIn)

		// Only the exact string "3" selects the totp description and shows the switch button. Any
		// other value falls to the SMS description and hides the button.
		if (state.twoFactorMethod == "3") {
			requireView().findViewById<TextView>(R.id.two_factor_description)
					.setText(R.string.login_two_factor_totp_description)

			requireView().findViewById<TextView>(R.id.login_button_switch_to_sms).visibility = View.VISIBLE
		} else {
			requireView().findViewById<TextView>(R.id.two_factor_description)
					.setText(R.string.login_two_factor_sms_description)

			requireView().findViewById<TextView>(R.id.login_button_switch_to_sms).visibility = View.GONE
		}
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

	/** Whitespace remover regex pattern. */
	private val whitespaceMatch by lazy { Regex("\\s") }
}
