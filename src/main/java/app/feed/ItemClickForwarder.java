/*
 * Forwards a tap on a photo-feed cell to the owning PhotoFeedAdapter's clickHandler, passing the
 * MediaCollection bound to that cell.
 */
package app.feed;

import android.view.View;

import app.model.MediaCollection;

public final class ItemClickForwarder implements View.OnClickListener {

  public final PhotoFeedAdapter adapter;
  public final MediaCollection item;

  public final void onClick(View view) {
    // A null view is ignored, so the handler runs only for a real view.
    if (view != null) {
      this.adapter.clickHandler.invoke(this.item);
      return;
    }
  }

  public ItemClickForwarder(PhotoFeedAdapter adapter, MediaCollection item) {
    this.adapter = adapter;
    this.item = item;
  }
}
