/*
 * Lets the user pick an image, loads it through Picasso into a LabellingBitmapTarget and shows the
 * resulting hashtags as checkable chips, with the chosen ones recorded in the shared MainState. A
 * tap on the image container sets syncing, empties both tag lists and opens a content chooser.
 * onActivityResult then either turns syncing back off or starts the Picasso load, which works
 * through ImageLabelling and `_$_findCachedViewById`. render turns syncing into a progress
 * indicator and a scroll flag, and rebuilds the chips from analysisPhotoTags. Image picks and
 * feedback answers are logged as analytics events.
 */
package feature.main.navigation

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.ads.CrashLogger
import app.feed2.VisionLabelsFetcher
import app.feedback.LabellingBitmapTarget
import app.feedback.ResetState
import app.main.MainPresenter
import app.main.MainState
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import common.base.BaseFragment
import app.insights.InsightsHelper
import common.widget.AspectRatioLayout
import common.widget.NestedScrollView
import common.widget.QuickFeedbackView
import feature.main.MainActivity
import io.karn.insights.R
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import timber.log.Timber
import android.content.Context
import android.graphics.Bitmap
import app.ads.AnalyticsTracker
import app.ads.FirebaseAnalyticsTracker
import app.main.copy
import io.reactivex.Single

class HashtagRecommendationsFragment : BaseFragment<MainState, MainPresenter>() {


    /**
     * onActivityResult matches this code to start the image load; any other request code takes the
     * else branch and only clears syncing.
     */
    private val imagePickRequestCode = 1
    /**
     * The presenter is scoped to the activity, so its state outlives this fragment's view, which
     * is why onDestroy clears the tag lists by hand.
     */
    override fun getViewModel() = ViewModelProvider(requireMainActivity()).get(MainPresenter::class.java)
    private val visionLabelsFetcher = VisionLabelsFetcher()
    /** Picasso holds its targets weakly; this keeps the loading one from being collected. */
    private var imageTarget: LabellingBitmapTarget? = null

    /** LabellingBitmapTarget labels the loaded image through this. */
    @JvmField val disposables = ImageLabelling()

    /**
     * Inner, so it can reach the fragment's visionLabelsFetcher.
     */
    inner class ImageLabelling {
        /** The hashtags of the image's labels, delivered on the main thread. */
        fun labelImage(bitmap: Bitmap): Single<*> = visionLabelsFetcher.fetchAsync(bitmap)
    }

    /** The views LabellingBitmapTarget fills; null once the view is gone. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * The receiver is ignored: every call logs the event on FirebaseAnalyticsTracker.INSTANCE with
     * a null parameter bundle.
     */
    private fun AnalyticsTracker.track(context: Context, event: String) = FirebaseAnalyticsTracker.INSTANCE.logEvent(context, event, null)
    /**
     * Built in onViewCreated; render reads both only while creating chips, so they must be set
     * before the first render that has tags.
     */
    private lateinit var chipBackground: ColorStateList
    private lateinit var chipForeground: ColorStateList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.updateState { copy(title = getString(R.string.image_labelling_title), subtitle = getString(R.string.image_labelling_subtitle)) }
        val context = view.context

        // Theme attributes are resolved against the view's context, so the chip colours follow the
        // current theme.
        val colorAcent = InsightsHelper.instance.resolveThemeAttribute(context, android.R.attr.colorAccent).data
        val colorPanelBackground = InsightsHelper.instance.resolveThemeAttribute(context, android.R.attr.panelColorBackground).data
        val textColorPrimary = InsightsHelper.instance.resolveThemeAttribute(context, android.R.attr.textColorPrimary).data

        val textColorPrimaryInverse = context.resources.getColor(android.R.color.white)


