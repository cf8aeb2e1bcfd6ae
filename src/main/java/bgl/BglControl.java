package bgl;

import com.valvolia.util.basics.SoundUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;

/**
 * Owns the 16 dice, the dictionary control and the chrono. BglFrame builds its views from these
 * dice by index.
 */
public class BglControl {

    /**
     * total number of dices
     */
    public static final int NBDICES = 16;

    /**
     * Number of rolls of the dices
     */
    private static int _nbRoll = 1;

    /**
     * Used by the controller to keep info about the game
     */
    String status = "";

    /**
     * Sound to start rolling the dices
     */
    SoundUtilities startsound = new SoundUtilities("BglDice.wav");

    /**
     * Sound at the end of the chrono
     */
    SoundUtilities endSound = new SoundUtilities("BglEnd.wav");

    /**
     * dictionary control
     */
    private DicoControl dicoControl;

    /**
     * the faces of each dice
     */
    private static String[] _diceFaces = {"ENTSOD", "CARSEL", "LUYGEN", "DAPMEC",
            "NIHSER", "NETGIV", "TOIAAE", "ARBLIT",
            "ROSMAI", "VADNEZ", "JAQBOM", "RIWLEU",
            "FOXAIR", "TUNOKE", "LUSPET", "FEISHE"};
    /**
     * list of dices
     */
    private Dice[] _dices = new Dice[NBDICES];
    /**
     * chronometer for the game
     */
    private Clock _clock;

    /**
     * Constructor of the controller, manages the dices
     */
    public BglControl() {
        this.dicoControl = new DicoControl();
        for (int i = 0; i < NBDICES; i++) {
            // Each face string needs at least six letters, because Dice(String) reads exactly the
            // first six.
            _dices[i] = new Dice(_diceFaces[i]);
        }
    }

    /**
     * Get a particular dice
     *
     * @param i position of the dice in the array
     * @return dice
     */
    public Dice getDice(int i) {
        // i must be in 0..NBDICES-1.
        return _dices[i];
    }

    /**
     * Roll the dices, i.e. display randomly the dices of an array on the dice views
     *
     * @param dv  the dice views
     * @param jlr informative box to show number of rolls
     */
    public void rollDices(DiceView[] dv, JLabel jlr) {
        // 16 Strings corresponding to the faces of the dices
        String[] grid = new String[NBDICES];
        // Stop the presentation and play the rolling sound
        Presentation.stopPresentation();
        // This drives only the pause length and the placement order. The letters shown come from
        // each Dice's own generator.
        Random r = new Random();
        startsound.play();
        // short random pause before the dices are displayed
        try {
            // Pauses between 300 and 1299 ms while the sound plays. When called from the Roll
            // button, this blocks the Swing event thread.
            Thread.sleep(300 + r.nextInt(1000));
        } catch (Exception e) {
        }
        List<Dice> dicesLeft = new ArrayList<Dice>();
        for (int j = 0; j < NBDICES; j++) dicesLeft.add(_dices[j]);
        // Dice are drawn from dicesLeft without replacement, so each die lands on exactly one view.
        // dv must hold at least NBDICES views.
        for (int j = 0; j < NBDICES; j++) {
            int drawnIndex = r.nextInt(dicesLeft.size());
            dicesLeft.get(drawnIndex).roll();
            dv[j].setDice(dicesLeft.get(drawnIndex));
            // grid[j] is the letter on view j, so grid holds the letters read row by row.
            grid[j] = dv[j].getDice().getTop();
            dicesLeft.remove(drawnIndex);
        }
        // Place the number of rolls in the box...
        jlr.setText("Rolled " + (_nbRoll++) + " times");
        // finds the words of the dictionary in the grid
        this.dicoControl.findWords(grid);
    }

