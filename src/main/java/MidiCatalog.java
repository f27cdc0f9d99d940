final class MidiCatalog {
  public static final String[] titleTracks = {"/title.mid"};
  public static final String[] soundEffects = {
    "/exp.mid", "/thud.mid", "/gasp.mid", "/ping.mid", "/shock.mid", "/whoosh.mid"
  };

  public MidiCatalog() {
  }

  /**
   * Valid i runs 0 to getSoundEffectCount() - 1 (0..5 now); others throw
   * ArrayIndexOutOfBoundsException.
   */
  public static String getSoundEffect(int i) {
    return soundEffects[i];
  }

  public static int getSoundEffectCount() {
    return soundEffects.length;
  }

  public static int getTitleTrackCount() {
    return titleTracks.length;
  }

  /**
   * Only i == 0 is valid while one title track is listed.
   */
  public static String getTitleTrack(int i) {
    return titleTracks[i];
  }
}
