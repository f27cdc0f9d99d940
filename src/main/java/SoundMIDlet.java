import javax.microedition.midlet.MIDlet;

/**
 * Starts the MIDP back-end: loads the set and loops the title until paused or destroyed.
 */
public final class SoundMIDlet extends MIDlet
{
	MusicPlayer music;

	protected void startApp()
	{
		music = new MusicPlayer();
		music.setSounds(new SoundTable());
		music.loadAll();
		music.playLoop(0, -1);
	}

	protected void pauseApp()
	{
		music.stopAllEffects();
	}

	protected void destroyApp(boolean unconditional)
	{
		music.stopAllEffects();
	}
}
