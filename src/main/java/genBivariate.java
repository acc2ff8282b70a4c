import java.util.Random;

/**
 * Generates n points with X = meanX + sdX * zx and Y = intercept + slope * X + seEst * ze. The
 * normal deviates zx and ze are drawn once per generator, so each setter moves the same points:
 * setSeEst and setSlope keep X and remake Y, setsd remakes X and then Y.
 */
public class genBivariate {

    int n;
    double meanX, sdX, slope, intercept, seEst;
    double[] zx, ze;
    double[] X, Y;

    public genBivariate(int n, double meanX, double sdX, double slope,
            double intercept, double seEst) {
        // The Random is unseeded, so each generator draws a different sample.
        Random random = new Random();
        this.n = n;
        this.meanX = meanX;
        this.sdX = sdX;
        this.slope = slope;
        this.intercept = intercept;
        this.seEst = seEst;
        zx = new double[n];
        ze = new double[n];
        for (int i = 0; i < n; i++) {
            zx[i] = random.nextGaussian();
            ze[i] = random.nextGaussian();
        }
        // makeX also calls makeY, so both arrays are ready after construction.
        makeX();
    }

    /**
     * Remakes X from sdX, then Y from it.
     */
    void makeX() {
        // A new array each time, so an array returned earlier by getX keeps its old values.
        X = new double[n];
        for (int i = 0; i < n; i++) {
            // For example, meanX 0, sdX 10 and zx 0.5 give 5; with meanX 0, setsd(20) doubles
            // every X.
            X[i] = meanX + sdX * zx[i];
        }
        makeY();
    }

    /**
     * Remakes Y from the current X, slope and seEst into a new array.
     */
    void makeY() {
        Y = new double[n];
        for (int i = 0; i < n; i++) {
            Y[i] = intercept + slope * X[i] + seEst * ze[i];
        }
    }

    /**
     * Returns the field itself, so the caller's changes reach this generator's data.
     */
    public double[] getX() {
        return X;
    }

    public double[] getY() {
        return Y;
    }

    public void setSeEst(double seEst) {
        this.seEst = seEst;
        makeY();
    }

    public void setSlope(double slope) {
        this.slope = slope;
        makeY();
    }

    public void setsd(double sd) {
        sdX = sd;
        makeX();
    }
}
