/*
 * Hosts the username and password sign-in screen in LoginActivity, using the activity-scoped
 * LoginPresenter that the other login fragments here also obtain. The sign-in button sends the
 * typed username and password as a Pair to the activity's observeCredentials subject. The second
 * sign-in button only opens a non-cancelable informational dialog and records an attribution
 * event. render locks scrolling while loggingIn is true, and shows or hides a status note
 * depending on whether AlertConfig returns a message.
 */
package feature.login.navigation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import common.base.BaseFragment
import common.widget.NestedScrollView
import common.widget.NoteView

import app.ads.UserAttribution
import app.login.LoginPresenter
import app.login.LoginState
import login.dialogs.HelpLinkClickListener
import login.dialogs.LoginDialogColorizer
import login.dialogs.NoOpClickListener
import app.relations.AlertConfig

import feature.login.LoginActivity

import io.karn.insights.R

import timber.log.Timber

class LoginFragment : BaseFragment<LoginState, LoginPresenter>() {

	//------------------------------------------------------------------------------
	// Fragment Lifecycle
	//------------------------------------------------------------------------------
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_login, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Both fields are read when the button is tapped and sent exactly as typed, with no
		// trimming and no check for empty values.
		requireView().findViewById<TextView>(R.id.login_button_sign_in).setOnClickListener {
			loginActivity.observeCredentials().onNext(Pair(
					requireView().findViewById<EditText>(R.id.username).text.toString(),
					requireView().findViewById<EditText>(R.id.password).text.toString()
			))
		}

		requireView().findViewById<TextView>(R.id.login_button_facebook_sign_in).setOnClickListener {
			val title = loginActivity.getString(R.string.warning_facebook_login_header)
			val description = loginActivity.getString(R.string.warning_facebook_login_body)

			// The parent is passed only so layout parameters resolve. attachToRoot is false, so
			// the view joins the dialog solely through setView below.
			val featureUnavailableView = LayoutInflater.from(loginActivity)
					.inflate(R.layout.dialog_layout_feature_unavailable, view.parent as ViewGroup, false)
			featureUnavailableView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.illustration_login_facebook)
			featureUnavailableView.findViewById<TextView>(R.id.title).text = title
			// LinkMovementMethod makes links inside the description text respond to taps.
			featureUnavailableView.findViewById<TextView>(R.id.content).movementMethod = LinkMovementMethod.getInstance()
			featureUnavailableView.findViewById<TextView>(R.id.content).text = description

			// setCancelable(false) means back presses and outside taps do not dismiss the dialog,
			// so it closes through one of its two buttons.
			val dialog = AlertDialog.Builder(loginActivity)
					.setView(featureUnavailableView)
					.setCancelable(false)
					.setPositiveButton(loginActivity.getText(R.string.login_facebook_warning_ok), NoOpClickListener.instance)
					.setNegativeButton(loginActivity.getText(R.string.login_facebook_warning_instructions), HelpLinkClickListener(this))
					.create()
			// The colorizer runs as the show listener, at which point the dialog's buttons have
			// been created and can be styled.
			dialog.setOnShowListener(LoginDialogColorizer(dialog, this))
			dialog.show()

			// The event is tracked on every tap, right after the dialog is shown, however the
			// dialog is later dismissed.
			UserAttribution.INSTANCE.trackViewFacebookInfo()
		}
	}


	override fun render(state: LoginState) {
		Timber.d("Login fragment rendering.")

		requireView().findViewById<NestedScrollView>(R.id.login_container).setInterceptTouchEvent(state.loggingIn)

		// Status message, hidden when there is none.
		AlertConfig.INSTANCE.getAlertMessage(308)?.let {
			requireView().findViewById<NoteView>(R.id.status_container).findViewById<TextView>(R.id.view_content).text = it
			requireView().findViewById<NoteView>(R.id.status_container).visibility = View.VISIBLE
		} ?: kotlin.run {
			requireView().findViewById<NoteView>(R.id.status_container).visibility = View.GONE
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	//------------------------------------------------------------------------------
	// Relations
	//------------------------------------------------------------------------------
	/** Login activity control. */
	val loginActivity get() = activity as LoginActivity

	/** View model. */
	override fun getViewModel() = ViewModelProvider(loginActivity)[LoginPresenter::class.java]
}
