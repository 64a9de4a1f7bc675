/*
 * Bottom sheet that shows the MediaCollection from the "model" argument as a horizontal carousel.
 * Repost and download buttons follow the current page, and a banner ad sits below. onCreate reads
 * the model, onCreateView inflates the layout, and onViewCreated wires everything, or dismisses at
 * once when there is no model or no items. Views come from findCachedView, whose cache is emptied
 * in onDestroyView. The carousel's current position chooses the item that saveMedia and shareMedia
 * act on, and the optional dismissAction runs after either button's action and on cancel.
 */
package app.media.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager;
import app.ads.UserAttribution;
import app.feed.FeedAdapter;
import app.insights.InsightsHelper;
import app.model.MediaCollection;
import app.model.MediaThumbnail;
import app.sync.DownloadHelper;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import common.widget.NoteView;

import io.karn.insights.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;
import timber.log.Timber;

public final class MediaSheet extends BottomSheetDialogFragment {
    /**
     * Maps view ids to views found under getView(). It is created on first lookup and emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * The collection shown, set in onCreate from the arguments. If it is null, onViewCreated
     * dismisses the sheet.
     */
    public MediaCollection model;
    /**
     * Runs after a repost, after a download and on cancel. It is null with the no-argument
     * constructor, and then nothing is called.
     */
    public final Function0<Unit> dismissAction;

