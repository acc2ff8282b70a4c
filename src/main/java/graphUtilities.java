import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting and axis labelling shared by the plots.
 */
public class graphUtilities {

    /**
     * Rounds value half up to digits decimals. The result always uses '.', whatever the locale,
     * so Double.parseDouble reads it back. NaN and infinities come back as Double.toString gives
     * them.
     */
    public static String format(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // valueOf goes through the double's decimal string, so 2.675 rounds to 2.68. toPlainString
        // avoids exponent forms, and -0.0004 at 3 decimals gives 0.000 with no sign.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Returns {label step, low axis end, high axis end}. The step is 1, 2 or 5 times a power of
     * ten, giving at most about nlabs steps, and the ends are multiples of it that hold min and
     * max. For example, -100 and 100 with 10 labels give 20, -100 and 100. When min equals max,
     * the range is taken as the size of the value (1 for 0) so that the ends still differ.
     */
    public static double[] intlabels(double min, double max, int nlabs) {
        double range = max - min;
        if (range <= 0) {
            range = (min == 0) ? 1 : Math.abs(min);
        }
        double raw = range / nlabs;
        // nlabs must be positive. Example: 1 to 21 with 10 labels gives raw 2 and mag 1, so step 2
        // and ends 0 and 22.
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step;
        if (raw <= mag) {
            step = mag;
        } else if (raw <= 2 * mag) {
            step = 2 * mag;
        } else if (raw <= 5 * mag) {
            step = 5 * mag;
        } else {
            step = 10 * mag;
        }
        double low = Math.floor(min / step) * step;
        double high = Math.ceil(max / step) * step;
        // Happens when min equals max on a multiple of the step. For example, 0 and 0 give step
        // 0.1 and ends 0 and 0.1.
        if (high <= low) {
            high = low + step;
        }
        return new double[] {step, low, high};
    }
}
