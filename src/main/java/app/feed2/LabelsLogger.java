package app.feed2;

import java.util.List;

/**
 * Only logs the list; null logs as "null", and a non-List fails the cast.
 */
public final class LabelsLogger<T> implements c0.d.b0.c {

    public static final LabelsLogger INSTANCE = new LabelsLogger();

    @Override
    public void a(Object value) {
        List labels = (List) value;
        m0.a.a.d.a("Found Labels: " + labels, new Object[0]);
    }
}
