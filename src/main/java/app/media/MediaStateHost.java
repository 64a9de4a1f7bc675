/*
 * State view for MediaState that also offers a broadcast channel of titles.
 */
package app.media;

import app.ui.common.StateView;

import kotlinx.coroutines.channels.BroadcastChannel;

public interface MediaStateHost extends StateView<MediaState> {
    BroadcastChannel<String> titleFlow();
}
