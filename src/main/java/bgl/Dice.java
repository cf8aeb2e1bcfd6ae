package bgl;

import java.util.Random;

/**
 * A die with six one-letter faces. _top indexes the face shown, and is face 0 until the first
 * roll.
 */
public class Dice {

    private static Random randomizer = new Random();
    private static int NBFACES = 6;
    private String[] _faces = new String[NBFACES];
    private int _top = 0; // current position

    /**
     * build a dice with letters
     *
     * @param f an array of letters
     */
    public Dice(String[] f) {
        // Uses the given array itself. It needs at least six entries for getAll.
        _faces = f;
    }

    /**
     * builds a dice with a String reprensenting the faces
     *
     * @param f an string of letters
     */
    public Dice(String f) {
        // f needs at least six characters; any after the sixth are ignored.
        for (int i = 0; i < NBFACES; i++) {
            _faces[i] = f.substring(i, i + 1);
        }
    }

    /**
     * Default constructor for a dice
     */
    public Dice() {
        this("ABCDEF");
    }

    /**
     * Roll the dice, i.e. get a random value for the letter displayed, then the _top will correspond
     * to that letter...
     *
     * @return the letter
     */
    public String roll() {
        // All dice share one static generator.
        _top = randomizer.nextInt(NBFACES);
        return getTop();
    }

    /**
     * @return the letter displayed
     */
    public String getTop() {
        return _faces[_top];
    }

    /**
     *
     * @return string with the letters of the dice
     */
    public String getAll(){
        return _faces[0]+_faces[1]+_faces[2]+_faces[3]+_faces[4]+_faces[5];
    }
}
