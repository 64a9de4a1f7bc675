package app.feed2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Fetches a JSONArray for one user key.
 */
public final class UserKeyFetchFunction extends Lambda implements Function1 {

    public final String userKey;

    public UserKeyFetchFunction(String userKey) {
        super(1);
        this.userKey = userKey;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            JSONArray jsonArray;
            if (receiver == null) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                throw null;
            }
            String key = this.userKey;
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "params");
                throw null;
            } else if (!StringsKt.isBlank((CharSequence) key)) {
                c0.b.c.e.d_2.k response = c0.b.c.b.i.a().d.a(key);
                if (response instanceof c0.b.c.e.d_2.k.b) {
                    jsonArray = ((c0.b.c.e.d_2.k.b) response).a_4;
                } else if (response instanceof c0.b.c.e.d_2.k.a) {
                    int statusCode = ((c0.b.c.e.d_2.k.a) response).a().a();
                    // Only 408 becomes an empty array; every other failure, 400 included, is
                    // rethrown, unlike UserKeyListFetch.
                    if (statusCode == 408) {
                        jsonArray = new JSONArray();
                    } else {
                        throw ((c0.b.c.e.d_2.k.a) response).a();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return jsonArray;
            } else {
                throw new IllegalArgumentException("Invalid userKey provided: '" + key + "'");
            }
        } catch (Throwable thrown) {
            // Errors are rethrown as the same object, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
