/**
 * Maps integer indices to MIDI resource paths held in two fixed static arrays; callers keep
 * indices below effectCount or loopCount when calling effectPath or loopPath.
 */
final class SoundTable {
  public static final String[] titleTracks = {"/title.mid"};
  public static final String[] soundEffects = {
    "/exp.mid", "/thud.mid", "/gasp.mid", "/ping.mid", "/shock.mid", "/whoosh.mid"
  };

  public SoundTable() {
  }

  /**
   * Valid i runs 0 to effectCount() - 1 (0..5 now); others throw
   * ArrayIndexOutOfBoundsException.
   */
  public static String effectPath(int i) {
    return soundEffects[i];
  }

  public static int effectCount() {
    return soundEffects.length;
  }

  public static int loopCount() {
    return titleTracks.length;
  }

  /**
   * Only index 0 is valid while titleTracks holds one path; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String loopPath(int i) {
    return titleTracks[i];
  }
}
