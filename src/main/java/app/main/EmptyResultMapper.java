package app.main;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.Triple;

/**
 * Maps an error to an unsuccessful result with an empty id and an empty list of data.
 */
public final class EmptyResultMapper<T, R> implements Function {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper<>();

    @Override
    public Object apply(Object error) {
        // The error is ignored. Each call returns a new list.
        return new Triple<>(false, "", new ArrayList<>());
    }
}
