package RVLS;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frame whose close box hides the window, as the demo windows' Done buttons do.
 */
public class closeableFrame extends Frame {

    public closeableFrame() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // Hides without disposing, so the same window can be shown again with
                // setVisible(true).
                setVisible(false);
            }
        });
    }
}
