/*
 * Dialog button listener that does nothing; the one shared instance serves any button that needs
 * no action.
 */
package app.feed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {

  public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

  public final void onClick(DialogInterface dialog, int which) {
  }
}
