/*
 * Navigation arguments holding one int, relationshipType, in a HashMap. An instance comes from
 * fromBundle, which falls back to 0 when the key is absent, or from Builder, whose map build
 * copies. The getter, equals, hashCode and toString all read that key.
 */
package app.feedback;

import android.os.Bundle;

import java.util.HashMap;
import androidx.navigation.NavArgs;

public class RelationshipFragmentArgs implements NavArgs {

    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public RelationshipFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the caller's map, such as a reused Builder, do
        // not reach this instance.
        arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    public RelationshipFragmentArgs() {
        arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static RelationshipFragmentArgs fromBundle(Bundle bundle) {
        RelationshipFragmentArgs __result = new RelationshipFragmentArgs();
        // This is set before any value is read, so parcelled entries resolve with this app's class
        // loader.
        bundle.setClassLoader(RelationshipFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("relationshipType")) {
            int relationshipType;
            relationshipType = bundle.getInt("relationshipType");
            __result.arguments.put("relationshipType", relationshipType);
        } else {
            __result.arguments.put("relationshipType", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getRelationshipType() {
        // Unboxes the stored Integer. If the key was never put, as with the no-argument
        // constructor or an empty Builder, this throws NullPointerException.
        return (int) arguments.get("relationshipType");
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
        RelationshipFragmentArgs that = (RelationshipFragmentArgs) object;
        // Key presence is compared first. The values are then compared through the unboxing
        // getter.
        if (arguments.containsKey("relationshipType")
            != that.arguments.containsKey("relationshipType")) {
            return false;
        }
        if (getRelationshipType() != that.getRelationshipType()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With a type of 2 this gives 31 * 1 + 2 = 33.
        result = 31 * result + getRelationshipType();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "RelationshipFragmentArgs{"
            + "relationshipType="
            + getRelationshipType()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(int relationshipType) {
            arguments.put("relationshipType", relationshipType);
        }

        public Builder setRelationshipType(int relationshipType) {
            arguments.put("relationshipType", relationshipType);
            return this;
        }

        public RelationshipFragmentArgs build() {
            // The builder keeps its own map, so it can go on being changed after build without
            // affecting the instance already built.
            return new RelationshipFragmentArgs(arguments);
        }
    }
}
