/*
 * Pins the rules under the window: how format rounds and which decimal sign it writes, how
 * intlabels picks a step and ends, how genBivariate reuses its deviates, and how bar splits its
 * height, all read back from results or painted pixels.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Locale;
import org.junit.Test;

/**
 * The rules that the window's plot, outputs and labels rest on.
 */
public class rulesTest {

    @Test
    public void formatRoundsHalfUpWithAPointInAnyLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes a decimal comma, so each point in these results shows that
        // format ignores the locale; finally restores the old default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            // BigDecimal.valueOf starts from the decimal string 2.675, so half up gives 2.68;
            // -1.45 rounds away from zero, and -0.0004 gives 0.000 without a minus sign.
            assertEquals("2.68", graphUtilities.format(2.675, 2));
            assertEquals("-1.5", graphUtilities.format(-1.45, 1));
            assertEquals("0.000", graphUtilities.format(-0.0004, 3));
            assertEquals("14", graphUtilities.format(14.142, 0));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void intlabelsGivesARoundStepAndEndsHoldingTheRange() {
        assertArrayEquals(new double[] {20, -100, 100}, graphUtilities.intlabels(-100, 100, 10), 0);
        // 1 to 5 over 10 labels gives raw 0.4 and mag 0.1, so the step is 0.5; 1 to 21 gives raw
        // 2, a step of 2 and ends 0 and 22.
        assertArrayEquals(new double[] {0.5, 1, 5}, graphUtilities.intlabels(1, 5, 10), 1e-12);
        assertArrayEquals(new double[] {2, 0, 22}, graphUtilities.intlabels(1, 21, 10), 1e-12);
        double[] one = graphUtilities.intlabels(5, 5, 10);
        assertTrue(one[1] <= 5 && one[2] >= 5 && one[2] > one[1]);
    }

    @Test
    public void genBivariateKeepsXWhenSeOrSlopeChange() {
        genBivariate gb = new genBivariate(50, 0, 10, 1, 0, 10);
        double[] X = gb.getX().clone();
        double[] Y = gb.getY().clone();
        // With meanX and intercept 0, slope 2 adds X to each Y, se 0 leaves Y at 2X, and sd 20
        // doubles each X, so Y becomes 4 times the old X.
        gb.setSlope(2);
        assertArrayEquals(X, gb.getX(), 0);
        for (int i = 0; i < X.length; i++) {
            assertEquals(Y[i] + X[i], gb.getY()[i], 1e-9);
        }
        gb.setSeEst(0);
        assertArrayEquals(X, gb.getX(), 0);
        for (int i = 0; i < X.length; i++) {
            assertEquals(2 * X[i], gb.getY()[i], 1e-9);
        }
        gb.setsd(20);
        for (int i = 0; i < X.length; i++) {
            assertEquals(2 * X[i], gb.getX()[i], 1e-9);
            assertEquals(4 * X[i], gb.getY()[i], 1e-9);
        }
    }

    int rowsOf(BufferedImage img, int x, Color c) {
        int rows = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            rows += img.getRGB(x, y) == c.getRGB() ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void barSplitsInProportion() {
        bar b = new bar();
        b.setSize(143, 324);
        BufferedImage img = new BufferedImage(143, 324, BufferedImage.TYPE_INT_RGB);
        b.setBar(300, 100);
        b.paint(img.getGraphics());
        // The height is 324 less two margins of 10, so 304, and a's share is round(304 * 300 /
        // 400), which is 228.
        assertEquals(228, rowsOf(img, 30, Color.blue));
        // 76 rows of red, the top one under the bar's black outline.
        assertEquals(75, rowsOf(img, 30, Color.red));
    }
}
