/*
 * Forwards a tap on a relationship row to the adapter's clickListener with the StoryItem that row
 * was bound to, without checking the view for null.
 */
package app.feed;

import android.view.View;

import app.model.StoryItem;

public final class RelationshipClickForwarder implements View.OnClickListener {

  public final RelationshipAdapter adapter;
  public final StoryItem item;

  public final void onClick(View view) {
    adapter.clickListener.invoke(item);
  }

  public RelationshipClickForwarder(RelationshipAdapter adapter, StoryItem item) {
    this.adapter = adapter;
    this.item = item;
  }
}
