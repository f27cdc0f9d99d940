/*
 * Runs startApp directly and checks the looping title keeps ready false until destroyApp stops it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SoundMIDletTest {
    @Test
    public void startLoopsTheTitleAndDestroyStopsIt() {
        SoundMIDlet midlet = new SoundMIDlet();
        midlet.startApp();
        assertFalse(midlet.music.ready);

        midlet.destroyApp(true);
        assertTrue(midlet.music.ready);
    }
}
