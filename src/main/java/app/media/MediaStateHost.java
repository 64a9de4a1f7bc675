package app.media;

import app.ui.common.StateView;

import o.a.u1.f_2;

/**
 * A StateView for MediaState that also supplies titles through titleFlow.
 */
public interface MediaStateHost extends StateView<MediaState> {
    f_2<String> titleFlow();
}
