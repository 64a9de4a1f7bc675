/*
 * Settings screen built on the same activity-scoped presenter as SearchFragment. onViewCreated
 * binds the switches, buttons and the recent-unfollows spinner to the listener classes in this
 * package, shows feature-gated sections and sets the title. render then pushes MainState back into
 * the version text, the switches and the spinner. A spinner choice is stored three ways, in this
 * order: in UserRepository through UnfollowsIntervalUpdater, as an analytics user property, and in
 * MainState through UnfollowsIntervalReducer.
 */
package feature.main.navigation

import app.ads.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import common.base.BaseFragment
import common.widget.NestedScrollView
import app.relations.UserRepository
import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import app.main.copy
import app.main.loggingOut
import app.features.BackgroundSyncFeature
import app.features.RelationshipManagementFeature
import io.karn.insights.R
import timber.log.Timber

class SettingsFragment : BaseFragment<MainState, MainViewModel>() {

    override fun getViewModel(): MainViewModel = run {
        ViewModelProvider(mainActivity).get(MainViewModel::class.java)
    }

    val mainActivity: MainActivity get() = activity as MainActivity

    /**
     * The base class's dispatcher, cast to FirebaseAnalyticsTracker where a user property is set.
     */
    private val analyticsTracker get() = dispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Integer codes tie each view to a branch in SettingsClickListener or
        // SettingsToggleListener; the relationship-management switch, code 3, reaches
        // syncingToggled.
        view.findViewById<TextView>(R.id.settings_button_logout)
            .setOnClickListener(SettingsClickListener(1, this))
        view.findViewById<SwitchCompat>(R.id.settings_switch_dark_theme)
            .setOnCheckedChangeListener(SettingsToggleListener(0, this))
        view.findViewById<SwitchCompat>(R.id.settings_switch_data_collection)
            .setOnCheckedChangeListener(SettingsToggleListener(1, this))
        view.findViewById<SwitchCompat>(R.id.settings_switch_notifications)
            .setOnCheckedChangeListener(SettingsToggleListener(2, this))
        view.findViewById<SwitchCompat>(R.id.settings_switch_relationship_management)
            .setOnCheckedChangeListener(SettingsToggleListener(3, this))
        view.findViewById<Spinner>(R.id.settings_spinner_recent_unfollows).apply {
            this.adapter = ArrayAdapter.createFromResource(
                mainActivity,
                R.array.settings_trends_options,
                R.layout.spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            }
        }
        // The listener is detached while the stored interval is applied without animation and is
        // attached only afterwards, so the restore happens before any handler that writes the
        // setting exists.
        view.findViewById<Spinner>(R.id.settings_spinner_recent_unfollows).onItemSelectedListener =
            null
        // Spinner positions: daily, two days, seven days, month
        view.findViewById<Spinner>(R.id.settings_spinner_recent_unfollows).setSelection(
            when (viewModel.currentState().recentUnfollowsType) {
                "daily" -> 0
                "two_days" -> 1
                "month" -> 3
                else -> 2
            },
            false
        )
        view.findViewById<Spinner>(R.id.settings_spinner_recent_unfollows).onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Ignores callbacks that carry no item view.
                    if (view == null) return
                    // This is the inverse of the restore mapping: position 2 and any unexpected
                    // position give "seven_days", so a stored value returns to the same position.
                    val period = when (position) {
                        0 -> "daily"
                        1 -> "two_days"
                        3 -> "month"
                        else -> "seven_days"
                    }
                    // The repository write comes first, then the analytics property, then the
                    // in-memory state, so the next render keeps the spinner on the new period.
                    UserRepository.write(UnfollowsIntervalUpdater(period))
                    (analyticsTracker as FirebaseAnalyticsTracker).setUserProperty(
                        mainActivity,
                        "unfollows_interval",
                        period
                    )
                    viewModel.setState(UnfollowsIntervalReducer(period))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        view.findViewById<TextView>(R.id.settings_feedback_button)
            .setOnClickListener(FeedbackClickListener.FEEDBACK_LISTENER)
        view.findViewById<TextView>(R.id.settings_button_report_issue)
            .setOnClickListener(SettingsClickListener(2, this))
        view.findViewById<TextView>(R.id.settings_mediation_debug)
            .setOnClickListener(SettingsClickListener(0, this))

        // Feature sections are only revealed here, never hidden, so with a flag off they keep
        // their layout visibility.
        if (BackgroundSyncFeature.backgroundSyncEnabled) {
            view.findViewById<TextView>(R.id.settings_subtitle_notifications).visibility =
                View.VISIBLE
            view.findViewById<LinearLayout>(R.id.settings_container_notifications).visibility =
                View.VISIBLE
        }

        if (RelationshipManagementFeature.relationshipManagementEnabled) {
            view.findViewById<TextView>(R.id.settings_subtitle_relationship_toggling).visibility =
                View.VISIBLE
            view.findViewById<LinearLayout>(R.id.settings_container_relationship_management)
                .visibility = View.VISIBLE
        }

        // The debug row is hidden even though a click listener was attached above.
        view.findViewById<TextView>(R.id.settings_mediation_debug).visibility = View.GONE

        // Header text is set through shared MainState on each view creation, overwriting what
        // another screen put there.
        viewModel.setState {
            copy(
                title = getString(R.string.settings_title),
                subtitle = getString(R.string.settings_subtitle)
            )
        }
    }

    override fun render(state: MainState) {
        Timber.d("Settings fragment rendering. %s", state)
        // The version text is a fixed string reassigned on every render.
        requireView().findViewById<TextView>(R.id.settings_text_version).text =
            "com.example.insights - 1.23.0 (308)"
        // While logging out, touch interception is turned on and the rest of render is skipped, so
        // the switches and the spinner keep their last values.
        if (state.loggingOut) return requireView().findViewById<NestedScrollView>(R.id.settings_container)
            .setInterceptTouchEvent(true)
        else
            requireView().findViewById<NestedScrollView>(R.id.settings_container)
                .setInterceptTouchEvent(false)

        // Setting isChecked calls the switch's change listener whenever the value changes, so a
        // change that comes from state is also emitted on the matching MainActivity subject.
        requireView().findViewById<SwitchCompat>(R.id.settings_switch_dark_theme)
            .isChecked = state.darkModeEnabled
        // The data-collection switch shows the inverse of analyticsDisabled.
        requireView().findViewById<SwitchCompat>(R.id.settings_switch_data_collection)
            .isChecked = !state.analyticsDisabled
        requireView().findViewById<SwitchCompat>(R.id.settings_switch_notifications)
            .isChecked = state.notificationsEnabled
        requireView().findViewById<SwitchCompat>(R.id.settings_switch_relationship_management)
            .isChecked = state.relationshipManagementEnabled

        // Uses the same mapping as the restore; with the listener attached, a changed position can
        // reach onItemSelected and write the period again.
        requireView().findViewById<Spinner>(R.id.settings_spinner_recent_unfollows).setSelection(
            when (state.recentUnfollowsType) {
                "daily" -> 0
                "two_days" -> 1
                "month" -> 3
                else -> 2
            }, true
        )
    }

}
