package app.provider;

import kotlin.Pair;

/**
 * Implementations return a d_2 typed with two String arguments.
 */
public interface PairProvider {
    d_2<String, String> getPair();
}
