/*
 * Holds a StringFlowHost in the final field str, set once in the constructor.
 */
package app.media;

/**
 * The closure of the network check on a flow of strings: it reaches the view through its host.
 */
public final class StringFlowCollector {
    public final StringFlowHost str;

    public StringFlowCollector(StringFlowHost host) {
        this.str = host;
    }
}
