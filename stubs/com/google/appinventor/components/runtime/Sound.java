// Stand-in for App Inventor's Sound: plays a sound file from the app's assets through Android's MediaPlayer.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import java.io.IOException;

public class Sound implements Component {
  private final Context context;
  /**
   * Plays through a MediaPlayer here, whereas App Inventor's Sound plays through a SoundPool.
   */
  private final MediaPlayer player = new MediaPlayer();
  private String source;

  public Sound(ComponentContainer container) {
    context = container.getLayout().getContext();
  }

  public void Source(String asset) {
    source = asset;
  }

  public void Play() throws IOException {
    player.reset();
    try (AssetFileDescriptor file = context.getAssets().openFd(source)) {
      player.setDataSource(file);
    }
    player.prepare();
    player.start();
  }
}
