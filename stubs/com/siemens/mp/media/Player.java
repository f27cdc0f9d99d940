// Stand-in for the Siemens phone's media player, which no registry serves: hands each call on to
// a MicroEmulator javax.microedition.media.Player.
package com.siemens.mp.media;

import javax.microedition.media.MediaException;

public class Player {
    private final javax.microedition.media.Player player;

    Player(javax.microedition.media.Player player) {
        this.player = player;
    }

    public void start() throws MediaException {
        player.start();
    }

    public void stop() throws MediaException {
        player.stop();
    }

    public void close() {
        player.close();
    }

    public void setLoopCount(int count) {
        player.setLoopCount(count);
    }
}
