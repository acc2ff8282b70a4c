/*
 * Shows how slope, standard error of estimate and spread of X shape a correlation: a generator of
 * 200 paired values feeds a scatter canvas with its regression line, and three text fields or
 * three timer-driven animations change those inputs. Each change goes to the generator first, its
 * fresh X and Y arrays are then pushed into the plot, and upDateStats reads r back and fills the
 * bar and the output fields. currSlope, currSe and currsd hold the latest inputs, shared by
 * typing, animation, the stats and New Data. Four listener classes route AWT events to handlers by
 * comparing the event source.
 */
import RVLS.closeableFrame;
import RVLS.parameters;

import java.awt.Color;
import java.awt.Event;

public class scatterPlotcomp extends closeableFrame {

    scatterPlotcomp sp = this;
    genBivariate gb;
    int ci = 0;
    int si = 0;
    /**
     * Number of generated points; also the divisor when the starting SE is derived from the plot's
     * SSE.
     */
    final int N = 200;
    /**
     * Latest slope, SE and sd of X. currsd starts at 10, the text sdField starts with, while
     * currSe and currSlope are read from the plot after the first setData. slopeIncr and sdInc are
     * the animation steps, whose signs flip to reverse direction.
     */
    double currSe, currSlope, currsd = 10, slopeIncr = 0.1, sdInc = 1;
    /**
     * Direction of the SE animation; false at start, so the first ticks lower the SE.
     */
    boolean up = false;
    boolean slopeAnim = false, seAnim = false, sdAnim = false;
    java.awt.Color[] checkbox_2 = new java.awt.Color[3];
    double[] sse = new double[10];
    drawScatter ds;
    /**
     * Passed to both setData calls here, so the axes stay at -100..100 for every sample and a
     * change in slope or spread shows as a change in the cloud's shape rather than a rescaled
     * plot.
     */
    final int XAXISMIN = -100,  XAXISMAX = 100;
    final int YAXISMIN = -100,  YAXISMAX = 100;

