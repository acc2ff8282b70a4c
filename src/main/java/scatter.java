import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

/**
 * Canvas that draws a scatter plot through a drawScatter. Until setData has run, ds is null, the
 * setters do nothing and the getters return fixed defaults.
 */
public class scatter extends Canvas {

    drawScatter ds=null;
    double minX, maxX, minY, maxY;
    Graphics g;

    /**
     * Causes the Y values to be redisplayed.
     */
    public void setY(double[] Y) {
        if (ds != null) {
            ds.setY(Y);
            repaint();
        }
    }

    public void setX(double[] X) {

        if (ds != null) {
            ds.setX(X);
            repaint();
        }
    }

    /**
     * Sets the slope of the regression line
     */
    public void setSlope(double slope) {

        if (ds != null) {
            ds.setSlope(slope);
            repaint();
        }
    }

    public double getSlope() {
        if (ds != null) {
            return ds.getSlope();
        }
        return 0;
    }

    public void setData(double[] X, double[] Y) {

        setData(X, Y, X.length);
    }

    public void setData(double[] X, double[] Y, int N) {
        int i;

        // The extremes start from element 0, so X and Y must each hold at least one value. An
        // empty array throws here.
        minX = X[0];
        maxX = X[0];
        minY = Y[0];
        maxY = Y[0];
        // The scan covers all of X whatever N is, and reads Y at the same indices, so Y must be at
        // least as long as X.
        for (i = 1; i < X.length; i++) {
            minX = Math.min(minX, X[i]);
            minY = Math.min(minY, Y[i]);
            maxX = Math.max(maxX, X[i]);
            maxY = Math.max(maxY, Y[i]);
        }
        setData(X, Y, minX, maxX, minY, maxY, N);
    }

    /**
     * Use setData to set the X and Y that will be placed on the axis. This
     * must be called and valid X and Y values MUST be set BEFORE a valid
     * scatter plot can be displayed
     *
     * @param X the X data displayed on the x axis
     * @param Y the Y data displayed on the y axis
     */
    public void setData(double[] X, double[] Y, double minX, double maxX,
            double minY, double maxY) {

        setData(X, Y, minX, maxX, minY, maxY, X.length);
    }

    /**
     * Lays out the axes from the canvas size at the moment of the call, so the canvas should
     * already be sized. A later resize does not move the axes until setData runs again.
     */
    public void setData(double[] X, double[] Y, double minX, double maxX,
            double minY, double maxY, int N) {

        Dimension d = getSize();
        int[] xAxisInfo = new int[4];

        int xright, xleft, ytop, ybottom;
        // Plot area margins in pixels. For example, a 429 by 206 canvas gives x from 50 to 409 and
        // y from 10 to 181.
        xleft = 50;
        xright = d.width - 20;
        ybottom = d.height - 25;
        ytop = 10;

        // drawScatter receives these in the order left, right, top, bottom.
        xAxisInfo[0] = xleft;
        xAxisInfo[1] = xright;
        xAxisInfo[2] = ytop;
        xAxisInfo[3] = ybottom;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        // Canvases narrower than 150 pixels ask for fewer labels.
        int nlabs = 10;
        if (d.width < 150) {
            nlabs = 5;
        }

        // The result is used as [0] the label step and [1], [2] the axis ends.
        double[] Xlabels = graphUtilities.intlabels(this.minX, this.maxX, nlabs);
        // Number of steps between the axis ends, rounded. For example, ends of -100 and 100 with a
        // step of 20 give 10.
        int xMinorTicks = (int) Math.rint((Xlabels[2] - Xlabels[1]) / Xlabels[0]);

        nlabs = 10;
        if (d.height < 150) {
            nlabs = 5;
        }
        double[] Ylabels = graphUtilities.intlabels(this.minY, this.maxY, nlabs);
        int yMinorTicks = (int) Math.rint((Ylabels[2] - Ylabels[1]) / Ylabels[0]);

        // Decimal places follow the step size. A step of 0.5 gives 1 digit and 0.05 gives 2; 0.01
        // gives 3 because that test is strict.
        int xDigits;
        if (Xlabels[0] >= 1) {
            xDigits = 0;
        } else if (Xlabels[0] >= 0.1) {
            xDigits = 1;
        } else if (Xlabels[0] > 0.01) {
            xDigits = 2;
        } else {
            xDigits = 3;
        }

        int yDigits;
        if (Ylabels[0] >= 1) {
            yDigits = 0;
        } else if (Ylabels[0] >= 0.1) {
            yDigits = 1;
        } else if (Ylabels[0] > 0.01) {
            yDigits = 2;
        } else {
            yDigits = 3;
        }

        // The axes span the rounded label ends, not the raw minimum and maximum.
        ds = new drawScatter(X, Y, Xlabels[1], Xlabels[2], Ylabels[1],
                Ylabels[2], xMinorTicks, yMinorTicks,
                xAxisInfo, false, 1, Color.blue, xDigits, yDigits, N);

        repaint();
    }

