/*
 * Shows the Pro upgrade screen as an Epoxy list: an illustration, a subscribe button, an optional
 * rewarded-ad row, then two headed groups of two-line rows built from JSON arrays in remote
 * config. onCreate parses both arrays once, and onViewCreated reads them, so it depends on that
 * order. onViewCreated also sets the title on the presenter it shares with the host activity and
 * installs the model builder. Both render and the first Pro status emission ask for a rebuild.
 */
package feature.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.ads.CrashLogger
import app.feedback.ProComingSoonHeaderItem
import app.feedback.ProFeaturesHeaderItem
import app.feedback.ProIllustrationItem
import app.feedback.ProRewardTextBinder
import app.feedback.ProSubscribeItem
import app.features.ProFeature
import app.features.RewardedProFeature
import app.main.MainPresenter
import app.main.MainState
import app.ui.model.TwoLineItemModel_ as TwoLineItemModel
import common.base.BaseFragment
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose as autoDisposable
import feature.main.MainActivity
import io.karn.insights.R
import common.widget.EpoxyRecyclerView
import app.feedback2.RemoteConfigController
import app.main.copy
import com.airbnb.epoxy.EpoxyModel
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class ProFragment : BaseFragment<MainState, MainPresenter>() {
  /**
   * Scoped to the host activity, so every screen in that activity shares one presenter and its
   * state.
   */
  override fun getViewModel(): MainPresenter = ViewModelProvider(mainActivity).get(MainPresenter::class.java)
  private lateinit var featuresPro: JSONArray
  private lateinit var featuresComingSoon: JSONArray

  val manageSubscriptionUrl = "https://play.google.com/store/account/subscriptions?sku=insights_pro&package=com.example.insights"

  /** The address the manage-subscription button opens. */
  @JvmField val upgradeUrl = manageSubscriptionUrl

  /** The presenter under the name the rewarded-ad row uses. */
  val viewModel3: MainPresenter get() = viewModel

  /**
   * Returns the RemoteConfigController object itself rather than building a new one.
   */
  fun config(): RemoteConfigController = RemoteConfigController

  fun requireMainActivity(): MainActivity = mainActivity

  /** What the list's items hold to reach this screen. */
  class ProFeatureModels(@JvmField val fragment: ProFragment) {
    fun getProFragment(): ProFragment = fragment
  }

  /**
   * requireActivity throws if the fragment is detached, and the cast throws if the host is not a
   * MainActivity.
   */
  private val mainActivity: MainActivity
    get() = requireActivity() as MainActivity

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.epoxy_fragment, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If the stored string is not a valid JSON array, the error is logged and an empty array is
    // used, so the screen just shows no feature rows.
    featuresPro = try {
      val prefJson = config().getString("pro_features")
      Timber.d("Pro features: %s", prefJson)
      JSONArray(prefJson)
    } catch (ex: JSONException) {
      CrashLogger.instance.log(ex)
      JSONArray()
    }

    featuresComingSoon = try {
      val prefJson = config().getString("pro_features_coming_soon")
      Timber.d("Pro features coming soon: %s", prefJson)
      JSONArray(prefJson)
    } catch (ex: JSONException) {
      CrashLogger.instance.log(ex)
      JSONArray()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.updateState {
      copy(title = getString(R.string.pro_title),
          subtitle = getString(R.string.pro_subtitle))
    }

    // Each fixed row's id joins its layout with a small number, so the two header rows sharing one
    // layout stay distinct (ids 4 and 5).
    epoxy_container.withModels {
      ProIllustrationItem(R.layout.layout_empty_state)
          .apply { id(b(), 1) }
          .addTo(this)

      ProSubscribeItem(R.layout.epoxy_colored_button_layout, this@ProFragment)
          .apply { id(b(), 2) }
          .addTo(this)

      // The rewarded row appears only when rewarded mode is "timed" and Pro is not already
      // enabled.
      if (RewardedProFeature.instance.rewardedProMode == "timed" && !ProFeature.instance.isEnabled(null)) {
        ProRewardTextBinder(R.layout.epoxy_button_layout, this@ProFragment)
            .apply { id(b(), 3) }
            .addTo(this)
      }

      ProFeaturesHeaderItem(R.layout.epoxy_header_layout)
          .apply { id(b(), 4) }
          .addTo(this)

      for (i in 0 until featuresPro.length()) {
        // optJSONObject yields null for an entry that is not an object; the safe calls then pass
        // null text, so the row is still added, only empty.
        featuresPro.optJSONObject(i).let {
          TwoLineItemModel().apply { id(b().toLong(), i.toLong()) }
              .title(it?.optString("header"))
              .content(it?.optString("description"))
              .addTo(this)
        }
      }

      ProComingSoonHeaderItem(R.layout.epoxy_header_layout)
          .apply { id(b(), 5) }
          .addTo(this)

      for (i in 0 until featuresComingSoon.length()) {
        featuresComingSoon.optJSONObject(i).let {
          // Coming-soon ids are offset by the Pro feature count so they never clash with the Pro
          // rows on the same layout: with 3 Pro features, coming-soon rows get 3, 4, and so on.
          TwoLineItemModel().apply { id(b().toLong(), featuresPro.length() + i.toLong()) }
              .title(it?.optString("header"))
              .content(it?.optString("description"))
              .addTo(this)
        }
      }
    }

    // Refresh the list once the first Pro status is emitted.
    ProFeature.instance.proStatusStream
        .take(1)
        .distinctUntilChanged()
        .autoDisposable(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
        .subscribe {
          // The subscription lives until this fragment's view is destroyed.
          epoxy_container?.requestModelBuild()
        }
  }

  override fun render(state: MainState) {
    Timber.d("Pro fragment rendering. %s", state)
    // While syncing, the list intercepts touches so rows can't be used until the sync ends.
    epoxy_container.setInterceptTouchEvent(state.syncing)
    epoxy_container?.requestModelBuild()
  }
}

/**
 * Looked up on each access; requireView throws if there is no view yet or it has already been
 * destroyed.
 */
private val ProFragment.epoxy_container: EpoxyRecyclerView
  get() = requireView().findViewById(R.id.epoxy_container)

/** The model's layout, the first part of its id. */
private fun EpoxyModel<*>.b(): Int = layout

/**
 * Adapts the generated setters to chainable names used by the list builder.
 */
private fun TwoLineItemModel.title(text: CharSequence?): TwoLineItemModel = setTitle(text)

private fun TwoLineItemModel.content(text: CharSequence?): TwoLineItemModel = setContent(text)
