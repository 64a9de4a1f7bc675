/*
 * Receives the Picasso load of an image chosen for labelling and updates
 * HashtagRecommendationsFragment from it. A failed fetch applies ClearSelectedImageState, and a
 * null bitmap applies ClearFailedImageState. A real bitmap is shown at a capped aspect ratio and
 * passed to fragment.disposables.labelImage. The resulting tags replace analysisPhotoTags in the
 * current MainState before ClearLabelsState is applied, while a labelling error falls back to
 * ClearSelectedImageState.
 */
package app.feedback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.main.MainState;

import common.widget.AspectRatioLayout;
import common.widget.NestedScrollView;

import feature.main.navigation.HashtagRecommendationsFragment;

import io.karn.insights.R;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LabellingBitmapTarget implements Target {

    public final HashtagRecommendationsFragment fragment;

    public LabellingBitmapTarget(HashtagRecommendationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onBitmapFailed(Drawable errorDrawable) {
        Timber.w(
            "loadSelectedImageForProcessing: Unable to fetch bitmap.", new Object[0]
        );
        fragment.getViewModel().setState(ClearSelectedImageState.INSTANCE);
    }

    @Override public void onBitmapLoaded(Bitmap bitmap, final Picasso.LoadedFrom loadedFrom) {
        // A null bitmap counts as a failed image rather than a failed fetch, so it gets
        // ClearFailedImageState instead of ClearSelectedImageState, and no labelling starts.
        if (bitmap == null) {
            fragment.getViewModel().setState(ClearFailedImageState.INSTANCE);
            return;
        }
        // The ratio is height over width, and the scale is capped at 1.5. A bitmap 1000 wide and
        // 2000 high gives 2.0 and a scale of 1.5, while 1200 by 800 gives about 0.667, which is
        // kept.
        double aspectRatio = (double) bitmap.getHeight() / bitmap.getWidth();
        AspectRatioLayout imageLabellingBitmapContainer = (AspectRatioLayout)
            fragment._$_findCachedViewById(R.id.image_labelling_bitmap_container);
        imageLabellingBitmapContainer.setScale(Math.min(1.5, aspectRatio));
        ((ImageView) fragment
            ._$_findCachedViewById(R.id.image_labelling_bitmap)).setImageBitmap(bitmap);
        ((NestedScrollView) fragment
            ._$_findCachedViewById(R.id.image_labelling_container)).invalidate();
        Single labels = fragment.disposables.labelImage(bitmap);
        // AutoDispose ties the subscription to the main activity's lifecycle, so results arriving
        // after that scope ends are dropped instead of reaching views that are gone.
        AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(fragment.requireMainActivity());
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "AndroidLifecycleScopeProvider.from(this)");
        Object subscribeProxy = labels.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        Consumer onSuccess = new Consumer() {
            @Override public void accept(Object analysisPhotoTags) {
                // Selected tags from the previous image are cleared, and the analysis tags are
                // replaced wholesale, both in place on the current state, before ClearLabelsState
                // is applied. Each getState call reads the view model's current state afresh.
                List tags = (List) analysisPhotoTags;
                ((MainState) LabellingBitmapTarget.this.fragment.getViewModel().getState())
                    .selectedTags.clear();
                ((MainState) LabellingBitmapTarget.this.fragment.getViewModel().getState())
                    .analysisPhotoTags.clear();
                ((MainState) LabellingBitmapTarget.this.fragment.getViewModel().getState())
                    .analysisPhotoTags.addAll(tags);
                LabellingBitmapTarget.this.fragment.getViewModel()
                    .setState(ClearLabelsState.INSTANCE);
            }
        };
        Consumer onError = new Consumer() {
            @Override public void accept(Object throwable) {
                Timber.w((Throwable) throwable, "onBitmapLoaded: Unable to label bitmap.");
                LabellingBitmapTarget.this.fragment.getViewModel()
                    .setState(ClearSelectedImageState.INSTANCE);
            }
        };
        // Errors are logged and ClearSelectedImageState is applied to the view model.
        ((SingleSubscribeProxy) subscribeProxy).subscribe(onSuccess, onError);
    }

    /**
     * Picasso calls this before the load starts, and the placeholder drawable goes unused.
     */
    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Do nothing...
    }
}
