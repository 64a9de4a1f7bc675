/*
 * Contract for reading numeric metric values and setting configuration values. Only the method
 * signatures are declared, so storage and validation are left to each implementer.
 */
package app.model.proxy;

public interface MetricsAccessor {
    double getRatio ();
    int getLevel ();
    int getStep ();
    int getYield ();
    int getZone ();
    void setAlpha (int alpha);
    void setBeta (double beta);
    void setBetaIndex (int betaIndex);
    int getBucket ();
    void setGamma (double gamma);
    int getEpoch ();
    void setIota (int iota);
    double getScore ();
    void setJot (int jot);
    void setKappa (int kappa);
    void setMu (int mu);
}
