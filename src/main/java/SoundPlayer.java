/*
 * Plays MIDI resources through the Siemens media API: effects use slots of a player array, with
 * one static index marking the effect last started, and music uses its own player. Starting a
 * different effect stops the marked one and loads a fresh player, while starting music stops every
 * effect and any earlier music first.
 */
import com.siemens.mp.media.Manager;
import com.siemens.mp.media.Player;

import java.io.InputStream;

final class SoundPlayer {

	SoundFiles soundFiles;

	private Player[] players = new Player[6];
	private Player musicPlayer;
	private boolean enabled = true;
	/**
	 * Static, so the mark is shared by all instances; -1 means no effect is marked as playing.
	 */
	private static int playingIndex = -1;

	public final void setSoundFiles(SoundFiles files) { this.soundFiles = files; }

	public final void stop() { stopAll(); }

	private void loadPlayer(int index) {
		String path = SoundFiles.getShockPath(index);

		try {
			InputStream stream = getClass().getResourceAsStream(path);
			players[index] = Manager.createPlayer(stream, "audio/midi");
		} catch (Exception ex) {
			System.out.println("Failed to load: " + path + " - " + ex);
		}
	}

	public final void playEffect(int index) {
		startPlayer(index);
	}

	private void startPlayer(int index) {
		if (enabled && index != -1) {
			try {
				// Repeating the marked index skips the reload and restarts the existing player.
				if (playingIndex != index) {
					if (playingIndex >= 0) {
						stopPlayer(playingIndex);
					}

					// Cleared before loading so a failed load leaves nothing marked.
					playingIndex = -1;
					loadPlayer(index);
				}

				// A failed load leaves the slot null, so nothing starts or gets marked.
				if (players[index] == null) return;

				players[index].start();
				playingIndex = index;
			} catch (Exception ex) {
				System.out.println("playSound error: " + ex);
			}
		}
	}

	private void stopPlayer(int index) {
		if (players[index] == null) return;

		try {
			// Cleared first, so the mark is reset even if stop or close throws.
			playingIndex = -1;
			players[index].stop();
			players[index].close();
			// Nulling the slot makes a later start reload the resource.
			players[index] = null;
		} catch (Exception ex) {
		}
	}

	public final void stopAll() {
		for (int i = 0; i < 6; i++) {
			stopPlayer(i);
		}

		stopMusic();
	}

	public final void playMusic(int index, int loopCount)
	{
		if (enabled && index != -1) {
			// Closing earlier music here keeps at most one music player open.
			stopAll();

			// load player
			String path = SoundFiles.getTitlePath(index);
			try {
				if (path != "") {
					InputStream stream = getClass().getResourceAsStream(path);
					musicPlayer = Manager.createPlayer(stream, "audio/midi");

					musicPlayer.setLoopCount(loopCount);
					musicPlayer.start();
				}
			} catch (Exception ex) {
			}
		}
	}

	public final void stopMusic()
	{
		if (musicPlayer == null) return;

		try {
			musicPlayer.close();
		} catch (Exception ex) {
		}

		musicPlayer = null;
	}
}
