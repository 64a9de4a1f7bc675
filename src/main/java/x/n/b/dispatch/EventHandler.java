/*
 * Declares two callbacks: one takes a JSON object, the other takes and returns a string array.
 */
package x.n.b.dispatch;

import com.google.gson.JsonObject;

public interface EventHandler {

    void handleEvent(JsonObject json);

    String[] handleStrings(String[] forwardUrls);

}
