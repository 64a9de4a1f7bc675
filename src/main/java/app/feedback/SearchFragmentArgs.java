/*
 * Navigation arguments holding username, userPk and hasStories in a HashMap. fromBundle requires
 * all three keys to be present and both strings to be non-null, and throws
 * IllegalArgumentException otherwise. The map constructor copies its input without such checks.
 * The getters, equals, hashCode and toString all read the map, so an instance built empty throws
 * NullPointerException as soon as hasStories is read.
 */
package app.feedback;

import android.os.Bundle;

import java.util.HashMap;
import androidx.navigation.NavArgs;

public class SearchFragmentArgs implements NavArgs {

    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public SearchFragmentArgs(HashMap argumentsMap) {
        arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    public SearchFragmentArgs() {
        arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static SearchFragmentArgs fromBundle(Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // Set before anything is read, so parcelled values resolve with this app's class loader.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // Keys are checked in order, so a bundle lacking both username and userPk fails on
        // username.
        if (bundle.containsKey("username")) {
            String username;
            username = bundle.getString("username");
            if (username == null) {
                // A key that is present but holds null is rejected as well, not only a missing
                // key.
                throw new IllegalArgumentException(
                    "Argument \"username\" is marked as non-null but was passed a null value."
                );
            }

            __result.arguments.put("username", username);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"username\" is missing and does not have an android:"
                    + "defaultValue"
            );
        }

        if (bundle.containsKey("userPk")) {
            String userPk;
            userPk = bundle.getString("userPk");
            if (userPk == null) {
                throw new IllegalArgumentException(
                    "Argument \"userPk\" is marked as non-null but was passed a null value."
                );
            }

            __result.arguments.put("userPk", userPk);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"userPk\" is missing and does not have an android:"
                    + "defaultValue"
            );
        }

        if (bundle.containsKey("hasStories")) {
            boolean hasStories;
            // Presence is checked first because getBoolean would quietly give false for a missing
            // key instead of failing.
            hasStories = bundle.getBoolean("hasStories");
            __result.arguments.put("hasStories", hasStories);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"hasStories\" is missing and does not have an android:"
                    + "defaultValue"
            );
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHasStories() {
        // Unboxes the stored Boolean, and throws NullPointerException when the key was never put.
        return (boolean) arguments.get("hasStories");
    }

    @SuppressWarnings("unchecked")
    public String getUserPk() {
        return (String) arguments.get("userPk");
    }

    @SuppressWarnings("unchecked")
    public String getUsername() {
        return (String) arguments.get("username");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        // Each argument has its key presence compared first, then its value. The strings are
        // compared null-safely with equals.
        if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() != null
            ? !getUsername().equals(that.getUsername())
            : that.getUsername() != null) {
            return false;
        }
        if (arguments.containsKey("userPk") != that.arguments.containsKey("userPk")) {
            return false;
        }
        if (getUserPk() != null ? !getUserPk().equals(that.getUserPk()) : that.getUserPk() !=
            null) {
            return false;
        }
        if (arguments.containsKey("hasStories") != that.arguments.containsKey("hasStories")) {
            return false;
        }
        if (getHasStories() != that.getHasStories()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Folds each field in with a factor of 31. For a username hash a, a userPk hash b and
        // hasStories true, the result is 29792 + 961a + 31b, wrapping on int overflow.
        result = 31 * result + (getUsername() != null
            ? getUsername().hashCode() : 0);
        result = 31 * result + (getUserPk() != null ? getUserPk().hashCode() : 0);
        result = 31 * result + (getHasStories() ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // Calls all three getters, so like getHasStories it throws when that key is absent.
        return "SearchFragmentArgs{"
            + "username="
            + getUsername()
            + ", "
            + "userPk="
            + getUserPk()
            + ", "
            + "hasStories="
            + getHasStories()
            + "}";
    }
}
