package app.ads;

import android.app.Activity;

import io.karn.insights.R;
import io.reactivex.functions.Function;

// Falls back to a new rewarded ad on error.
public final class RewardedAdFactory implements Function<Throwable, x.g.b.b.a.h0.c> {
    public final Activity activity;

    @Override
    public x.g.b.b.a.h0.c apply(Throwable error) {
        // Replaces the error with a new instance. RewardedLoadedPredicate then decides whether it
        // gets shown.
        return new x.g.b.b.a.h0.c(activity, activity.getString(R.string.ad_unit_id_rewarded));
    }

    public RewardedAdFactory(Activity activity) {
        super();
        this.activity = activity;
    }
}
