/*
 * Draws a bordered box listing up to ten stored numbers, each rounded to a whole number and drawn
 * in its own color: entries 0 to 4 right-aligned at x 75, entries 5 to 9 at x 150, one row per
 * font height plus 3 pixels. lineAdded appends a value and repaints; setCurrLine sets how many
 * stored values are shown.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class xCanvas extends Canvas {

    int numLines; 
    Font font;  
    FontMetrics met; 
    int yinc;
    final int x1End = 100, x2End = 200;
    double[] sse = new double[10];

    Color[] lineColor = {Color.red, Color.yellow, Color.green,
            Color.cyan, Color.orange, Color.pink,
            Color.magenta, Color.gray, Color.darkGray,
            Color.lightGray
        };

    public xCanvas() {
        font = new Font("Helvetica", Font.BOLD, 12);
        setFont(font);
        met=getFontMetrics(font);
        yinc = met.getHeight() + 3;
    }

    /**
     * Draws the information box
     *
     */
    public void paint(Graphics g) {

        int j, k, x, y;
        String s;
        Dimension d = getSize();


        g.drawRect(1, 1, d.width - 2, d.height - 2);

        y = 12;
        x = 75;
        for (j = 0; j < numLines; j++) {
            g.setColor(lineColor[j]);
            s = graphUtilities.format(sse[j], 0);
            k = met.stringWidth(s);
            g.drawString(s, x - k, y);
            y += yinc;
            if (j == 4) {
                y = 12;
                x = 150;
            }
        }
    }

    /**
     * Holds at most ten values, the size of sse and lineColor; an eleventh call throws
     * ArrayIndexOutOfBoundsException.
     */
    public void lineAdded(double SumOfSqrErrors) {

        sse[numLines] = SumOfSqrErrors;
        numLines += 1;
        repaint();
    }

    /**
     * Lowering the count hides later entries without clearing them, so raising it again shows the
     * old values.
     */
    public void setCurrLine(int newLineNum) {

        numLines = newLineNum;
        repaint();
    }
}
