/*
 * Function object holding a flag, a media list and a next-page id that maps a MainState to a copy.
 * In the copy, isPrivateProfile takes changed, nextMaxId is replaced, profilePostCount becomes the
 * list's size, and searching is false.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class MediaStateUpdate extends Lambda implements Function1 {
  public final boolean changed;
  public final ArrayList media;
  public final String nextMaxId;

  @Override
  public Object invoke(Object state) {
    MainState mainState = (MainState) state;
    if (mainState == null) {
      Intrinsics.checkParameterIsNotNull(mainState, "$receiver");
      throw null;
    }
    boolean changed = this.changed;
    // A null media list throws here, and a null nextMaxId fails copyWith's check.
    int size = this.media.size();
    String nextMaxId = this.nextMaxId;
    // Masks 0x7FFFFFF7 and 53 (0b110101) clear only bits 0x8 and 0x80000000, and 0x2 and 0x8, so
    // every other field, media included, is kept.
    return MainState.copy(mainState, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, changed, null, nextMaxId, null, size, null, false, 2147483639, 53);
  }

  public MediaStateUpdate(boolean changed, ArrayList media, String nextMaxId) {
    super(1);
    this.changed = changed;
    this.media = media;
    this.nextMaxId = nextMaxId;
  }
}
