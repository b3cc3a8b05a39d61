/*
 * Checks the rewards on the VerVideos screen: each rewarded video adds 1 to anunciosvideos and 5
 * to puntaje. opcion2 pays once, shows premiado and starts a new VerVideos, after which opcion3
 * changes nothing. opcion1 pays twice, taking the points from 0 to 5 to 10, and a third click
 * shows No videos available with the points unchanged.
 */
package ganar.dinero.por.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerVideosTest extends AppTest {
    private VerVideos open() throws Exception {
        // Both counts are set to 0 because Principal keeps any value it finds, so each test starts
        // from known numbers.
        put("puntaje", 0L);
        put("anunciosvideos", 0L);
        Principal principal = start();
        principal.findViewById(R.id.verVideos).performClick();
        VerVideos screen = (VerVideos) next(principal);
        assertEquals("Opción 1", ((Button) screen.findViewById(R.id.opcion1)).getText().toString());
        return screen;
    }

    @Test
    public void admobVideoEarnsFivePointsOnce() throws Exception {
        VerVideos screen = open();
        assertEquals("videos loaded", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.opcion2).performClick();
        assertEquals(1L, read("anunciosvideos"));
        assertEquals(5L, read("puntaje"));
        assertEquals("premiado", ShadowToast.getTextOfLatestToast());
        // The reward also starts another VerVideos, which next launches to check.
        assertTrue(next(screen) instanceof VerVideos);
        screen.findViewById(R.id.opcion3).performClick();
        assertEquals(1L, read("anunciosvideos"));
        assertEquals(5L, read("puntaje"));
    }

    @Test
    public void opcion1PlaysOneVideoAtATimeThenHasNoVideos() throws Exception {
        VerVideos screen = open();
        screen.findViewById(R.id.opcion1).performClick();
        assertEquals(1L, read("anunciosvideos"));
        assertEquals(5L, read("puntaje"));
        screen.findViewById(R.id.opcion1).performClick();
        assertEquals(2L, read("anunciosvideos"));
        assertEquals(10L, read("puntaje"));
        assertEquals("premiado", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.opcion1).performClick();
        assertEquals("No videos available", ShadowToast.getTextOfLatestToast());
        assertEquals(10L, read("puntaje"));
    }
}
