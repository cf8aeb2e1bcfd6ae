package bgl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class DicoControlTest {

    // T R A C
    // E S O N
    // L I U P
    // M B E D
    private static final String[] GRID = "TRACESONLIUPMBED".split("");

    @Test
    public void wordsTracedOnTheGridInBothOrders() {
        DicoControl dico = new DicoControl();
        dico.findWords(GRID);
        // across TRAC, down TEL, diagonal TSUD, ROSE from rosé and rose; ERE would use E twice,
        // TE is too short, no-s holds a hyphen, ZUT is not on the grid
        assertArrayEquals(new String[]{"ROSE (1 pt)", "TEL (1 pt)", "TRAC (1 pt)", "TRACN (2 pts)",
                "TRACNO (3 pts)", "TRACNOS (5 pts)", "TRACNOSEL (11 pts)", "TSUD (1 pt)"},
                dico.getResult(false));
        assertArrayEquals(new String[]{"TRACNOSEL (11 pts)", "TRACNOS (5 pts)", "TRACNO (3 pts)",
                "TRACN (2 pts)", "ROSE (1 pt)", "TEL (1 pt)", "TRAC (1 pt)", "TSUD (1 pt)"},
                dico.getResult(true));

        // a new grid replaces the results
        dico.findWords("ZUTAAAAAAAAAAAAA".split(""));
        assertArrayEquals(new String[]{"ZUT (1 pt)"}, dico.getResult(false));
    }

    @Test
    public void missingDictionary() {
        File dico = new File("BglDico.txt");
        File aside = new File("BglDico.aside");
        assertTrue(dico.renameTo(aside));
        try {
            DicoControl control = new DicoControl();
            assertEquals("Dictionary BglDico.txt not found", control.getStatus());
            control.findWords(GRID);
            assertEquals(0, control.getResult(true).length);
        } finally {
            aside.renameTo(dico);
        }
    }
}