    /**
     * Without data, draws a border and 25 random 4-pixel squares, which move on every repaint.
     */
    public void paint(Graphics g) {

        int i, w, h;
        Dimension d = getSize();

        if (ds != null) {
            ds.draw(g);
        } else {
            g.drawRect(1, 1, d.width - 2, d.height - 2);
            g.setColor(Color.blue);
            for (i = 0; i < 25; i++) {
                w = (int) (Math.random() * (d.width - 6));
                h = (int) (Math.random() * (d.height - 6));
                g.drawRect(w, h, 4, 4);
            }
        }
    }

    public Point getUpperLeft() {
        if (ds != null) {
            return ds.getUpperLeft();
        }
        return new Point(0, 0);
    }

    public Point getLowerRight() {
        if (ds != null) {
            return ds.getLowerRight();
        }
        return new Point(20, 150);
    }

    /**
     * Paints into an offscreen image and copies it in one drawImage. The default update clears the
     * canvas first and flickers. A new image is made at the current size on each call.
     */
    public void update(Graphics g) {
        Dimension d = getSize();
        Image img = createImage(d.width, d.height);
        Graphics g2 = img.getGraphics();

        g2.setColor(getBackground());
        g2.fillRect(0, 0, d.width, d.height);
        // paint starts from the caller's current color, and the placeholder border uses it.
        g2.setColor(g.getColor());
        paint(g2);
        g.drawImage(img, 0, 0, this);
        g2.dispose();
    }

    /**
     * changes the color of the points in the scatter plot.
     */
    public void setColor(Color col) {
        if (ds != null) {
            ds.setColor(col);
            repaint();
        }

    }

    /**
     * If regLine is true, the least squares regression line will be displayed.
     * If regLine is false, the least squares regression line will not be
     * displayed.
     */
    public void setRegLine(boolean regLine) {
        if (ds != null) {
            ds.setRegLine(regLine);
            repaint();
        }
    }

    /**
     * Returns the correlation coefficient. Call only after setData has been
     * called. If setData has not been called 0 is returned.
     */
    public double getr() {
        if (ds != null) {
            return ds.getr();
        }
        return 0;
    }

    public double getSSE() {
        if (ds != null) {
            return ds.getSSE();
        }
        return 0;
    }

    public void upDateStats() {
        if (ds != null) {
            ds.upDateStats();
        }
    }

    /**
     * returns true if least squares regression line is being displayed. Returns
     * false otherwise.
     */
    public boolean getRegLine() {
        if (ds != null) {
            return ds.getRegLine();
        }
        return false;
    }

    /**
     * Returns the number of points used in the data.
     */
    public int getN() {
        if (ds != null) {
            return ds.getN();
        }
        return 0;
    }

    /**
     * Returns the standard deviation of the X values
     */
    public double getSdx() {
        if (ds != null) {
            return ds.getSdx();
        }
        return 0;
    }
}
