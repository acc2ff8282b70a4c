import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a scatter plot of the first n points of X and Y into a plot box and keeps its statistics:
 * r, the least-squares slope and intercept, the SSE about that line and the sd of X (over n).
 * The axes run along the box's left and bottom edges, with their ticks and labels in the margins
 * outside it. Points outside the axes' ranges are left out, and the regression line is clipped to
 * the box.
 */
public class drawScatter {

    double[] X, Y;
    double xMin, xMax, yMin, yMax;
    int xTicks, yTicks;
    int left, right, top, bottom;
    boolean regLine;
    int pointSize;
    Color color;
    int xDigits, yDigits;
    int n;
    double r, slope, intercept, sse, sdx;

    /**
     * axisInfo holds the plot box as left, right, top, bottom in pixels. pointSize 1 draws points
     * 4 pixels across.
     */
    public drawScatter(double[] X, double[] Y, double xMin, double xMax,
            double yMin, double yMax, int xTicks, int yTicks, int[] axisInfo,
            boolean regLine, int pointSize, Color color, int xDigits, int yDigits, int n) {
        // The arrays are kept, not copied, so later changes to the caller's arrays show in the
        // next draw.
        this.X = X;
        this.Y = Y;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.xTicks = xTicks;
        this.yTicks = yTicks;
        left = axisInfo[0];
        right = axisInfo[1];
        top = axisInfo[2];
        bottom = axisInfo[3];
        this.regLine = regLine;
        this.pointSize = pointSize;
        this.color = color;
        this.xDigits = xDigits;
        this.yDigits = yDigits;
        this.n = n;
        // Computed here so the getters hold values before the first setter or draw.
        upDateStats();
    }

    int xPixel(double x) {
        // xMax must differ from xMin. For example, left 50, right 400 and x 5 on 0 to 10 give
        // pixel 225.
        return (int) Math.round(left + (x - xMin) / (xMax - xMin) * (right - left));
    }

    int yPixel(double y) {
        // Screen y grows downward, so yMin maps to bottom and yMax to top.
        return (int) Math.round(bottom - (y - yMin) / (yMax - yMin) * (bottom - top));
    }

    public void draw(Graphics g) {
        int i, p;
        double v;
        String s;
        FontMetrics met = g.getFontMetrics();

        g.setColor(Color.black);
        g.drawLine(left, bottom, right, bottom);
        g.drawLine(left, top, left, bottom);
        for (i = 0; i <= xTicks; i++) {
            // Each tick is taken from its index, not by adding steps, so rounding does not build
            // up; xTicks must be at least 1.
            v = xMin + i * (xMax - xMin) / xTicks;
            p = xPixel(v);
            g.drawLine(p, bottom, p, bottom + 4);
            s = graphUtilities.format(v, xDigits);
            // The label is centred under its tick, with its top 6 pixels below the axis, clear of
            // the 4-pixel tick.
            g.drawString(s, p - met.stringWidth(s) / 2, bottom + 6 + met.getAscent());
        }
        for (i = 0; i <= yTicks; i++) {
            v = yMin + i * (yMax - yMin) / yTicks;
            p = yPixel(v);
            g.drawLine(left - 4, p, left, p);
            s = graphUtilities.format(v, yDigits);
            // Right-aligned 6 pixels left of the axis and roughly centred on the tick.
            g.drawString(s, left - 6 - met.stringWidth(s), p + met.getAscent() / 2);
        }

        g.setColor(color);
        // At pointSize 1 this is 4 pixels across, centred on the point, so a point reaches 2
        // pixels past the box.
        int d = 4 * pointSize;
        for (i = 0; i < n; i++) {
            if (X[i] >= xMin && X[i] <= xMax && Y[i] >= yMin && Y[i] <= yMax) {
                g.fillOval(xPixel(X[i]) - d / 2, yPixel(Y[i]) - d / 2, d, d);
            }
        }
        if (regLine) {
            // The clip is set on a copy so the caller's Graphics keeps its own clip.
            Graphics box = g.create();
            // The +1 takes in the axis lines drawn at right and bottom.
            box.clipRect(left, top, right - left + 1, bottom - top + 1);
            box.setColor(Color.red);
            // The ends can fall outside the y range; the clip cuts them at the box.
            box.drawLine(left, yPixel(intercept + slope * xMin),
                    right, yPixel(intercept + slope * xMax));
            box.dispose();
        }
    }

    /**
     * Neither setX nor setY refits; call upDateStats after them.
     */
    public void setX(double[] X) {
        this.X = X;
    }

    public void setY(double[] Y) {
        this.Y = Y;
    }

    /**
     * Sets the slope of the line drawn, through the same intercept, until upDateStats fits it
     * again.
     */
    public void setSlope(double slope) {
        this.slope = slope;
    }

    public double getSlope() {
        return slope;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setRegLine(boolean regLine) {
        this.regLine = regLine;
    }

    public boolean getRegLine() {
        return regLine;
    }

    /**
     * Recomputes r, the least-squares line, SSE and sd of X from the first n points.
     */
    public void upDateStats() {
        int i;
        double meanX = 0, meanY = 0, sxx = 0, syy = 0, sxy = 0, e;
        for (i = 0; i < n; i++) {
            meanX += X[i];
            meanY += Y[i];
        }
        // n must be between 1 and the arrays' length; with n 0 the means are 0/0, which is NaN.
        meanX /= n;
        meanY /= n;
        for (i = 0; i < n; i++) {
            sxx += (X[i] - meanX) * (X[i] - meanX);
            syy += (Y[i] - meanY) * (Y[i] - meanY);
            sxy += (X[i] - meanX) * (Y[i] - meanY);
        }
        // With all X equal, sxx is 0 and the slope is infinite or NaN.
        slope = sxy / sxx;
        intercept = meanY - slope * meanX;
        r = sxy / Math.sqrt(sxx * syy);
        // Divides by n, not n - 1. For X 1..5 and Y 2,4,5,4,5: sxx 10, sxy 6, slope 0.6, sdx √2
        // and SSE 2.4.
        sdx = Math.sqrt(sxx / n);
        sse = 0;
        for (i = 0; i < n; i++) {
            e = Y[i] - (intercept + slope * X[i]);
            sse += e * e;
        }
    }

    public double getr() {
        return r;
    }

    public double getSSE() {
        return sse;
    }

    public int getN() {
        return n;
    }

    public double getSdx() {
        return sdx;
    }

    public Point getUpperLeft() {
        return new Point(left, top);
    }

    public Point getLowerRight() {
        return new Point(right, bottom);
    }
}
