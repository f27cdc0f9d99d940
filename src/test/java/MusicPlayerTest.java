/*
 * Drives a MusicPlayer loaded from SoundTable and reads its private players array and loopPlayer
 * through Reflect to check their states, while the public ready flag is expected to be false
 * whenever an effect or the title is playing. Each test begins with loadAll and ends with
 * stopAllEffects so no sound outlives it.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MusicPlayerTest {
    private final MusicPlayer music = new MusicPlayer();

    @Before
    public void load() {
        music.setSounds(new SoundTable());
        music.loadAll();
    }

    @After
    public void stop() {
        music.stopAllEffects();
    }

    private Player effect(int i) throws Exception {
        return ((Player[]) Reflect.field(music, "players"))[i];
    }

    private Player title() throws Exception {
        return (Player) Reflect.field(music, "loopPlayer");
    }

    @Test
    public void loadAllRealizesEveryEffectAndTheTitle() throws Exception {
        for (int i = 0; i < 6; i++)
            assertEquals(Player.REALIZED, effect(i).getState());
        assertEquals(Player.REALIZED, title().getState());
        assertTrue(music.ready);
    }

    @Test
    public void effectPlaysAloneUntilItsEnd() throws Exception {
        Player first = effect(0);
        music.playEffect(0);
        // getMediaTime counts microseconds, so this waits until effect 0 is 0.25 s in and surely
        // playing.
        Reflect.waitFor("effect 0 to be half through", () -> first.getMediaTime() > 250000);
        assertFalse(music.ready);

        // While effect 0 still plays, neither request is expected to start: after the end effect 1
        // stays at media time 0 and the title stays REALIZED.
        music.playEffect(1);
        music.playLoop(0, -1);
        Reflect.waitFor("end of media", () -> music.ready);
        assertEquals(0, effect(1).getMediaTime());
        assertEquals(Player.REALIZED, title().getState());
    }

    @Test
    public void titleLoopsUntilStoppedAndPlaysOnceForAnyOtherCount() throws Exception {
        // SoundTable lists only title 0, so index 1 is expected to start nothing and leave ready
        // true.
        music.playLoop(1, -1);
        assertTrue(music.ready);

        music.playLoop(0, -1);
        assertFalse(music.ready);
        Reflect.waitForSecondPass(title());
        assertEquals(Player.STARTED, title().getState());
        music.stopLoop();
        assertTrue(music.ready);
        assertNotEquals(Player.STARTED, title().getState());

        // A count other than -1 plays the title once, after which its player is expected to be
        // CLOSED.
        music.playLoop(0, 3);
        assertFalse(music.ready);
        Reflect.waitFor("end of media", () -> music.ready);
        assertEquals(Player.CLOSED, title().getState());
    }

    @Test
    public void stopAllEffectsStopsTheEffectAndTheTitle() throws Exception {
        music.playEffect(2);
        Reflect.waitFor("effect 2 to start", () -> !music.ready);
        music.stopAllEffects();
        assertTrue(music.ready);
        assertNotEquals(Player.STARTED, effect(2).getState());

        music.playLoop(0, -1);
        music.stopAllEffects();
        assertTrue(music.ready);
        assertNotEquals(Player.STARTED, title().getState());
    }
}
