/*
 * Groups two plain holders: Counters tallies successes, failures, total size and first and last
 * seen times, while Failure records an error code, its cause and the attempt number.
 */
package x.n.b.download;

public interface DownloadStates {
    class Counters {
        public int successes;
        public int failures;
        public long firstSeen;
        public long lastSeen;
        public long totalSize;

        /**
         * Copies field by field, so later changes to the result leave src untouched; src must be
         * non-null.
         */
        public static Counters copyOf(Counters src) {
            final Counters dst = new Counters();
            dst.successes = src.successes;
            dst.failures = src.failures;
            dst.firstSeen = src.firstSeen;
            dst.totalSize = src.totalSize;
            dst.lastSeen = src.lastSeen;
            return dst;
        }
    }

    class Failure {
        public final int code;
        public final Throwable cause;
        public final int attempt;

        public Failure(int code, Throwable cause, int attempt) {
            this.code = code;
            this.cause = cause;
            this.attempt = attempt;
        }
    }
}
