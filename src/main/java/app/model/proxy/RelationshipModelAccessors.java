/*
 * Getter and setter pairs for eight fields, which RelationshipModelProxy implements over table
 * columns: pk and updatedAt are long, pendingRemove and ghost are boolean, and the others are
 * String.
 */
package app.model.proxy;

public interface RelationshipModelAccessors {
    long getPk();
    void setPk(long value);
    String getUsername();
    void setUsername(String value);
    String getFullName();
    void setFullName(String value);
    String getProfilePicUrl();
    void setProfilePicUrl(String value);
    long getUpdatedAt();
    void setUpdatedAt(long value);
    boolean isPendingRemove();
    void setPendingRemove(boolean value);
    String getRelationship();
    void setRelationship(String value);
    boolean isGhost();
    void setGhost(boolean value);
}
