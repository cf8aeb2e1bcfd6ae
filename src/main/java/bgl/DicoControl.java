package bgl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Loads the dictionary and finds its words in the grid of the dices.
 */
public class DicoControl {

    /**
     * Dictionary file, read from the working directory: UTF-8, one word a line
     */
    private static final String DICO_FILE = "BglDico.txt";

    /**
     * Shortest word that scores
     */
    private static final int MIN_LENGTH = 3;

    /**
     * Accents left by the decomposition of a letter, and the words the dices can show
     */
    private static final Pattern ACCENTS = Pattern.compile("\\p{M}");
    private static final Pattern PLAIN_WORD = Pattern.compile("[A-Z]+");

    /**
     * Words of the dictionary, upper-cased without accents, in alphabetical order
     */
    private String[] _words = new String[0];

    /**
     * Words found in the last grid, in alphabetical order
     */
    private List<String> _found = new ArrayList<String>();

    /**
     * Loading information
     */
    private String _status;

    /**
     * Loads the dictionary
     */
    public DicoControl() {
        TreeSet<String> words = new TreeSet<String>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                new FileInputStream(DICO_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                // É becomes E followed by a combining accent, which is then removed
                String word = ACCENTS.matcher(Normalizer.normalize(line.trim().toUpperCase(),
                        Normalizer.Form.NFD)).replaceAll("");
                if (word.length() >= MIN_LENGTH && PLAIN_WORD.matcher(word).matches()) words.add(word);
            }
            _words = words.toArray(_words);
            _status = "Dictionary: " + _words.length + " words loaded";
        } catch (IOException e) {
            _status = "Dictionary " + DICO_FILE + " not found";
        }
    }

    /**
     * Finds the words of the dictionary that can be traced on the grid
     *
     * @param grid the 16 letters read row by row
     */
    public void findWords(String[] grid) {
        _found = new ArrayList<String>();
        // each die shows one letter
        char[] letters = String.join("", grid).toCharArray();
        for (int i = 0; i < _words.length; i++) {
            boolean[] used = new boolean[letters.length];
            for (int cell = 0; cell < letters.length; cell++) {
                if (trace(_words[i], 0, cell, letters, used)) {
                    _found.add(_words[i]);
                    break;
                }
            }
        }
    }

    /**
     * Tells if the end of the word, from its letter pos, can be traced from the cell
     */
    private boolean trace(String word, int pos, int cell, char[] letters, boolean[] used) {
        if (used[cell] || letters[cell] != word.charAt(pos)) return false;
        if (pos == word.length() - 1) return true;
        used[cell] = true;
        // the neighbours across, down and diagonally
        for (int row = cell / 4 - 1; row <= cell / 4 + 1; row++) {
            for (int col = cell % 4 - 1; col <= cell % 4 + 1; col++) {
                if (row >= 0 && row < 4 && col >= 0 && col < 4
                        && trace(word, pos + 1, row * 4 + col, letters, used)) return true;
            }
        }
        used[cell] = false;
        return false;
    }

    /**
     * @return loading information of the dictionary
     */
    public String getStatus() {
        return _status;
    }

    /**
     * Points of a word: 3-4:1 pt  5:2 pts  6:3 pts  7:5 pts  8+:11 pts
     */
    private static int points(String word) {
        int[] points = {1, 1, 2, 3, 5};
        return word.length() >= 8 ? 11 : points[word.length() - MIN_LENGTH];
    }

    /**
     * Get the words found with their points
     *
     * @param bySize true: most points first, false: alphabetical
     * @return the words found, as "WORD (n pts)"
     */
    public String[] getResult(boolean bySize) {
        List<String> words = new ArrayList<String>(_found);
        // the sort is stable, so equal points stay in alphabetical order
        if (bySize) Collections.sort(words, new Comparator<String>() {
            public int compare(String a, String b) {
                return points(b) - points(a);
            }
        });
        String[] result = new String[words.size()];
        for (int i = 0; i < result.length; i++) {
            int p = points(words.get(i));
            result[i] = words.get(i) + " (" + p + (p == 1 ? " pt)" : " pts)");
        }
        return result;
    }
}
