package x.n.b.dispatch;

import x.g.f.s;

public interface EventHandler {

    /**
     * Implementations may post the payload elsewhere rather than process it directly.
     */
    void handleEvent(s json);

    String[] handleStrings(String[] forwardUrls);

}
