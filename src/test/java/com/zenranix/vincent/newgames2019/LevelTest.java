/*
 * Checks Level.solved on hand-built 3x3 boards: a quarter turn recorded with rotated changes the
 * result, and a single mismatched edge in the last row or column is enough to fail.
 */
package com.zenranix.vincent.newgames2019;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest {

    /** A 3x3 board whose tiles all read top 0, right 1, bottom 0, left 1, so every edge matches. */
    private static int[][][] matching() {
        int[][][] field = new int[3][3][];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                field[i][j] = new int[] { 0, 1, 0, 1 };
        return field;
    }

    @Test
    public void solvedOnlyAfterTheRecordedTurns() {
        int[][][] field = matching();
        // This tile is the matching tile turned a quarter, so one recorded turn of block (0, 0)
        // makes every edge match.
        field[0][0] = new int[] { 1, 0, 1, 0 };
        Level level = new Level(field);
        assertFalse(level.solved());
        level.rotated(0, 0);
        assertTrue(level.solved());
    }

    @Test
    public void oneMismatchedEdgeInTheLastRowOrColumnIsNotSolved() {
        int[][][] field = matching();
        // These change the right digit of the first tile in the last row, then the bottom digit of
        // the last tile in the first row. Each breaks one shared edge.
        field[2][0][1] = 2;
        assertFalse(new Level(field).solved());

        field = matching();
        field[0][2][2] = 2;
        assertFalse(new Level(field).solved());
    }
}
