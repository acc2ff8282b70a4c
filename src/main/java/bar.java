import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * One bar split, in proportion, into a (the variance of Y from the line, blue, at the bottom) and
 * b (the error variance, red, above it), each named with its value beside its part.
 */
public class bar extends Canvas {

    double a, b;
    final int barLeft = 10, barWidth = 50, barTop = 10;

    public void setBar(double a, double b) {
        this.a = a;
        this.b = b;
        repaint();
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        FontMetrics met = g.getFontMetrics();
        int h = met.getHeight();
        int height = d.height - 2 * barTop;
        int bottom = barTop + height;
        int ha = 0, hb = 0;
        // When a and b sum to zero or less, both parts stay 0 pixels high, so nothing is divided
        // by zero.
        if (a + b > 0) {
            ha = (int) Math.round(height * a / (a + b));
            // hb takes the rest, so the two parts always fill the whole height despite rounding.
            // For example, height 304 with a 300 and b 100 gives ha 228 and hb 76.
            hb = height - ha;
        }
        // Each part is named beside its middle, within the bar's height, b's name above a's.
        int ya = Math.max(barTop + h, Math.min(bottom - ha / 2, bottom - h));
        // Staying 2h above ya keeps b's value line clear of a's name unless the top limit wins.
        int yb = Math.max(barTop + met.getAscent(), Math.min(bottom - ha - hb / 2, ya - 2 * h));

        g.setColor(Color.blue);
        g.fillRect(barLeft, bottom - ha, barWidth, ha);
        name(g, "a (line)", a, ya);
        g.setColor(Color.red);
        g.fillRect(barLeft, bottom - ha - hb, barWidth, hb);
        name(g, "b (error)", b, yb);
        g.setColor(Color.black);
        // The outline is drawn last so it covers the fills' edges.
        g.drawRect(barLeft, barTop, barWidth, height);
    }

    /**
     * Writes a part's name at y and its value on the line below, beside the bar.
     */
    void name(Graphics g, String s, double value, int y) {
        int x = barLeft + barWidth + 6;
        g.drawString(s, x, y);
        g.drawString(graphUtilities.format(value, 1), x, y + g.getFontMetrics().getHeight());
    }
}
