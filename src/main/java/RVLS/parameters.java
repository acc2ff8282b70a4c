package RVLS;

import java.awt.Color;

/**
 * Settings shared by the demo windows.
 */
public class parameters {

    /**
     * The demo windows' background color.
     */
    public static Color getBackGroundColor() {
        return Color.lightGray;
    }
}
