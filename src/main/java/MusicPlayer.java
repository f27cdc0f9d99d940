/*
 * Plays sound effects and one looping music track through MIDP media Players. loadAll builds and
 * realizes a Player for each effect and loop resource, then stops everything. playEffect hands the
 * effect index to a fresh thread, which starts playback. The ready flag refuses new starts while
 * something is playing, and playerUpdate clears it again when playback stops or reaches its end.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class MusicPlayer implements PlayerListener, Runnable
{
	SoundTable sounds;
	
	/**
	 * Slots are addressed by effect index, and stopAllEffects walks exactly these six slots.
	 */
	private Player[]	  players = new Player[6];
    private Player		  loopPlayer;

	/**
	 * False while an effect or the loop is playing, which makes startEffect and startLoop return
	 * without doing anything; stopLoop and playerUpdate set it back to true.
	 */
	public	  boolean	  ready   = true;
	private	  boolean	  enabled = true;
	/**
	 * Index of the effect now playing, or -1 for none; being static, it is shared by every
	 * instance.
	 */
	private	  static int  currentIndex = -1;
	
	// multi-thread
	int 	pendingIndex;
	boolean loop;	
	
	public final void setSounds(SoundTable s)
	{
		this.sounds = s;
	}

	public final void loadAll()
	{
		for (int i = 0; i < SoundTable.effectCount(); i++)
			loadEffect(i);		
		for (int i = 0; i < SoundTable.loopCount(); i++)
            loadLoop(i);
        
		this.stopAllEffects();
	}
	
	private void loadEffect(int index)
	{
		String  	 filename = SoundTable.effectPath(index);
		InputStream  iStream  = null;
		String  	 type     = null;

		try
		{
			iStream = getClass().getResourceAsStream(filename);
			
			
			// The media type comes from the extension: "x.wav" maps to audio/x-wav. Any other
			// extension returns early, leaving the slot null, so startEffect skips it.
			if (filename.endsWith(".mid"))
				type = "audio/midi";
            else if (filename.endsWith(".wav"))
                type = "audio/x-wav";
            else if (filename.endsWith(".amr"))
                type = "audio/amr";
			else
				return;
			
			this.players[index] = Manager.createPlayer(iStream, type);

			this.players[index].addPlayerListener(this);
			this.players[index].realize();
		}
		catch (Exception e)
		{
		}
	}
	
	private void loadLoop(int index)
	{
		String		 filename = SoundTable.loopPath(index);
		InputStream	 iStream  = null;
		
		try
		{
			iStream = getClass().getResourceAsStream(filename);

			if (filename.endsWith(".mid"))
                this.loopPlayer = Manager.createPlayer(iStream, "audio/midi");

			this.loopPlayer.addPlayerListener(this);
			this.loopPlayer.realize();
		}
		catch (Exception e)
		{
		}
	}
	
	
	public final void playEffect(int index)
	{
		this.scheduleEffect(index, false);	/* play effect only once */
	}
	
	/**
	 * The lock is held while the thread starts, so run cannot enter its block until wait releases
	 * the monitor; wait then returns only after run has copied pendingIndex.
	 */
	private void scheduleEffect(int index, boolean loop) {
		// Waits until the new thread has taken the index, so a second call cannot replace it.
		synchronized (players) {
			pendingIndex = index;
			this.loop = loop;
			(new Thread(this)).start();  /* play the pending effect */
			try { players.wait(); } catch (InterruptedException e) { }
		}
	}
	
	private synchronized void startEffect(int index) {
		if (!ready || !enabled || index == -1)
			return;		
		try
		{
			if (players[index] == null)
				return;

			this.players[index].prefetch();
			this.players[index].start();
			
			currentIndex = index;
			ready = false;
		}
		catch (Exception e)
		{
		}
	}
	
	private void stopEffect(int index)
	{
		if (this.players[index] == null)
			return;

		try
		{
			// Cleared before stop, so the STOPPED event reaching playerUpdate does not deallocate
			// this player a second time.
			currentIndex = -1;
			this.players[index].stop();
			this.players[index].deallocate();
		}
		catch (Exception e)
		{
		}
	}


	public final void stopAllEffects()
	{
		for (int i = 0; i < 6; i++)
			this.stopEffect(i);

		this.stopLoop();
	}


	public final void playLoop(int index, int loopCount)
	{
		// A loopCount of -1 means repeat forever; any other value plays the track once
		// (setLoopCount(1)).
		this.startLoop(index, loopCount == -1);
	}

	private synchronized void startLoop(int index, boolean loop)
	{		
		if (!ready || !enabled || index == -1 || 
            index >= SoundTable.loopCount() || this.loopPlayer == null)
			return;
		
		try
		{
            this.loopPlayer.prefetch();
			this.loopPlayer.setLoopCount(loop ? -1 : 1);
			this.loopPlayer.start();
			
			ready = false;
		}
		catch (Exception e)
		{
		}
	}
	
	public final void stopLoop()
	{
		if (this.loopPlayer != null)
		{
			try
			{
				ready = true;
				this.loopPlayer.stop();
				this.loopPlayer.deallocate();
			}
			catch (Exception e)
			{
			}
		}
	}

	public final void playerUpdate(Player player, String event, Object eventData) {
		if (event == PlayerListener.STOPPED ||
			event == PlayerListener.END_OF_MEDIA) {
			ready = true;
			// Frees the finished effect's resources so that its next start prefetches it again.
			if (currentIndex != -1) {
				players[currentIndex].deallocate();
				currentIndex = -1;
			}
		}
	}

	public final void run() {
		int index;
		// notify wakes the caller waiting in scheduleEffect once the index has been taken.
		synchronized (players) { index = pendingIndex; players.notify(); }
		startEffect(index);
	}
}
