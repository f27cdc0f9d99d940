/*
 * Reads effect i's MIDI resource from the classpath into a byte array; getCount says how many
 * effects exist.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class SfxBank 
{
  
  public final int getCount()
  {
    return SoundTable.effectCount();
  }
  
  public final byte[] getData(int i) throws IOException
  {
    InputStream in = getClass().getResourceAsStream(SoundTable.effectPath(i));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[256];
    try
    {
      // Copies 256-byte chunks until read returns -1; finally closes the stream even if a read
      // throws.
      for (int n = in.read(buffer); n != -1; n = in.read(buffer))
      {
        out.write(buffer, 0, n);
      }
    }finally
    {
      in.close();
    }
    return out.toByteArray();
  }
  
}