    /**
     * True only when the sheet has an activity and WRITE_EXTERNAL_STORAGE is granted (0 is
     * PERMISSION_GRANTED). Both buttons check this before acting.
     */
    public final boolean hasStoragePermission() {
        Context maybe = this.getActivity();
        if (maybe != null) {
            if (ContextCompat.checkSelfPermission(maybe, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Picks the item, passes a photo's (type 1) URL to InsightsHelper.loadBitmap, and records a
     * repost event as "photo" or, for any other type, "unknown".
     */
    public final void saveMedia(Context context, MediaCollection model, int index) {
        MediaThumbnail media;
        // A single-item collection uses its first item, whatever index the carousel reports.
        if (model.getMediaItems().size() == 1) {
            media = (MediaThumbnail) model.getMediaItems().first();
        } else {
            int maxIndex = model.getMediaItems().size();

            // An index greater than the item count is logged and the method returns without
            // acting.
            if (index > maxIndex) {
                Object[] args = new Object[0];
                Timber.e("Attempting to access invalid index -- nothing to do.", args);
                return;
            }

            media = (MediaThumbnail) model.getMediaItems().get(index);
        }

        if (media != null) {
            if (media.getType() == 1) {
                InsightsHelper.instance.loadBitmap(context, media.getMediaUrl());
            }

            UserAttribution.instance.trackMediaRepost(media.getType() == 1 ? "photo" : "unknown");
        }

    }

    /**
     * Repost is enabled only for type 1. Other types disable the button and show the disclaimer;
     * type 1 hides the disclaimer (8 is View.GONE, 0 is View.VISIBLE).
     */
    public final void updateRepostState(TextView repostButton, NoteView disclaimer, MediaThumbnail media) {
        repostButton.setEnabled(media.getType() == 1);
        disclaimer.setVisibility(media.getType() == 1 ? 8 : 0);
    }

    /**
     * Fills the label's format string with "video" for type 2 and "photo" for every other type,
     * including carousels.
     */
    public final void setDownloadLabel(TextView label, MediaThumbnail media) {
        String typeText = media.getType() == 2 ? "video" : "photo";
        label.setText(label.getResources().getString(R.string.button_download_carousel, typeText));
    }

    /**
     * Selects the item the same way as saveMedia, queues its URL with DownloadHelper, and records
     * the download under the item's type.
     */
    public final void shareMedia(Context context, MediaCollection model, int index) {
        MediaThumbnail media;
        if (model.getMediaItems().size() == 1) {
            media = (MediaThumbnail) model.getMediaItems().first();
        } else {
            int maxIndex = model.getMediaItems().size();

            if (index > maxIndex) {
                Object[] args = new Object[0];
                Timber.e("Attempting to access invalid index -- nothing to do.", args);
                return;
            }

            media = (MediaThumbnail) model.getMediaItems().get(index);
        }

        if (media != null) {
            Context applicationContext = context.getApplicationContext();
            String mediaUrl = media.getMediaUrl();
            // A null URL throws before anything is queued or tracked.
            if (mediaUrl == null) {
                throw new NullPointerException();
            }
            // The file name joins the username, the current time in milliseconds and a random
            // positive int with underscores, e.g. "user_<millis>_<n>". The title reads
            // "<username>'s photo." for every type.
            DownloadHelper.INSTANCE.enqueueDownload(applicationContext, mediaUrl, model.getUsername() + "_" + System.currentTimeMillis() + "_" + InsightsHelper.instance.randomPositiveInt(), model.getUsername() + "'s photo.");
            UserAttribution attribution = UserAttribution.instance;
            int type = media.getType();
            // Types 1, 2 and 8 map to "photo", "video" and "carousel"; anything else is tracked as
            // "unknown".
            String typeString = type != 1 ? (type != 2 ? (type != 8 ? "unknown" : "carousel") : "video") : "photo";

            attribution.trackMediaDownload(typeString);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (model != null) {
            Collection collection = model.getMediaItems();
            if (!((collection == null) || collection.isEmpty())) {
                RecyclerViewPager carousel = (RecyclerViewPager)this.findCachedView(R.id.carousel_list);
                // Orientation 0 is horizontal and not reversed, so pages run left to right in item
                // order.
                carousel.setLayoutManager((LinearLayoutManager)(new LinearLayoutManager(this.getContext(), 0, false)));
                RecyclerViewPager carouselList = (RecyclerViewPager)this.findCachedView(R.id.carousel_list);
                // Null items are removed before the list is copied for FeedAdapter.
                carouselList.setAdapter(new FeedAdapter(new ArrayList<>(CollectionsKt.filterNotNull(model.getMediaItems()))));
                ((RecyclerViewPager) this.findCachedView(R.id.carousel_list)).addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                    // Each page change updates the repost and download buttons from the newly
                    // shown item. An index above the item count is only logged, and a null item at
                    // that index throws.
                    public final void OnPageChanged(int oldIndex, int index) {
                        if (index > model.getMediaItems().size()) {
                            Object[] args = new Object[0];
                            Timber.w("Invalid index for carousel -- skipping.", args);
                        } else {
                            MediaThumbnail media = (MediaThumbnail) model.getMediaItems().get(index);
                            if (media == null) {
                                throw new NullPointerException();
                            } else {
                                MediaSheet sheet = MediaSheet.this;
                                TextView repostButton = (TextView)sheet.findCachedView(R.id.photo_repost);
                                NoteView disclaimer = (NoteView)MediaSheet.this.findCachedView(R.id.repost_disclaimer);
                                sheet.updateRepostState(repostButton, disclaimer, media);
                                sheet = MediaSheet.this;
                                TextView downloadButton = (TextView)sheet.findCachedView(R.id.photo_download);
                                sheet.setDownloadLabel(downloadButton, media);
                            }
                        }
                    }
                });
                View through = this.findCachedView(R.id.photo_repost);
                TextView button = (TextView)through;
                through = this.findCachedView(R.id.repost_disclaimer);
                // Until the first page change, both buttons reflect the first item; a null first
                // item throws.
                MediaThumbnail firstMedia = (MediaThumbnail)model.getMediaItems().first();
                if (firstMedia == null) {
                    throw new NullPointerException();
                } else {
                    this.updateRepostState(button, (NoteView) through, firstMedia);
                    through = this.findCachedView(R.id.photo_download);
                    button = (TextView)through;
                    firstMedia = (MediaThumbnail)model.getMediaItems().first();
                    if (firstMedia == null) {
                        throw new NullPointerException();
                    } else {
                        this.setDownloadLabel(button, firstMedia);
                        through = this.findCachedView(R.id.photo_repost);
                        // Repost: without storage permission, it shows a short toast (duration 0)
                        // and the sheet stays open. Otherwise it saves the current page's item and
                        // runs dismissAction, but does not dismiss the sheet itself.
                        through.setOnClickListener(new View.OnClickListener() {
                                    public final void onClick(View it) {
                                        if (!MediaSheet.this.hasStoragePermission()) {
                                            Toast.makeText(it.getContext(), (CharSequence)"Please ensure that storage permissions are granted before proceeding.", 0).show();
                                        } else {
                                            Context context = it.getContext();
                                            RecyclerViewPager carousel = (RecyclerViewPager)findCachedView(R.id.carousel_list);
                                            MediaSheet.this.saveMedia(context, model, carousel.getCurrentPosition());
                                            Function0<Unit> action = MediaSheet.this.dismissAction;
                                            if (action != null) {
                                                action.invoke();
                                            }
                                        }
                                    }
                                });
                        through = this.findCachedView(R.id.photo_download);
                        // Download: it makes the same permission check. Otherwise it queues the
                        // current item, dismisses the sheet, then runs dismissAction.
                        through.setOnClickListener(new View.OnClickListener() {
                                    public final void onClick(View it) {
                                        if (!MediaSheet.this.hasStoragePermission()) {
                                            Toast.makeText(it.getContext(), (CharSequence)"Please ensure that storage permissions are granted before proceeding.", 0).show();
                                        } else {
                                            Context context2 = it.getContext();
                                            RecyclerViewPager carousel = (RecyclerViewPager)findCachedView(R.id.carousel_list);
                                            MediaSheet.this.shareMedia(context2, model, carousel.getCurrentPosition());
                                            MediaSheet.this.dismiss();
                                            Function0<Unit> action = MediaSheet.this.dismissAction;
                                            if (action != null) {
                                                action.invoke();
                                            }
                                        }
                                    }
                                });
                        // The banner is requested only after the carousel and both buttons are
                        // wired.
                        AdManager adManager = AdManager.instance;
                        FrameLayout adContainer = (FrameLayout)this.findCachedView(R.id.ad_view_container);
                        adManager.showBanner(adContainer, AdSize.BANNER);
                    }
                }
                return;
            }
        }

        // Reached only when model is null or its item list is null or empty; a successful setup
        // returns before this.
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops findCachedView from returning views of a destroyed hierarchy
        // when the view is created again.
        this.clearViewCache();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel (back press or a tap outside) also runs dismissAction, so the caller is told when
        // the user closes the sheet without acting.
        Function0<Unit> action = this.dismissAction;
        if (action != null) {
            action.invoke();
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment with a plain commit. commit throws IllegalStateException once the host
        // has saved its state; that case is only logged, and the sheet is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface it) {
                // Pin the sheet to the bottom and remove its drag behaviour.
                Window window = dialog.getWindow();
                View view = (window != null) ? window.findViewById(R.id.design_bottom_sheet) : null;
                ViewGroup.LayoutParams layoutParams = null;
                if (view != null) {
                    layoutParams = view.getLayoutParams();
                }

                // Assumes the bottom-sheet container sits in a CoordinatorLayout. A missing
                // window, container or layout leaves parent null, and both changes are skipped.
                CoordinatorLayout.LayoutParams parent = (CoordinatorLayout.LayoutParams) layoutParams;
                if (parent != null) {
                    // Removing the behaviour means the sheet can no longer be dragged or
                    // collapsed.
                    parent.setBehavior(null);
                }

                if (parent != null) {
                    // 80 is Gravity.BOTTOM.
                    parent.gravity = 80;
                }
            }
        });

        return dialog;
    }

    public MediaSheet(Function0<Unit> dismissAction) {
        this.dismissAction = dismissAction;
    }

    public MediaSheet() {
        // The framework recreates fragments through this public no-argument constructor, so after
        // recreation dismissAction is null.
        this((Function0<Unit>)null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog places the view itself.
        return inflater.inflate(R.layout.sheet_media_item, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle or "model" entry leaves model null, which makes onViewCreated
        // dismiss the sheet.
        this.model = arguments != null ? (MediaCollection) arguments.getParcelable("model") : null;
    }

    /**
     * Returns the view with this id under the fragment's root and caches the lookup. Before the
     * view exists, it returns null without caching anything.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        if (cached == null) {
            cached = getView();

            if (cached != null) {
                cached = cached.findViewById(id);
                // A null result is stored as well, but the null check above makes the next call
                // search again.
                this.viewCache.put(id, cached);
            } else {
              return null;
            }
        }

        return cached;
    }

    /**
     * Empties the map but keeps it; does nothing if no lookup has happened yet.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
