/*
 * Checks each of the four payout buttons at the edge of its threshold. At exactly the threshold a
 * titled confirm dialog appears, and confirming subtracts the cost, shows a toast, finishes Redeem
 * and opens correo. One point below shows no dialog, gives a refusal toast and leaves the points
 * as they were. The four arrays are read in parallel by button index.
 */
package ganar.dinero.por.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RedeemTest extends AppTest {
    private static final int[] BUTTONS = {R.id.pago1, R.id.pago2, R.id.pago3, R.id.pago4};
    private static final long[] THRESHOLDS = {9999, 19999, 39999, 59999};
    /**
     * Worked example: pago1 at 9999 points leaves 9999 - 5000 = 4999; pago4 at 59999 leaves 10000.
     */
    private static final long[] COSTS = {5000, 10000, 20000, 49999};
    private static final String[] TITLES = {"Cobrar 1$", "Cobrar 2.5$", "Cobrar 6$", "Cobrar 10$"};

    /**
     * Goes through Principal each time; because puntaje is already set, its onCreate does not
     * overwrite it.
     */
    private Redeem open() throws Exception {
        Principal principal = start();
        principal.findViewById(R.id.redeem).performClick();
        return (Redeem) next(principal);
    }

    @Test
    public void claimTakesPointsAndOpensCorreo() throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            put("puntaje", THRESHOLDS[i]);
            Redeem redeem = open();
            redeem.findViewById(BUTTONS[i]).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(TITLES[i], ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's button click is delivered through a main-looper message, so the looper
            // is idled before anything is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(THRESHOLDS[i] - COSTS[i], read("puntaje"));
            assertEquals("Por favor llena los siguientes datos", ShadowToast.getTextOfLatestToast());
            assertTrue(redeem.isFinishing());
            assertTrue(next(redeem) instanceof correo);
        }
    }

    @Test
    public void belowThresholdRefuses() throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            put("puntaje", THRESHOLDS[i] - 1);
            open().findViewById(BUTTONS[i]).performClick();
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("No tienes el suficiente dinero", ShadowToast.getTextOfLatestToast());
            assertEquals(THRESHOLDS[i] - 1, read("puntaje"));
        }
    }
}
