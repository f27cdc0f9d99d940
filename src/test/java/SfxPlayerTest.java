/*
 * Checks SfxPlayer, which makes one Sound per SfxBank entry, by reading its private sounds array
 * through Reflect; a Sound's state records whether play or stop was last called on it.
 */
import static org.junit.Assert.*;

import com.nokia.mid.sound.Sound;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class SfxPlayerTest {
    private final SfxPlayer sfx = new SfxPlayer();

    private Sound[] loaded() throws Exception {
        sfx.setBank(new SfxBank());
        sfx.loadSounds();
        return (Sound[]) Reflect.field(sfx, "sounds");
    }

    @Test
    public void loadSoundsMakesOneStoppedSoundPerEffectFile() throws Exception {
        // Comparing resource 5 with the file on disk shows getData returns the file's exact bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/whoosh.mid")), new SfxBank().getData(5));
        for (Sound sound : loaded())
            assertEquals(Sound.SOUND_STOPPED, sound.getState());
    }

    @Test
    public void aFailingEntryIsReportedAndTheOthersStillLoad() throws Exception {
        // Points entry 2 at a path with no resource and restores it in finally, since soundEffects
        // is a shared static array that other tests read.
        String kept = SoundTable.soundEffects[2];
        SoundTable.soundEffects[2] = "/missing.mid";
        sfx.setBank(new SfxBank());
        try {
            assertEquals("Failed to load SFX", Reflect.printed(sfx::loadSounds).trim());
        } finally {
            SoundTable.soundEffects[2] = kept;
        }
        Sound[] sounds = (Sound[]) Reflect.field(sfx, "sounds");
        assertNull(sounds[2]);
        assertNotNull(sounds[3]);
    }

    @Test
    public void playEffectPlaysTheSoundAndIgnoresIndexesWithNone() throws Exception {
        // Called before loadSounds, so with nothing loaded it must do nothing and not throw.
        sfx.playEffect(0);
        Sound[] sounds = loaded();
        sfx.playEffect(4);
        assertEquals(Sound.SOUND_PLAYING, sounds[4].getState());
        assertEquals(Sound.SOUND_STOPPED, sounds[3].getState());
        // -1 and 6 lie outside 0..5 and must be ignored without throwing.
        sfx.playEffect(-1);
        sfx.playEffect(6);
    }

    @Test
    public void stopAllStopsEverySoundAndIsSafeBeforeLoading() throws Exception {
        // Before loading there are no sounds, so stopAll must return quietly.
        sfx.stopAll();
        Sound[] sounds = loaded();
        sfx.playEffect(0);
        sfx.playEffect(5);
        sfx.stopAll();
        for (Sound sound : sounds)
            assertEquals(Sound.SOUND_STOPPED, sound.getState());
    }
}
