import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * The controls that other windows use, painted into images.
 */
public class controlsTest {

    /**
     * Counts the pixels of one color left of x0, from x0 on, and more than a point's radius (2
     * pixels) outside the box from ul to lr.
     */
    int[] count(BufferedImage img, Color c, int x0, Point ul, Point lr) {
        int[] n = new int[3];
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                // TYPE_INT_RGB reports alpha 255, as the opaque Color constants carry, so an exact
                // match works.
                if (img.getRGB(x, y) == c.getRGB()) {
                    n[x < x0 ? 0 : 1]++;
                    if (x < ul.x - 2 || x > lr.x + 2 || y < ul.y - 2 || y > lr.y + 2) {
                        n[2]++;
                    }
                }
            }
        }
        return n;
    }

    @Test
    public void scatterTakesItsAxesFromTheDataAndItsStatsFromTheFirstNPoints() {
        scatter plot = new scatter();
        // Before setData the getters return fixed defaults.
        assertEquals(0, plot.getSSE(), 0);
        plot.setSize(429, 206);
        double[] X = {1, 2, 3, 4, 5, 9}, Y = {2, 4, 5, 4, 5, -1};
        // The sixth point stretches the axes but is not used for the statistics.
        plot.setData(X, Y, 5);
        assertArrayEquals(new double[] {1, 9, -1, 5},
                new double[] {plot.ds.xMin, plot.ds.xMax, plot.ds.yMin, plot.ds.yMax}, 0);
        // First five points: mean X 3, mean Y 4, sxx 10, syy 6, sxy 6. Residuals -0.8, 0.6, 1,
        // -0.6 and -0.2 square to 2.4, and sdx is √(10/5).
        assertEquals(6 / Math.sqrt(60), plot.getr(), 1e-12);
        assertEquals(0.6, plot.getSlope(), 1e-12);
        assertEquals(2.4, plot.getSSE(), 1e-12);
        assertEquals(Math.sqrt(2), plot.getSdx(), 1e-12);
    }

    BufferedImage paint(scatter plot) {
        // The same size as the component, so everything it paints lands in the image.
        BufferedImage img = new BufferedImage(429, 206, BufferedImage.TYPE_INT_RGB);
        plot.paint(img.getGraphics());
        return img;
    }

    @Test
    public void scatterDrawsPointsAndLineOnlyInsideItsBox() {
        scatter plot = new scatter();
        plot.setSize(429, 206);
        // Axes from 0 to 4 leave the last two points outside, the last one in the left margin.
        plot.setData(new double[] {1, 2, 3, 4, 5, -0.5}, new double[] {2, 4, 5, 4, 5, 2}, 0, 4, 0, 4);
        plot.setColor(Color.magenta);
        plot.setRegLine(true);
        Point ul = plot.getUpperLeft(), lr = plot.getLowerRight();
        // x0 0 puts every match in the second count, so index 1 is the total and index 2 the stray
        // pixels.
        int[] points = count(paint(plot), Color.magenta, 0, ul, lr);
        int[] line = count(paint(plot), Color.red, 0, ul, lr);
        assertTrue(points[1] > 0 && line[1] > 0);
        // The points at x 5 and x -0.5 and the line's ends beyond the box must leave no pixel
        // outside it.
        assertEquals(0, points[2] + line[2]);
        plot.setRegLine(false);
        // The axes are black, so with the line off no red pixel should remain.
        assertEquals(0, count(paint(plot), Color.red, 0, ul, lr)[1]);
    }

    @Test
    public void xCanvasListsValuesInTwoColumnsAndShowsTheFirstN() {
        xCanvas box = new xCanvas();
        box.setSize(200, 100);
        for (int i = 1; i <= 7; i++) {
            box.lineAdded(100 * i);
        }
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        box.paint(img.getGraphics());
        Point ul = new Point(0, 0), lr = new Point(200, 100);
        // x0 76 separates left from right: the first value (red) must lie only left of it, the
        // seventh (magenta) only right.
        int[] first = count(img, Color.red, 76, ul, lr);
        int[] seventh = count(img, Color.magenta, 76, ul, lr);
        assertTrue(first[0] > 0 && first[1] == 0);
        assertTrue(seventh[0] == 0 && seventh[1] > 0);
        // Showing the first five drops the seventh value but keeps the first.
        box.setCurrLine(5);
        img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        box.paint(img.getGraphics());
        assertEquals(0, count(img, Color.magenta, 76, ul, lr)[1]);
        assertTrue(count(img, Color.red, 76, ul, lr)[0] > 0);
    }
}
