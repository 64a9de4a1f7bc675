/*
 * Opens a full-size preview dialog for a story and offers to download it. onClick inflates an
 * image or video layout by story type and builds an AlertDialog. The dialog has a disabled neutral
 * button showing the time label, and a positive button that queues the download through
 * DownloadHelper and records the media type through UserAttribution. It then shows the dialog and
 * logs a view event through the adapter's tracker. The view field is the list cell the story was
 * bound to and supplies the dialog's context and resources.
 */
package app.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import app.ads.FirebaseAnalyticsTracker;
import app.ads.UserAttribution;
import app.insights.InsightsHelper;
import app.model.StoryModel;
import app.sync.DownloadHelper;

import io.karn.insights.R;

import kotlin.jvm.internal.Intrinsics;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class StoryDownloadClickListener implements View.OnClickListener {

  public final StoryAdapter adapter;
  public final StoryModel story;
  public final View view;
  /**
   * Relative posting time taken from the cell; it becomes the neutral button text and part of the
   * download description.
   */
  public final String title;

  public final void onClick(final View it) {
    // Nothing happens for a null view.
    if (it != null) {
      int buttonText;
      final View storyLayout;
      // Only type 1 is shown as a photo; every other type, not just 2, gets the video layout and
      // the video download text.
      if (story.type == 1) {
        buttonText = R.string.stories_button_download_photo;
        // Inflated with no parent because the dialog takes the layout through setView.
        storyLayout = LayoutInflater.from(it.getContext()).inflate(R.layout.large_story_image_layout, null, false);
        Intrinsics.checkExpressionValueIsNotNull(storyLayout, "LayoutInflater.from(it.c…mage_layout, null, false)");
        RequestCreator imageRequest = Picasso.with(it.getContext()).load(story.mediaUrl);
        imageRequest.fit();
        imageRequest.into((ImageView) storyLayout.findViewById(R.id.story_image), null);
      } else {
        buttonText = R.string.stories_button_download_video;
        storyLayout = LayoutInflater.from(it.getContext()).inflate(R.layout.large_story_video_layout, null, false);
        Intrinsics.checkExpressionValueIsNotNull(storyLayout, "LayoutInflater.from(it.c…ideo_layout, null, false)");
        RequestCreator placeholderRequest = Picasso.with(it.getContext()).load(story.thumbnail);
        placeholderRequest.fit();
        placeholderRequest.into((ImageView) storyLayout.findViewById(R.id.story_video_placeholder), null);
        ((VideoView) storyLayout.findViewById(R.id.story_video)).setVideoURI(Uri.parse(story.mediaUrl));
        ((VideoView) storyLayout.findViewById(R.id.story_video)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          // Loops playback and hides the thumbnail once the video is ready; 8 is View.GONE, and
          // storyLayout is final so this callback can reach it.
          public final void onPrepared(MediaPlayer player) {
            player.setLooping(true);
            player.start();
            ImageView placeholder = (ImageView) storyLayout.findViewById(R.id.story_video_placeholder);
            Intrinsics.checkExpressionValueIsNotNull(placeholder, "largeStoryLayout.story_video_placeholder");
            placeholder.setVisibility(8);
          }
        });
      }

      // The neutral button uses the no-op listener and only carries the time label; it is disabled
      // once the dialog shows.
      final AlertDialog dialog = (new android.app.AlertDialog.Builder(this.view.getContext())).setView(storyLayout).setNeutralButton((CharSequence) this.title, (android.content.DialogInterface.OnClickListener) NoOpDialogClickListener.instance).setPositiveButton(it.getContext().getText(buttonText), (new android.content.DialogInterface.OnClickListener() {
        public final void onClick(DialogInterface dialogInterface, int which) {
          if (dialogInterface == null) {
            Intrinsics.checkParameterIsNotNull(dialogInterface, "<anonymous parameter 0>");
          }

          DownloadHelper downloadHelper = DownloadHelper.INSTANCE;
          Context context = it.getContext();
          Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
          Context applicationContext = context.getApplicationContext();
          Intrinsics.checkExpressionValueIsNotNull(applicationContext, "it.context.applicationContext");
          // The name joins username, timestamp and a random positive number, such as name_123_42,
          // so repeated downloads of one story get different names.
          String fileName = story.username + "_" + story.timestamp + "_" + InsightsHelper.instance.randomPositiveInt();
          // The description reads like "name's story - posted 5m ago.", built from the same label
          // as the neutral button.
          downloadHelper.enqueueDownload(applicationContext, story.mediaUrl, fileName, story.username + "'s story - posted " + title + '.');
          String type;
          // The tracked label maps 1 to photo, 2 to video and anything else to unknown.
          switch (story.type) {
            case 1:
              type = "photo";
              break;
            case 2:
              type = "video";
              break;
            default:
              type = "unknown";
          }

          UserAttribution.instance.trackStoryDownload(type);
        }
      })).create();
      // The buttons are reached through getButton inside the show callback, once the dialog is
      // being displayed.
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
        public final void onShow(DialogInterface dialogInterface) {
          // -1 is the positive button and -3 the neutral one; the neutral one is disabled so
          // tapping the time label does nothing.
          dialog.getButton(-1).setTextColor(view.getResources().getColor(R.color.colorAccent));
          Button neutralButton = dialog.getButton(-3);
          Intrinsics.checkExpressionValueIsNotNull(neutralButton, "d.getButton(AlertDialog.BUTTON_NEUTRAL)");
          neutralButton.setEnabled(false);
        }
      });
      dialog.show();
      FirebaseAnalyticsTracker tracker = adapter.mode;
      Context context = view.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
      // Logged right after show, once for each opened story, whether or not it is downloaded.
      tracker.logEvent(context, "view_user_story", null);
    }
  }

  public StoryDownloadClickListener(StoryAdapter adapter, StoryModel story, View view, String title) {
    this.adapter = adapter;
    this.story = story;
    this.view = view;
    this.title = title;
  }
}
