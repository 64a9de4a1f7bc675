/*
 * Holds a name, a count and a timestamp, set by the constructor and left public for change.
 */
package x.n.b.model;

public class Record {

    public String name;
    public int count;
    public long timestamp;

    public Record(String name, int count, long timestamp) {
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
    }
}
