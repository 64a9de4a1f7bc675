/*
 * Epoxy model that binds a TextView offering pro time in return for watching a rewarded ad. If pro
 * time remains, the view is disabled and shows the remaining minutes. Otherwise it shows the
 * reward amount and installs a click listener that starts the ad. As the ad runs, the listener
 * moves the fragment's presenter state through ConfigCopier steps: FIRST on click, SECOND when the
 * ad is closed, THIRD when it fails to show, and FOURTH after the reward has been granted.
 */
package app.feedback

import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ads.AdManager
import app.features.ProFeature
import app.features.RewardedProFeature
import app.insights.InsightsHelper
import feature.main.navigation.ProFragment.ProFeatureModels
import feature.main.navigation.ProFragment
import app.main.MainPresenter
import app.main.MainState
import io.karn.insights.R
import unnamed.ConfigCopier
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import timber.log.Timber

class ProRewardTextBinder(
    private val topMargin: Int,
    private val adapter: ProFeatureModels
) : EpoxyModel<Any>() {
    constructor(topMargin: Int, fragment: ProFragment) : this(topMargin, ProFeatureModels(fragment))

    override fun getDefaultLayout(): Int {
        return topMargin
    }

    override fun bind(view: Any) {
        val tv = view as TextView
        with(tv) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The view's own top margin is reset to 0; the constructor value is only returned by
            // getDefaultLayout().
            params.topMargin = InsightsHelper.dpToPx(0f, context)
            layoutParams = params
            // Times are in milliseconds and are divided down to whole minutes, so 150000 ms shows
            // as "2 minute(s)", and anything under 60000 shows as "0 minute(s)".
            if (ProFeature.instance.getRemainingProTime() > 0) {
                isEnabled = false
                text = resources.getString(
                    R.string.pro_rewarded_video_remaining,
                    "${ProFeature.instance.getRemainingProTime() / 60000} minute(s)"
                )
            } else {
                // The amount is read at bind time and captured by the listener, so the amount
                // granted is the one the text displayed.
                val proTimeMillis = RewardedProFeature.instance.getRewardedProTimedAmount()
                text = resources.getString(R.string.pro_rewarded_video, "${proTimeMillis / 60000} minute(s)")
                setOnClickListener(RewardedAdClickListener(proTimeMillis, this@ProRewardTextBinder))
            }
        }
    }

    class RewardedAdClickListener(
        private val proTimeMillis: Long,
        private val binder: ProRewardTextBinder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The state is set to FIRST before the ad is requested, so the screen reflects the
            // attempt even if showing fails.
            binder.adapter.fragment.viewModel3.setRewardedAdState(ConfigCopier.FIRST)
            AdManager.instance.showRewarded(
                binder.adapter.fragment.requireMainActivity(),
                object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() = Unit
                    override fun onRewardedAdClosed() {
                        Timber.v("Rewarded Ad closed.")
                        binder.adapter.fragment.viewModel3.setRewardedAdState(ConfigCopier.SECOND)
                    }
                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                        Timber.e("Rewarded Ad failed to load: $errorCode")
                        Toast.makeText(
                            binder.adapter.fragment.requireMainActivity(),
                            "Unable to load rewarded Ad -- please try again later",
                            Toast.LENGTH_SHORT
                        ).show()
                        // After a failure the state becomes THIRD and no pro time is granted.
                        binder.adapter.fragment.viewModel3.setRewardedAdState(ConfigCopier.THIRD)
                    }
                    override fun onUserEarnedReward(reward: RewardItem) {
                        Timber.v("Rewarded Ad reward complete -- $reward.")
                        // Pro time is granted before the state moves to FOURTH.
                        binder.adapter.fragment.requireMainActivity().grantRewardedProTime(proTimeMillis)
                        binder.adapter.fragment.viewModel3.setRewardedAdState(ConfigCopier.FOURTH)
                    }
                }
            )
        }
    }
}

/** Applies one of the rewarded ad's [ConfigCopier] steps to the screen's state. */
private fun MainPresenter.setRewardedAdState(step: ConfigCopier) = setState { step.invoke(this) as MainState }
