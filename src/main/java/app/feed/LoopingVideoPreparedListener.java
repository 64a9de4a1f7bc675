/*
 * Starts a prepared video on repeat and then hides the ImageView that covered it while loading, so
 * the still frame gives way to playback.
 */
package app.feed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class LoopingVideoPreparedListener implements MediaPlayer.OnPreparedListener {

  public final ImageView placeholder;

  public LoopingVideoPreparedListener(ImageView placeholder) {
    this.placeholder = placeholder;
  }

  @Override
  public final void onPrepared(MediaPlayer it) {
    // Looping is set before start, so the clip restarts at its end instead of stopping.
    it.setLooping(true);
    it.start();

    ImageView placeholder = this.placeholder;
    Intrinsics.checkExpressionValueIsNotNull(placeholder, "placeholder");
    placeholder.setVisibility(View.GONE);
  }
}
