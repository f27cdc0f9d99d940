/*
 * Plays sound effects from a bank through the Nokia Sound API, in six slots. setBank must come
 * before loadSounds, which builds one Sound per bank entry and then stops them all; playEffect
 * restarts a clip unless sound is off or the index is -1.
 */
import com.nokia.mid.sound.Sound;

final class SfxPlayer 
{
    
  SfxBank bank;
  private Sound[] sounds = new Sound[6];
  private boolean soundEnabled = true;
    
  public final void setBank(SfxBank bank)
  {
    this.bank = bank;
  }
  
  public final void playEffect(int i)
  {
    playSound(i);
  }
  
  private void playSound(int i)
  {
    if(soundEnabled && i != -1)
    {
      try
      {
        // Stopping first makes a clip that is still playing restart from its beginning.
        sounds[i].stop();
        sounds[i].play(1);
      }catch(Exception e){}
    }
  }
  
  public final void loadSounds()
  {
    for (int i = 0; i < bank.getCount(); i++)
    {
      try
      {
        byte[] data = bank.getData(i);
        sounds[i] = new Sound(data, 1);
      }catch(Exception e)
      {
        System.out.println("Failed to load SFX");
      }
    }
    stopAll();
  }
  
  
  private void stopSound(int i)
  {
    // Slots whose load failed stay null and are skipped.
    if(sounds[i] != null)
    {
      try
      {
        sounds[i].stop();
      }catch(Exception e){}
    }
  }

  public final void stopAll()
  {
    for (int i = 0; i < 6; i++)
    {
      stopSound(i);
    }
  }

}
