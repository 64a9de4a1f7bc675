package app.provider;

import e0.d_2;

/**
 * Implementations return a d_2 typed with two String arguments.
 */
public interface PairProvider {
    d_2<String, String> getPair();
}
