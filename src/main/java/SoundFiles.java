/**
 * Holds the MIDI resource paths for title music and shock effects, looked up by array index.
 */
final class SoundFiles {

	public static final String[] titlePaths = {
		"/title.mid",
	};

	public static final String[] shockPaths = {
		"/shock.mid",
	};

	public SoundFiles()
	{
	}

	public static String getShockPath(int index)
	{
		return shockPaths[index];
	}

	public static String getTitlePath(int index)
	{
		return titlePaths[index];
	}
}
