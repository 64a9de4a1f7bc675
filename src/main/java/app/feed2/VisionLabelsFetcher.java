/*
 * Loader taking a Bitmap: createRequest asks VisionController for its labels, filters and logs
 * that list, maps each element through DelayedTimerMapper, collects and flattens the results, and
 * on any error logs it and returns a new empty ArrayList.
 */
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
        Single take = VisionController.fetchLabels(params).filter(NonEmptyListFilter.INSTANCE).doOnSuccess(LabelsLogger.INSTANCE).flatMapObservable(ListToObservable.INSTANCE).flatMapSingle(DelayedTimerMapper.INSTANCE).toList().map(NestedListFlattener.INSTANCE).doOnError(new LabelsConsumer(ProfileErrorLogger.INSTANCE)).onErrorReturn(EmptyListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(take, "VisionController.fetchLa…rorReturn { ArrayList() }");
        return take;
    }
}
