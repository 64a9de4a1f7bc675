/*
 * Holds an integer priority and a text, both public and mutable.
 */
package x.n.b.model;

public class Tag {

    public int priority;
    public String text;

    public Tag(int priority, String text) {
        this.priority = priority;
        this.text = text;
    }
}
