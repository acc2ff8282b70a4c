import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Puts the controls scatter and xCanvas in a window, as another window would use them. After the
 * build: java -cp target/classes example/ControlsExample.java
 */
public class ControlsExample {

    public static void main(String[] args) {
        Frame f = new Frame("scatter and xCanvas");
        // With no layout manager the setBounds calls below fix each control's place and size; a
        // layout manager would move and resize them.
        f.setLayout(null);
        f.setSize(450, 380);
        scatter plot = new scatter();
        plot.setBounds(10, 30, 429, 206);
        f.add(plot);
        xCanvas box = new xCanvas();
        box.setBounds(10, 250, 200, 100);
        f.add(box);

        // The axes come from the data's own ranges.
        plot.setData(new double[] {1, 2, 3, 4, 5}, new double[] {2, 4, 5, 4, 5});
        plot.setRegLine(true);
        plot.setColor(Color.magenta);
        System.out.println("n " + plot.getN() + ", r " + plot.getr() + ", slope " + plot.getSlope()
                + ", SSE " + plot.getSSE() + ", sd of X " + plot.getSdx()
                + ", plot box " + plot.getUpperLeft() + " to " + plot.getLowerRight());

        double[] sse = {240, 180, 130, 95, 70, 52, 40};
        for (int i = 0; i < sse.length; i++) {
            // Seven values, so the list runs past its first column.
            box.lineAdded(sse[i]);
        }
        box.setCurrLine(6);

        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // A Frame does nothing on its close box by default, so this listener is what ends
                // the program.
                System.exit(0);
            }
        });
        f.setVisible(true);
    }
}