    /**
     * Method used to launch the presentation of the dice in the grid
     *
     * @param dv array of scrolling dices
     */
    public void launchPresentation(DiceView[] dv) {
        // The Presentation constructor paints the first frame before the thread starts.
        new Presentation(dv).start();
        status = this.dicoControl.getStatus();
    }


    /**
     * Display the chrono values in the progress bar
     *
     * @param jpb progress bar
     */
    public void startClock(JProgressBar jpb) {
        // stop a running chrono first
        if (this._clock == null) _clock = new Clock(jpb);
        else stopClock();
        // Every start creates a fresh clock, so the bar restarts full.
        this._clock = new Clock(jpb);
        _clock.start();
    }

    /**
     * Stops the chrono
     */
    public void stopClock() {
        // raz() sets initTime to 0. run() then sees an elapsed time above MAXTIME and leaves its
        // loop at the next check, without the end sound. join waits at most about one 500 ms
        // sleep.
        if ((_clock != null) && (_clock.isAlive())) {
            this._clock.raz();
            try {
                this._clock.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Get all the results
     *
     * @param jl     list of results
     * @param bySize sort by number of points
     */
    public void getResults(JList jl, boolean bySize) {
        // bySize true orders by points, false alphabetically, as ResultDlg's radio buttons use it.
        jl.setListData(dicoControl.getResult(bySize));
    }

    /**
     * Get the status, used by BglFrame to forward it to LabelInfo
     */
    public String getStatus() {
        return status;
    }

    /**
     * Scrolling text until the dices are put into air
     *
     */
    private static class Presentation extends Thread {

        // position of the first displayed character
        private int index = 0;
        private String presentationText = "Let's play Boggle ! Freeware !  Roll the dices to start... Have Fun !"
                + "    ";
        private DiceView[] _diceView;
        /**
         * This flag is static, so stopPresentation needs no instance. Nothing here sets it back to
         * true, so a Presentation started after a stop shows the dice at once.
         */
        private static boolean goOn = true;

        private static final int PRESENTATION_DELAY = 500;

        public Presentation(DiceView[] dv) {
            this._diceView = dv;
            displayText();
        }

        public void run() {
            while (goOn) {
                try {
                    sleep(PRESENTATION_DELAY);
                } catch (InterruptedException e) {
                }
                index++;
                // Wraps back to the first character after the last one.
                if (index >= presentationText.length()) index = 0;
                displayText();
            }
            // display the dices
            for (int i = 0; i < _diceView.length; i++) _diceView[i].displayDice();
        }

        // show one character of the text on each dice, wrapping around
        private void displayText() {
            int charIndex;
            for (int i = 0; i < _diceView.length; i++) {
                // Text wraps across the dice. With index at length-3, dice 0 to 2 show the last
                // three characters and die 3 restarts at character 0.
                if (index + i < presentationText.length()) charIndex = index + i;
                else charIndex = index + i - presentationText.length();
                _diceView[i].setLetter(presentationText.substring(charIndex, charIndex + 1), false);
            }
        }

        /**
         * Stops the scroller
         */
        public static void stopPresentation() {
            goOn = false;
        }

    }

    /**
     * class used to simulate the chrono
     */
    class Clock extends Thread {
        private long initTime;
        /**
         * 180000 ms is three minutes. The bar's range is in milliseconds.
         */
        private int MAXTIME = 180*1000;
        private JProgressBar _progressBar;

        public Clock(JProgressBar jpb) {
            this._progressBar = jpb;
            _progressBar.setMaximum(MAXTIME);
            _progressBar.setMinimum(0);
        }

        public void run() {
            initTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - initTime < MAXTIME) {
                // The bar counts down toward zero and is refreshed every 500 ms from this thread.
                _progressBar.setValue(MAXTIME - (int) (System.currentTimeMillis() - initTime));
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                }
            }
            // initTime is 0 only after raz(), so a stopped clock ends silently.
            if (initTime > 0) endSound.play();
        }

        public void raz() {
            initTime = 0;
        }

    }

}
