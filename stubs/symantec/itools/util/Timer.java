/*
 * Stand-in for the Timer of Symantec's Visual Cafe library, which no registry serves. It has only
 * the members that scatterPlotcomp calls and hands the work on to javax.swing.Timer, so its events
 * arrive on the AWT event thread. Each event's source is this Timer, as SymAction compares it.
 */
package symantec.itools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Timer {

    javax.swing.Timer timer;

    public Timer(int delay, boolean repeats) {
        timer = new javax.swing.Timer(delay, null);
        timer.setRepeats(repeats);
    }

    public void start() {
        timer.start();
    }

    public void addActionListener(ActionListener l) {
        timer.addActionListener(e -> l.actionPerformed(
                new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers())));
    }
}
