/*
 * Checks that launching fills a missing puntaje with 0 but keeps an existing anunciosvideos of 7,
 * that each button opens its screen, and that on both screens Back does nothing while atras
 * finishes the screen and starts Principal again.
 */
package ganar.dinero.por.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class PrincipalTest extends AppTest {
    @Test
    public void opensFromLauncherAndLeadsToBothScreens() throws Exception {
        put("puntaje", null);
        put("anunciosvideos", 7L);
        Principal principal = start();
        // 0L, not 0: an int would box to Integer and never equal the stored Long.
        assertEquals(0L, read("puntaje"));
        assertEquals(7L, read("anunciosvideos"));
        principal.findViewById(R.id.verVideos).performClick();
        assertTrue(next(principal) instanceof VerVideos);
        principal.findViewById(R.id.redeem).performClick();
        assertTrue(next(principal) instanceof Redeem);
    }

    @Test
    public void atrasReturnsToPrincipalAndBackStays() throws Exception {
        Principal principal = start();
        for (int button : new int[]{R.id.verVideos, R.id.redeem}) {
            principal.findViewById(button).performClick();
            // Each pass opens a fresh screen from the same Principal.
            Activity screen = next(principal);
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.findViewById(R.id.atras).performClick();
            assertTrue(screen.isFinishing());
            assertTrue(next(screen) instanceof Principal);
        }
    }
}
