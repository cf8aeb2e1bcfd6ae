package bgl;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Mini class managing the sounds of the game
 *
 */
public class SoundUtil {

    private AudioClip _clip;

    /**
     * Constructs a sound from a file
     *
     * @param fileName path of the file
     */
    public SoundUtil(String fileName) {
        try {
            // The file is resolved against the working directory. play() requires this clip to
            // have been created.
            _clip = Applet.newAudioClip(new URL("file:./" + fileName));
        }
        catch (MalformedURLException e) {
            System.out.println(e.getMessage());
        }
    }

    public void play() {
        _clip.play();
    }
}
