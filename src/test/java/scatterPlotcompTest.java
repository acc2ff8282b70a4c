/*
 * Drives a fresh scatterPlotcomp in each test. open builds and shows it on the event thread, and
 * enter and check set a field or box and then dispatch the event that a user's Enter or click
 * makes. Each test then compares the window's texts and fields with the plot's statistics, going
 * through EventQueue.invokeAndWait so that the handlers have run before the asserts read state.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The window's fields, boxes and buttons, worked on the AWT event thread as a user's typing and
 * clicks reach them.
 */
public class scatterPlotcompTest {

    scatterPlotcomp w;

    @Before
    public void open() throws Exception {
        EventQueue.invokeAndWait(() -> {
            w = new scatterPlotcomp();
            w.setVisible(true);
        });
    }

    @After
    public void close() throws Exception {
        EventQueue.invokeAndWait(() -> w.dispose());
    }

    /** Types text into a field and presses Enter. */
    void enter(TextField field, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            field.setText(text);
            // dispatchEvent hands the event to the field's listeners at once, so the handler has
            // finished when invokeAndWait returns.
            field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
        });
    }

    /**
     * The expected sd of Y from the sd of X, the slope and the error sd: sd 10, slope 2 and se 5
     * give sqrt(400 + 25), shown as 20.616.
     */
    String sdy(double sd, double slope, double se) {
        return graphUtilities.format(Math.sqrt(Math.pow(sd * slope, 2) + se * se), 3);
    }

    @Test
    public void startShowsStatsOfThePlottedPoints() {
        assertEquals(200, w.plot1.getN());
        assertEquals(graphUtilities.format(w.plot1.getr(), 3), w.stats.getText());
        // currSe is the root mean squared residual over all 200 points, and the bar's parts are
        // the line's and the error's variances, taking 10 as the starting sd of X.
        assertEquals(Math.sqrt(w.plot1.getSSE() / 200), w.currSe, 1e-12);
        assertEquals(sdy(10, w.currSlope, w.currSe), w.sdyField.getText());
        assertEquals(Math.pow(10 * w.currSlope, 2), w.bar1.a, 1e-9);
        assertEquals(w.currSe * w.currSe, w.bar1.b, 1e-9);
    }

    @Test
    public void slopeMovesYAndUnparsableTextKeepsIt() throws Exception {
        double[] X = w.plot1.ds.X;
        enter(w.slopeField, "2");
        // The same X array shows that a slope change remakes only Y; the slope is fitted to noisy
        // points, so it is checked only to within 0.5.
        assertSame(X, w.plot1.ds.X);
        assertSame(w.gb.getY(), w.plot1.ds.Y);
        assertEquals(2, w.plot1.getSlope(), 0.5);
        assertEquals(graphUtilities.format(w.plot1.getr(), 3), w.stats.getText());
        assertEquals(sdy(10, 2, w.currSe), w.sdyField.getText());
        String r = w.stats.getText();
        // Text that does not parse as a number, whether empty or a lone minus, leaves the slope
        // and r as they were.
        for (String bad : new String[] {"abc", "", "-"}) {
            enter(w.slopeField, bad);
            assertEquals(2, w.currSlope, 0);
            assertEquals(r, w.stats.getText());
        }
    }

    @Test
    public void seMovesOnlyYAndANegativeOneIsNotApplied() throws Exception {
        double[] X = w.plot1.ds.X;
        enter(w.se, "0");
        assertSame(X, w.plot1.ds.X);
        // With no error every Y lies on the line, so r shows as 1.000.
        assertEquals("1.000", w.stats.getText());
        double[] Y = w.plot1.ds.Y.clone();
        String sdy = w.sdyField.getText();
        enter(w.se, "-3");
        assertArrayEquals(Y, w.plot1.ds.Y, 0);
        assertEquals(sdy, w.sdyField.getText());
    }

    @Test
    public void sdMovesXAndANegativeOneIsNotApplied() throws Exception {
        double sdx = w.plot1.getSdx();
        enter(w.sdField, "20");
        // The sd of X is taken about the mean, so doubling the multiplier of the same deviates
        // doubles it exactly.
        assertEquals(2 * sdx, w.plot1.getSdx(), 1e-9);
        assertEquals(sdy(20, w.currSlope, w.currSe), w.sdyField.getText());
        enter(w.sdField, "-5");
        assertEquals(2 * sdx, w.plot1.getSdx(), 1e-9);
        assertEquals(sdy(20, w.currSlope, w.currSe), w.sdyField.getText());
    }

    void check(Checkbox box, boolean state) {
        box.setState(state);
        // Sets the state first, as a click does, then dispatches the change; the test calls this
        // on the event thread.
        box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
                state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    @Test
    public void animateStepsEachCheckedValueOnTheTimerUntilUnchecked() throws Exception {
        double[] was = new double[3];
        EventQueue.invokeAndWait(() -> {
            was[0] = w.currSlope;
            was[1] = w.currSe;
            was[2] = w.currsd;
            check(w.checkbox_slope, true);
            check(w.checkse, true);
            check(w.checksd, true);
        });
        String slope = w.slopeField.getText();
        // Waits up to 40 times 50 ms for the first timer tick to change the slope text.
        for (int i = 0; i < 40 && w.slopeField.getText().equals(slope); i++) {
            Thread.sleep(50);
        }
        EventQueue.invokeAndWait(() -> {
            // One tick moves the slope up by 0.1, se down by 0.5 and sd from 10 to 11.
            assertEquals(graphUtilities.format(was[0] + 0.1, 2), w.slopeField.getText());
            assertEquals(graphUtilities.format(was[1] - 0.5, 2), w.se.getText());
            assertEquals("11.00", w.sdField.getText());
            assertEquals(graphUtilities.format(w.plot1.getr(), 3), w.stats.getText());
            check(w.checkbox_slope, false);
            check(w.checkse, false);
            check(w.checksd, false);
        });
        String[] fields = {w.slopeField.getText(), w.se.getText(), w.sdField.getText()};
        // Once the boxes are unchecked, 1.5 seconds of waiting must leave all three fields
        // unchanged.
        Thread.sleep(1500);
        assertArrayEquals(fields, new String[] {w.slopeField.getText(), w.se.getText(), w.sdField.getText()});
    }

    @Test
    public void newDataPlotsANewSample() throws Exception {
        double[] X = w.plot1.ds.X;
        EventQueue.invokeAndWait(() -> w.button_new.dispatchEvent(
                new ActionEvent(w.button_new, ActionEvent.ACTION_PERFORMED, "New Data")));
        // New Data yields a new X array, the generator's own, and the regression line stays on.
        assertNotSame(X, w.plot1.ds.X);
        assertSame(w.gb.getX(), w.plot1.ds.X);
        assertTrue(w.plot1.getRegLine());
    }

    @Test
    public void doneHidesTheWindow() throws Exception {
        EventQueue.invokeAndWait(() -> w.button1.dispatchEvent(
                new ActionEvent(w.button1, ActionEvent.ACTION_PERFORMED, "Done")));
        // Done only hides the window; close still disposes it afterwards.
        assertFalse(w.isVisible());
    }

    @Test
    public void theCloseBoxHidesTheWindow() throws Exception {
        EventQueue.invokeAndWait(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        assertFalse(w.isVisible());
    }
}
