package com.dortenex.softdrug.gunsounds;

import android.media.MediaPlayer;

/**
 * Holds the player whose volume every gun screen's volume bar sets. It exists from the first use,
 * whichever screen comes first.
 */
public class GlobleVariables {
    public static MediaPlayer mPlayer = new MediaPlayer();
}