    public scatterPlotcomp() {
        checkbox_2[0] = Color.blue;
        checkbox_2[1] = Color.red;
        checkbox_2[2] = Color.green;
        // buttonNew_Clicked later passes currsd, currSlope and currSe in the places where 10, 1
        // and 10 stand here.
        gb = new genBivariate(N, 0, 10, 1, 0, 10);
        double[] X = gb.getX();
        double[] Y = gb.getY();
        setLayout(null);
        setVisible(false);
        setSize(611, 455);
        setBackground(java.awt.Color.white);
        // Its action events reach timer1_TimerEvent through SymAction, which is attached further
        // down.
        timer1 = new symantec.itools.util.Timer(1000, true);
        timer1.start();
        plot1 = new scatter();
        plot1.setBounds(9, 32, 429, 206);
        add(plot1);
        stats = new java.awt.TextField();
        stats.setEditable(false);
        // Starting text equals sqrt(a/(a+b)) with upDateStats's a and b at the starting inputs,
        // 100 and 100: sqrt(0.5) = 0.707; upDateStats replaces it with r measured from the sample.
        stats.setText("0.707");
        stats.setBounds(158, 359, 47, 18);
        stats.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(stats);
        stats.setEnabled(false);
        se = new java.awt.TextField();
        se.setText("10");
        se.setBounds(158, 286, 47, 18);
        se.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(se);
        sdField = new java.awt.TextField();
        sdField.setText("10");
        sdField.setBounds(158, 313, 47, 18);
        sdField.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(sdField);
        slopeField = new java.awt.TextField();
        slopeField.setText("1");
        slopeField.setBounds(158, 263, 47, 18);
        slopeField.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(slopeField);
        checkbox_slope = new java.awt.Checkbox("Animate slope");
        checkbox_slope.setBounds(282, 262, 121, 23);
        add(checkbox_slope);
        checkse = new java.awt.Checkbox("Animate SE");
        checkse.setBounds(282, 287, 98, 22);
        add(checkse);
        checksd = new java.awt.Checkbox("Animate sd of X");
        checksd.setBounds(282, 314, 134, 19);
        add(checksd);
        button_new = new java.awt.Button();
        button_new.setLabel("New Data");
        button_new.setBounds(252, 361, 76, 27);
        button_new.setBackground(java.awt.Color.white);
        add(button_new);
        label1 = new java.awt.Label("Standard error of estimate", java.awt.Label.RIGHT);
        label1.setBounds(19, 282, 131, 24);
        label1.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(label1);
        label2 = new java.awt.Label("Slope", java.awt.Label.RIGHT);
        label2.setBounds(19, 258, 131, 24);
        label2.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(label2);
        label3 = new java.awt.Label("Standard deviation of X", java.awt.Label.RIGHT);
        label3.setBounds(19, 309, 131, 24);
        label3.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(label3);
        label4 = new java.awt.Label("Input");
        label4.setBounds(60, 243, 75, 18);
        label4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        add(label4);
        label5 = new java.awt.Label("Output");
        label5.setBounds(60, 338, 75, 18);
        label5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        add(label5);
        label6 = new java.awt.Label("Pearson's r", java.awt.Label.RIGHT);
        label6.setBounds(68, 358, 54, 19);
        label6.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(label6);
        bar1 = new bar();
        bar1.setBounds(449, 48, 143, 324);
        add(bar1);
        sdyField = new java.awt.TextField();
        sdyField.setEditable(false);
        // Starting text follows upDateStats's formula at sd 10, slope 1, SE 10: sqrt(10*10 + 100)
        // = sqrt(200) = 14.142.
        sdyField.setText("14.142");
        sdyField.setBounds(158, 384, 47, 18);
        sdyField.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(sdyField);
        sdyField.setEnabled(false);
        label7 = new java.awt.Label("Standard deviation of Y", java.awt.Label.RIGHT);
        label7.setBounds(2, 376, 125, 34);
        label7.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 12));
        add(label7);
        button1 = new java.awt.Button();
        button1.setLabel("Done");
        button1.setBounds(340, 361, 76, 27);
        button1.setBackground(java.awt.Color.white);
        add(button1);

        setTitle("Components of r demonstration");

        // Explicit limits make scatter skip scanning the data for its own minimum and maximum.
        plot1.setData(X, Y, XAXISMIN, XAXISMAX, YAXISMIN, YAXISMAX);
        plot1.setRegLine(true);
        // The starting SE comes from the drawn sample as sqrt(SSE/N) and the slope from the plot,
        // so the first stats follow the points on screen rather than the field texts.
        currSe = Math.sqrt(plot1.getSSE() / N);
        currSlope = plot1.getSlope();
        slopeField.requestFocus();
        slopeField.selectAll();
        upDateStats();


        // Listeners are attached only after setData has run, so the plot1.ds checks in the update
        // methods find data from the first event on.
        SymAction lSymAction = new SymAction();
        timer1.addActionListener(lSymAction);

        SymItem lSymItem = new SymItem();
        checkbox_slope.addItemListener(lSymItem);
        checkse.addItemListener(lSymItem);
        checksd.addItemListener(lSymItem);
        button_new.addActionListener(lSymAction);


        slopeField.addActionListener(lSymAction);
        se.addActionListener(lSymAction);
        sdField.addActionListener(lSymAction);

        button1.addActionListener(lSymAction);

        SymFocus aSymFocus = new SymFocus(this);
        slopeField.addFocusListener(aSymFocus);
        se.addFocusListener(aSymFocus);
        sdField.addFocusListener(aSymFocus);

        // Every edit reparses its field, keystroke by keystroke; partial entries such as "-" fail
        // to parse and are dropped by the update methods.
        SymText aSymText = new SymText();
        slopeField.addTextListener(aSymText);
        se.addTextListener(aSymText);
        sdField.addTextListener(aSymText);

        setBackground(parameters.getBackGroundColor());
    }

    /**
     * Shows the window; the program ends once it is hidden, by Done or by the close box.
     */
    static public void main(String[] args) {
        scatterPlotcomp f = new scatterPlotcomp();
        f.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentHidden(java.awt.event.ComponentEvent event) {
                System.exit(0);
            }
        });
        f.setVisible(true);
    }

    /**
     * currSe takes the parsed value even when negative; setSe then leaves the generator alone and
     * upDateStats skips its work, so a negative SE changes neither the plot nor the outputs until
     * a valid value is typed.
     */
    void updateSe() {
        try {
            currSe = Double.parseDouble(se.getText().trim());
            setSe(currSe);
            if (plot1.ds == null) //no data has been set yet
            {
                return;
            }
            upDateStats();
        } catch (NumberFormatException NFE) {
            //throw away screwed up input
        }
    }

    /**
     * Negative values are ignored; otherwise only Y is fetched and pushed, and X stays as drawn.
     */
    void setSe(double se) {
        if (se >= 0) {
            gb.setSeEst(se);
            double[] Y = gb.getY();
            plot1.setY(Y);
        }
    }

    /**
     * A new sd changes X, so both arrays are fetched and pushed into the plot.
     */
    void setsd(double sd) {
        double[] Y, X;
        if (sd >= 0) //ignore negative sd
        {
            gb.setsd(sd);
            X = gb.getX();
            Y = gb.getY();
            plot1.setX(X);
            plot1.setY(Y);
        }
    }

    /**
     * Unlike setSe and setsd, any slope, negative included, is passed on, both to the generator
     * and to the plot.
     */
    void setSlope(double slope) {
        double[] Y;

        gb.setSlope(slope);
        Y = gb.getY();
        plot1.setSlope(slope);
        plot1.setY(Y);
    }

    /**
     * Computes a = (sd*slope)^2 and b = SE^2, shows them as bars and shows sqrt(a+b) as the sd of
     * Y. Example: sd 10, slope 0.5, SE 10 gives a = 25, b = 100, sd of Y = sqrt(125) = 11.180. r
     * is read from the plot after it refreshes its statistics, so it reflects the sample rather
     * than a and b.
     */
    void upDateStats() {
        if (plot1 != null) {
            if (currSe >= 0) {
                plot1.upDateStats();
                double r = plot1.getr();
                double a = Math.pow(currsd * currSlope, 2);
                double b = currSe * currSe;
                double c;

                bar1.setBar(a, b);

                String rs = graphUtilities.format(r, 3);
                // Setting a field only when its formatted text differs leaves it untouched on
                // ticks where the value is unchanged.
                if (!rs.equals(stats.getText())) {
                    stats.setText(rs);
                }
                c = Math.sqrt(a + b);
                rs = graphUtilities.format(c, 3);
                if (!rs.equals(sdyField.getText())) {
                    sdyField.setText(rs);
                }
            }
        }
    }
    java.awt.TextField se;
    java.awt.TextField sdField;
    java.awt.TextField slopeField;
    java.awt.Checkbox checkbox_slope;
    java.awt.Checkbox checkse;
    java.awt.Checkbox checksd;
    java.awt.Button button_new;
    java.awt.Label label1;
    java.awt.Label label2;
    java.awt.Label label3;
    java.awt.Label label4;
    java.awt.Label label5;
    java.awt.TextField stats;
    java.awt.Label label6;
    scatter plot1;
    symantec.itools.util.Timer timer1;

    /**
     * Enter reparses the slope, then selects the text so the next entry replaces it.
     */
    void slopeField_EnterHit(java.awt.event.ActionEvent event) {
        updateSlope();
        slopeField.selectAll();

    }

    /**
     * On NumberFormatException nothing changes, currSlope included, because the parse that throws
     * comes before the assignment.
     */
    void updateSlope() {
        try {
            currSlope = Double.parseDouble(slopeField.getText().trim());
            setSlope(currSlope);
            if (plot1.ds == null) //no data has been set yet
            {
                return;
            }
            upDateStats();
        } catch (NumberFormatException NFE) {
            //throw away screwed up input
        }
    }

    void se_EnterHit(java.awt.event.ActionEvent event) {
        updateSe();
        se.selectAll();
    }

    /**
     * Builds a fresh sample from the current inputs and replaces the plot's data; r and the bar
     * catch up on the next timer tick, which always calls upDateStats.
     */
    void buttonNew_Clicked(java.awt.event.ActionEvent event) {
        gb = new genBivariate(N, 0, currsd, currSlope, 0, currSe);
        double[] X = gb.getX();
        double[] Y = gb.getY();

        plot1.setData(X, Y, XAXISMIN, XAXISMAX, YAXISMIN, YAXISMAX);
        plot1.setRegLine(true);

    }
    java.awt.TextField sdyField;
    java.awt.Label label7;
    java.awt.Button button1;
    bar bar1;

    /**
     * The three checkbox handlers only set flags; the timer reads them on its next tick.
     */
    void checkboxSlope_Action(java.awt.event.ItemEvent event) {
        slopeAnim = checkbox_slope.getState();
    }

    void checkse_Action(java.awt.event.ItemEvent event) {
        seAnim = checkse.getState();
    }

    /**
     * A negative sd still goes to setsd, which ignores it, and currsd keeps its old value, so the
     * stats use the old sd with the unchanged sample.
     */
    void updateSd() {
        double sd;
        try {
            sd = Double.parseDouble(sdField.getText().trim());
            setsd(sd);
            if (sd >= 0) currsd = sd;
            if (plot1.ds == null) //no data has been set yet
            {
                return;
            }
            upDateStats();
        } catch (NumberFormatException NFE) {
            //throw away screwed up input
        }
    }

    void checksd_Action(java.awt.event.ItemEvent event) {
        sdAnim = checksd.getState();
    }

    void slopeField_LostFocus(Event event) {
        updateSlope();

    }

    void sdField_EnterHit(java.awt.event.ActionEvent event) {
        updateSd();
        sdField.selectAll();
    }

    void sdField_LostFocus(Event event) {
        updateSd();
    }

    void se_LostFocus(Event event) {
        updateSe();
    }

    void button1_Clicked(java.awt.event.ActionEvent event) {
        setVisible(false);
    }

    void slopeField_GotFocus(Event event) {
        slopeField.selectAll();

    }

    void sdField_GotFocus(Event event) {
        sdField.selectAll();

    }

    void se_GotFocus(Event event) {
        se.selectAll();

    }

    void slopeField_FocusGained(java.awt.event.FocusEvent event) {
        slopeField.selectAll();
    }

    void se_FocusGained(java.awt.event.FocusEvent event) {
        se.selectAll();
    }

    void sdField_FocusGained(java.awt.event.FocusEvent event) {
        sdField.selectAll();
    }

    /**
     * Each enabled animation moves its input one step, pushes it through the same setter typing
     * uses and writes it back to its field; upDateStats runs on every tick, animated or not.
     */
    void timer1_TimerEvent(java.awt.event.ActionEvent event) {
        // The SE rises by 0.5 while up and falls by 0.5 otherwise, and a turn at the top steps
        // down in the same tick: from 10.5 going up, the tick sets up false and returns to 10.0.
        // Going down from 0, the tick makes currSe -0.5 and only flips direction, so the generator
        // is not called, the field shows -0.50 and upDateStats skips; the next tick brings it back
        // to 0.
        if (seAnim) {
            if (up) {
                if (currSe > 10) {
                    up = false;
                } else {
                    currSe += .5;
                    setSe(currSe);
                }
            }
            if (!up) {
                currSe -= .5;
                if (currSe < 0) {
                    up = true;
                } else {
                    setSe(currSe);
                }
            }
            se.setText(graphUtilities.format(currSe, 2));
        }
        if (slopeAnim) {

            // The step that crosses is still applied, so the slope swings between about -2.1 and
            // 2.1 in steps of 0.1. A slope typed outside that range walks back into it.
            currSlope += slopeIncr;
            if (Math.abs(currSlope) > 2) {
                slopeIncr = -Math.signum(currSlope) * Math.abs(slopeIncr);
            }
            setSlope(currSlope);
            slopeField.setText(graphUtilities.format(currSlope, 2));
        }
        if (sdAnim) {

            // Turns down above 20 and up at 1 and below, after applying the step. From 10 it climbs
            // to 21, then falls back to 1. An sd typed outside that range walks back into it.
            currsd += sdInc;
            if (currsd > 20) {
                sdInc = -Math.abs(sdInc);
            } else if (currsd <= 1) {
                sdInc = Math.abs(sdInc);
            }
            setsd(currsd);
            sdField.setText(graphUtilities.format(currsd, 2));
        }
        upDateStats();

    }

    void slopeField_TextValueChanged(java.awt.event.TextEvent event) {
        updateSlope();
    }

    void se_TextValueChanged(java.awt.event.TextEvent event) {
        updateSe();
    }

    void sdField_TextValueChanged(java.awt.event.TextEvent event) {
        updateSd();
    }

    /**
     * Clearing the selection on focus loss undoes the select-all done on focus gain.
     */
    void sdField_FocusLost(java.awt.event.FocusEvent event) {
        sdField.select(0, 0);
    }

    void se_FocusLost(java.awt.event.FocusEvent event) {
        se.select(0, 0);
    }

    void slopeField_FocusLost(java.awt.event.FocusEvent event) {
        slopeField.select(0, 0);

    }

    /**
     * Routes edits in the three input fields to handlers that reparse on every change.
     */
    class SymText implements java.awt.event.TextListener {

        public void textValueChanged(java.awt.event.TextEvent event) {
            Object object = event.getSource();
            if (object == slopeField) {
                slopeField_TextValueChanged(event);
            } else if (object == se) {
                se_TextValueChanged(event);
            } else if (object == sdField) {
                sdField_TextValueChanged(event);
            }
        }
    }

    /**
     * Selects all of a field's text when it gains focus and clears the selection when it loses
     * focus.
     */
    class SymFocus extends java.awt.event.FocusAdapter {

        private scatterPlotcomp adaptee;

        public void focusLost(java.awt.event.FocusEvent event) {
            Object object = event.getSource();
            if (object == slopeField) {
                slopeField_FocusLost(event);
            } else if (object == se) {
                se_FocusLost(event);
            } else if (object == sdField) {
                sdField_FocusLost(event);
            }
        }

        public void focusGained(java.awt.event.FocusEvent event) {
            Object object = event.getSource();
            if (object == slopeField) {
                slopeField_FocusGained(event);
            } else if (object == se) {
                se_FocusGained(event);
            } else if (object == sdField) {
                sdField_FocusGained(event);
            }
        }

        SymFocus(scatterPlotcomp adaptee) {
            this.adaptee = adaptee;
        }
    }

    /**
     * One listener serves both buttons, Enter in the three input fields and the timer; the event
     * source picks the handler, and events from other sources are ignored.
     */
    class SymAction implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == button_new) {
                buttonNew_Clicked(event);
            } else if (object == slopeField) {
                slopeField_EnterHit(event);
            } else if (object == se) {
                se_EnterHit(event);
            } else if (object == sdField) {
                sdField_EnterHit(event);
            } else if (object == button1) {
                button1_Clicked(event);
            } else if (object == timer1) {
                timer1_TimerEvent(event);
            }
        }
    }

    /**
     * Routes the three animation checkboxes to the handlers that copy their state into the flags.
     */
    class SymItem implements java.awt.event.ItemListener {

        public void itemStateChanged(java.awt.event.ItemEvent event) {
            Object object = event.getSource();
            if (object == checkbox_slope) {
                checkboxSlope_Action(event);
            } else if (object == checkse) {
                checkse_Action(event);
            } else if (object == checksd) {
                checksd_Action(event);
            }
        }
    }
}
