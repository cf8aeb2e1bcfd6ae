/*
 * Drives a whole game through BglControl: one DiceView per die, the presentation, then three
 * rolls. After each roll it reads the top letter of every view as the grid, row by row, and
 * expects the control's result list to equal what a fresh DicoControl finds on that grid, sorted
 * by points. The status check needs the dictionary file in the working directory to hold ten
 * usable words.
 */
package bgl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

public class BglControlTest {

    @Test
    public void startRollAndResults() {
        BglControl control = new BglControl();
        DiceView[] views = new DiceView[BglControl.NBDICES];
        for (int i = 0; i < views.length; i++) views[i] = new DiceView(control.getDice(i));
        control.launchPresentation(views);
        assertEquals("Dictionary: 10 words loaded", control.getStatus());

        JList list = new JList();
        // Before any roll the result list is expected to be empty.
        control.getResults(list, false);
        assertEquals(0, list.getModel().getSize());

        JLabel label = new JLabel();
        Set<String> orders = new HashSet<String>();
        for (int roll = 0; roll < 3; roll++) {
            control.rollDices(views, label);
            Set<Dice> dices = new HashSet<Dice>();
            String order = "";
            String[] grid = new String[views.length];
            for (int i = 0; i < views.length; i++) {
                dices.add(views[i].getDice());
                // Joining every die's faces in view order records which die sits in which cell, so
                // rolls that place dice differently give different strings.
                order += views[i].getDice().getAll();
                grid[i] = views[i].getDice().getTop();
                assertTrue(views[i].getDice().getAll().contains(grid[i]));
            }
            // Sixteen distinct dice mean a roll never puts one die in two cells.
            assertEquals(16, dices.size());
            orders.add(order);
            assertTrue(label.getText().matches("Rolled \\d+ times"));

            // the results are the words found on the grid shown, read row by row
            DicoControl dico = new DicoControl();
            dico.findWords(grid);
            control.getResults(list, true);
            assertArrayEquals(dico.getResult(true), toArray(list.getModel()));
        }
        assertTrue("the dices land in other cells", orders.size() > 1);
    }

    private static Object[] toArray(ListModel model) {
        Object[] items = new Object[model.getSize()];
        for (int i = 0; i < items.length; i++) items[i] = model.getElementAt(i);
        return items;
    }
}
