package app.feed2;

import android.graphics.Bitmap;

import core.vision.VisionController;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class VisionLabelsFetcher extends AsyncLoader {

    @Override
    public Single createRequest(Object o) {
        Bitmap params = (Bitmap) o;
        Intrinsics.checkParameterIsNotNull(params, "params");
        Single take = VisionController.fetchLabels(params).a(NonEmptyListFilter.INSTANCE).a(LabelsLogger.INSTANCE).a(ListToObservable.INSTANCE).a(DelayedTimerMapper.INSTANCE).e().a(ListFlattener2.INSTANCE).a(new LabelsConsumer(ProfileErrorLogger.INSTANCE)).b(EmptyListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(take, "VisionController.fetchLa…rorReturn { ArrayList() }");
        return take;
    }
}
