/*
 * Tests SoundPlayer by reaching through its player wrappers to the MIDP Player each one holds,
 * using Reflect on the players array, musicPlayer and the static playingIndex. After each test
 * stop closes whatever is still open.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;
import org.junit.After;
import org.junit.Test;

public class SoundPlayerTest {
    private final SoundPlayer sound = new SoundPlayer();

    @After
    public void stop() {
        sound.stop();
    }

    /** The MIDP player behind the effect in slot 0, or behind the music for -1. */
    private Player midp(int slot) throws Exception {
        // A negative slot selects musicPlayer; a null wrapper gives null, which the tests use to
        // see that a closed slot was cleared.
        Object siemens = slot < 0 ? Reflect.field(sound, "musicPlayer") : ((Object[]) Reflect.field(sound, "players"))[slot];
        return siemens == null ? null : (Player) Reflect.field(siemens, "player");
    }

    @Test
    public void playEffectLoadsRestartsAndClosesTheOldPlayerForAnother() throws Exception {
        sound.playEffect(0);
        Player shock = midp(0);
        assertEquals(Player.STARTED, shock.getState());
        // Replaying the same index is expected to restart the same player rather than create a new
        // one.
        sound.playEffect(0);
        assertSame(shock, midp(0));
        assertEquals(Player.STARTED, shock.getState());

        // Effect 1 is expected to print an error starting with playSound error, yet effect 0's
        // player is still closed, its slot cleared and playingIndex reset to -1.
        assertTrue(Reflect.printed(() -> sound.playEffect(1)).startsWith("playSound error"));
        assertEquals(Player.CLOSED, shock.getState());
        assertNull(midp(0));
        assertEquals(-1, Reflect.field(SoundPlayer.class, "playingIndex"));
    }

    @Test
    public void playMusicStopsEffectsThenLoopsTheTitleUntilStopMusic() throws Exception {
        sound.playEffect(0);
        Player shock = midp(0);
        sound.playMusic(0, -1);
        assertEquals(Player.CLOSED, shock.getState());
        Player title = midp(-1);
        Reflect.waitForSecondPass(title);
        assertEquals(Player.STARTED, title.getState());

        sound.stopMusic();
        assertEquals(Player.CLOSED, title.getState());
        assertNull(midp(-1));
    }

    @Test
    public void stopClosesEveryEffectAndTheMusic() throws Exception {
        sound.playMusic(0, -1);
        sound.playEffect(0);
        Player title = midp(-1);
        Player shock = midp(0);
        sound.stop();
        assertEquals(Player.CLOSED, title.getState());
        assertEquals(Player.CLOSED, shock.getState());
        assertNull(midp(-1));
        assertNull(midp(0));
    }
}
