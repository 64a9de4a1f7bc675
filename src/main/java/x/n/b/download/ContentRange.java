/*
 * Parses a Content-Range style header into its unit and start offset. The unit is kept whenever
 * the trimmed text has at least two whitespace-separated parts, even if the range part is
 * malformed.
 */
package x.n.b.download;

import android.text.TextUtils;

public class ContentRange {
    public final String unit;
    public final long start;

    // Parses a value of the form "<unit> <start>-<end>/<size>"; only unit and start are kept.
    public ContentRange(String range) {
        // -1 means no start was found; it stays so for empty input, a single token, or a range
        // that does not fit the expected shape.
        long start = -1;
        String unit = null;
        if (!TextUtils.isEmpty(range)) {
            String[] split = range.trim().split("\\s+");
            if (split.length >= 2) {
                unit = (split.length > 0) ? split[0] : null;

                if ((split.length > 1) && !TextUtils.isEmpty(split[1])) {
                    String[] split1 = split[1].split("/");

                    // More than one '/' rejects the range, leaving start at -1.
                    if (split1.length == 2) {

                        if (!TextUtils.isEmpty(split1[0])) {
                            String[] split2 = split1[0].split("-");
                            if (split2.length == 2 && !TextUtils.isEmpty(split2[0]) && !TextUtils.isEmpty(split2[1])) {
                                try {
                                    // A non-numeric start is swallowed and leaves -1.
                                    start = Long.parseLong(split2[0]);
                                } catch (Throwable t) {
                                }

                                try {
                                    Long.parseLong(split2[1]);
                                } catch (Throwable t) {
                                }

                            }
                        }

                        if (!TextUtils.isEmpty(split1[1])) {
                            try {
                                Long.parseLong(split1[1]);
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            }
        }
        this.start = start;
        this.unit = unit;
    }
}