        // ColorStateList takes the first state set that matches: a checked chip gets the accent,
        // and the empty set matches everything else and gives the panel background. If the empty
        // set came first, it would always win.
        chipBackground = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked),
            intArrayOf()), intArrayOf(colorAcent, colorPanelBackground))

        chipForeground = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked),
            intArrayOf()), intArrayOf(textColorPrimaryInverse, textColorPrimary))

        // Order matters here: syncing is set and both lists are emptied before the chooser opens,
        // so the old chips and feedback view disappear on the next render.
        requireView().findViewById<AspectRatioLayout>(R.id.image_labelling_bitmap_container).setOnClickListener {
            viewModel.updateState(LoadingStateUpdate)
            viewModel.state.analysisPhotoTags.clear()
            viewModel.state.selectedTags.clear()
            Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
                // The chooser's result comes back to onActivityResult with imagePickRequestCode.
                startActivityForResult(Intent.createChooser(this, "Select Picture"), imagePickRequestCode)
            }
            dispatcher.track(requireMainActivity(), "hashtag_recommendations_load_image")
        }

        // The handler gets the answer as a string and hides the feedback view after one tap.
        requireView().findViewById<QuickFeedbackView>(R.id.quick_feedback).setFeedbackClickHandler {
            requireView().findViewById<QuickFeedbackView>(R.id.quick_feedback).visibility = View.GONE
            Toast.makeText(requireMainActivity(), "Thank you!", Toast.LENGTH_SHORT).show()

            // Only "positive" and "negative" log an event; any other string just hides the view
            // and shows the toast.
            when (it) {
                "positive" -> {
                    dispatcher.track(requireMainActivity(), "hashtag_recommendations_good_labels")
                }
                "negative" -> {
                    dispatcher.track(requireMainActivity(), "hashtag_recommendations_bad_labels")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.v("onActivityResult: called with requestCode = [%s], resultCode = [%s], data = [%s]", requestCode, resultCode, data)
        // Any result other than RESULT_OK, for example the user backing out of the chooser, clears
        // syncing before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            Timber.w("onActivityResult: called with invalid resultCode.")
            // defaultState and clearErrorState are separate StateUpdate instances with the same
            // effect, syncing = false.
            viewModel.updateState(StateUpdate.defaultState)
            return
        }
        when (requestCode) {
            imagePickRequestCode -> {
                val contentUri = data?.data

                // A successful result can still carry no URI, and then only syncing is cleared.
                if (contentUri == null) {
                    Timber.w("onActivityResult: called with invalid content URI.")
                    viewModel.updateState(StateUpdate.clearErrorState)
                    return
                }

                Timber.d("loadSelectedImageForProcessing: Loading image from %s", contentUri)
                try {
                    // The target is stored in imageTarget before Picasso takes it, and each new
                    // pick replaces the previous one.
                    Picasso.with(requireMainActivity()).load(contentUri).into(LabellingBitmapTarget(this).also { imageTarget = it })
                } catch (e: Exception) {
                    // If the load throws, the exception is logged and the state is reset through
                    // ResetState.
                    CrashLogger.logException(e)
                    viewModel.updateState(ResetState.INSTANCE as MainState.() -> MainState)
                }
            }
            else -> {
                Timber.w("onActivityResult: called with unhandled result code.")
                viewModel.updateState(StateUpdate.clearErrorState)
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_hashtag_recomendations, container, false)
    }

    override fun render(state: MainState) {
        Timber.d("Image labelling fragment rendering. %s", state)

        // The safe call skips the progress indicator when the layout has no view with that id.
        requireView().findViewById<ProgressBar>(R.id.progress_indicator)?.let {
            it.isIndeterminate = state.syncing
        }

        requireView().findViewById<NestedScrollView>(R.id.image_labelling_container).setInterceptTouchEvent(state.syncing)

        // The header and the chip group show only when there are tags, so an empty list leaves
        // just the image container.
        requireView().findViewById<TextView>(R.id.image_labelling_header_results).visibility = if (state.analysisPhotoTags.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<ChipGroup>(R.id.suggested_tags).visibility = if (state.analysisPhotoTags.isEmpty()) View.GONE else View.VISIBLE

        if (state.analysisPhotoTags.isNotEmpty()) {
            // Chips are built from scratch on every render with tags, and removeAllViews keeps
            // earlier chips from piling up.
            requireView().findViewById<ChipGroup>(R.id.suggested_tags).removeAllViews()
            state.analysisPhotoTags.forEach {
                val chip = Chip(requireView().findViewById<ChipGroup>(R.id.suggested_tags).context)
                chip.text = it
                chip.isClickable = true
                chip.isCheckable = true
                // With no checked icon, the checked state shows only through chipBackground and
                // chipForeground.
                chip.checkedIcon = null

                chip.setTextColor(chipForeground)
                chip.chipBackgroundColor = chipBackground
                // The listener holds the state object passed to this render and changes its
                // selectedTags in place. Checking "sunset" twice adds it once, because of the
                // contains check.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    Toast.makeText(requireMainActivity(), chip.text, Toast.LENGTH_SHORT).show()
                    if (isChecked) {
                        if (!state.selectedTags.contains(chip.text.toString())) {
                            state.selectedTags.add(chip.text.toString())
                        }
                    } else {
                        state.selectedTags.remove(chip.text.toString())
                    }
                    // Shows the whole selection joined with commas, for example "sunset, beach".
                    Toast.makeText(requireMainActivity(), state.selectedTags.joinToString(), Toast.LENGTH_SHORT).show()
                }
                requireView().findViewById<ChipGroup>(R.id.suggested_tags).addView(chip)
            }
        }

        // size <= 0 is the same test as isEmpty, so feedback appears only once there are tags.
        requireView().findViewById<QuickFeedbackView>(R.id.quick_feedback).visibility = if (state.analysisPhotoTags.size <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Passed to updateState when the image container is tapped, to turn syncing on.
     */
    private object LoadingStateUpdate : (MainState) -> MainState {
        override fun invoke(state: MainState): MainState {
            return state.copy(syncing = true)
        }
    }

    /**
     * Turns syncing off and leaves every other field of the state as it is.
     */
    private class StateUpdate : (MainState) -> MainState {
        override fun invoke(state: MainState): MainState {
            return state.copy(syncing = false)
        }

        companion object {
            internal val defaultState = StateUpdate()
            internal val clearErrorState = StateUpdate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's state outlives the fragment, so the tag lists are emptied here to avoid
        // showing stale chips next time.
        viewModel.state.analysisPhotoTags.clear()
        viewModel.state.selectedTags.clear()
    }

    /**
     * Throws if the fragment has no activity or its host is not a MainActivity.
     */
    fun requireMainActivity() = activity as MainActivity

}
