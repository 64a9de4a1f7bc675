package app.provider;

import kotlin.Pair;

/**
 * Implementations return a Pair typed with two String arguments.
 */
public interface PairProvider {
    Pair<String, String> getPair();
}
