/*
 * Logs errors from AdManager.showBanner's fetch before AdViewFactory replaces them; one shared
 * instance serves every call.
 */
package app.ads;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class BannerErrorLogger implements Consumer<Throwable> {
    public static final BannerErrorLogger INSTANCE;

    @Override
    public void accept(Throwable it) {
        Timber.e(it);
    }

    static {
        INSTANCE = new BannerErrorLogger();
    }
}
