/*
 * Produces a copy of the given MainState via MainState.copy$default and rejects a null state.
 * LabellingBitmapTarget applies it through setState when Picasso fails to fetch the image and when
 * labelling the loaded bitmap ends in an error.
 */
package app.feedback;

import app.main.MainState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectedImageState extends Lambda implements Function1 {
    
    /**
     * There are no fields, so a single shared instance is enough.
     */
    public static final ClearSelectedImageState INSTANCE = new ClearSelectedImageState();

    public ClearSelectedImageState() {
        // Arity 1, matching the one MainState argument of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        MainState copy = (MainState) o;
        if (copy != null) {
            // It passes the same arguments to copy$default, ending in -5 and 63, as
            // ClearFailedImageState and ClearLabelsState.
            return MainState.copy$default(
                copy,
                null,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                0,
                0.0d,
                0.0d,
                0,
                0,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0,
                null,
                false,
                -5,
                63
            );
        }
        // Runs only when the state is null. The check throws, and throw null guards the path after
        // it.
        Intrinsics.checkParameterIsNotNull(copy, "$receiver");
        throw null;
    }
}
