/*
 * Turns a post link shared into the app into a shortcode and shows a download sheet for it.
 * onCreate first validates the session and finishes if that fails; otherwise it loads the layout,
 * binds MediaViewModel, requests storage permission, initialises ads and parses the launching
 * intent. onNewIntent parses later intents the same way. A parsed shortcode is offered to
 * shareLinks, which titleFlow hands out, and a rendered state with a model hides the progress bar
 * and opens MediaSheet, whose dismiss callback finishes the activity.
 */
package feature.media;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import common.base.BaseActivity;

import app.media.MediaState;
import app.media.MediaStateHost;
import app.media.MediaViewModel;
import app.media.sheet.MediaSheet;
import app.ads.AdManager;
import app.relations.SessionChecker;
import app.insights.InsightsHelper;
import io.common.permission.request.PermissionRequester;
import app.util.Extensions;

import io.karn.insights.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BroadcastChannel;

import timber.log.Timber;

public final class MediaActivity extends BaseActivity<MediaViewModel> implements MediaStateHost {

    /**
     * Filled on demand by findCachedView; null lookups are stored but are looked up again on the
     * next call.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Defers the ViewModelProvider lookup until getViewModel is first called, which happens in
     * onCreate only after the session check passes.
     */
    public final Lazy<MediaViewModel> viewModel$delegate = Extensions.lazy(new Function0<MediaViewModel>() {
        @Override
        public MediaViewModel invoke() {
            return new ViewModelProvider(MediaActivity.this).get(MediaViewModel.class);
        }
    });

    /**
     * Receives each shortcode from handleShareIntent and is the channel that titleFlow returns.
     */
    public final BroadcastChannel<String> shareLinks = Extensions.channel(1);

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void setLoading(boolean loading) {
    }

    // Messages are not displayed on this screen
    @Override
    public void showMessage(String message) {
    }

    public MediaViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }

    @Override
    public BroadcastChannel<String> titleFlow() {
        return shareLinks;
    }

    @Override
    public void render(MediaState state) {
        // A render can arrive after finish has been called, for example once the sheet's dismiss
        // callback has run; the sheet is not shown then.
        if (isFinishing()) {
            return;
        }
        // A null model leaves the progress bar visible and shows no sheet.
        if (state.model != null) {
            ProgressBar progressIndicator = (ProgressBar) findCachedView(R.id.progress_indicator);
            progressIndicator.setVisibility(View.GONE);
            // Runs when the sheet reports dismissal and ends the activity along with it.
            Function0<Unit> finishCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Timber.v("Dismissed");
                    MediaActivity.this.finish();
                    return Unit.INSTANCE;
                }
            };
            MediaSheet mediaSheet = new MediaSheet(finishCallback);
            Bundle bundle = new Bundle();
            // The model reaches the sheet as a Parcelable under the key "model" in its fragment
            // arguments.
            bundle.putParcelable("model", state.model);
            mediaSheet.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            mediaSheet.show(fragmentManager, "media_download_bottom_sheet");
        }
    }

    // Reads a post link shared from Instagram and forwards its shortcode
    public final void handleShareIntent(Intent intent) {
        Timber.v("Intent: " + intent);
        // A null intent gives a null action, which fails the SEND test and returns.
        String action = intent != null ? intent.getAction() : null;
        if (!"android.intent.action.SEND".equals(action)) {
            return;
        }
        ClipData clipData = intent.getClipData();
        // Only the first clip item is read; a missing or empty clip returns without any message.
        if (clipData == null || clipData.getItemCount() <= 0) {
            return;
        }
        CharSequence item = clipData.getItemAt(0).getText();
        // Blank or missing text only logs; the path check in the next branch is case-sensitive
        // because ignoreCase is false.
        if (item == null || StringsKt.isBlank(item)) {
            Timber.v("Processed ACTION_SEND but no text data was found");
        } else if (!StringsKt.contains(item, "instagram.com/p/", false)) {
            // showMessage has an empty body in this class, so this branch only returns and the
            // activity stays open.
            showMessage("Insights can only handle links from Instagram, please try again later");
        } else {
            Timber.v("Received ACTION_SEND from Instagram application -- handing.");
            String shortcode = InsightsHelper.instance.extractShortcode(item.toString());
            if (shortcode != null) {
                String message = "Extracted shortkey = " + shortcode;
                Timber.v(message);
                // Offers the shortcode to the channel that titleFlow returns, which is shareLinks.
                Extensions.offer(titleFlow(), (Object) shortcode);
            } else {
                showMessage("Unable to parse share link -- please try again later");
                // Text that passes the path check but yields no shortcode ends the activity.
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView and before the view model exists, so a failed
        // validation ends with only a toast.
        if (!SessionChecker.validate(this)) {
            Timber.d("Unable to validate authentication.");
            Toast.makeText(this, "Please sign in to process media", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Below API 26 the orientation is locked here; on 26 and above it is left unchanged by
        // this code.
        if (Build.VERSION.SDK_INT < 26) {
            // Portrait orientation
            setRequestedOrientation(1);
        }

        setContentView(R.layout.activity_media);
        // Binding comes before handleShareIntent, so the view model is attached before the first
        // shortcode is offered.
        getViewModel().bindView(this);
        Timber.v("Created Media activity");
        requestStoragePermission();
        AdManager adManager = AdManager.instance;
        Context applicationContext = getApplicationContext();
        adManager.initialize(applicationContext);
        handleShareIntent(getIntent());
    }

    // Caches looked-up views by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed when a running instance receives another share, because getIntent would still
        // return the intent that started it.
        handleShareIntent(intent);
    }

    public void requestStoragePermission() {
        // The result goes to the shared PermissionResultHandler, which only logs it, so a denial
        // does not stop the rest of onCreate.
        PermissionRequester.instance.from(this).request("android.permission.WRITE_EXTERNAL_STORAGE", PermissionResultHandler.instance);
    }

}
