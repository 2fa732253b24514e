/*
 * Holds a square grid of tiles, each with four edge values, and a quarter-turn count per tile that
 * rotated() advances and reset() clears. solved() combines both to test that every pair of
 * touching edges matches.
 */
package com.zenranix.vincent.newgames2019;

public class Level {

    int[][][] field;
    int size;
    int[][] rotations;

    public Level(int[][][] field) {
        this.field = field;
        size = field.length;
        rotations = new int[size][size];
    }

    public int[][][] getField() {
        return field;
    }

    public int getSize() {
        return size;
    }

    public void rotated(int i, int j) {
        // Wraps modulo 4, so a turn from 3 gives 0.
        rotations[i][j] = (rotations[i][j] + 1) % 4;
    }

    public void reset() {
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++)
                rotations[i][j] = 0;
        }
    }

    public boolean solved() {
        boolean all = true;

        // Compare each tile's right and bottom edges with its neighbours, taking rotations into account
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - 1; j++) {
                // Rotation shifts the edge index back. At rotation 0, right is index 1 and the
                // neighbour's left is 3, while bottom is 2 and top is 0. At rotation 1, the right
                // edge reads index 0.
                all &= field[i][j][(5 - rotations[i][j]) % 4] == field[i][j + 1][(7 - rotations[i][j + 1]) % 4];
                all &= field[i][j][(6 - rotations[i][j]) % 4] == field[i + 1][j][(4 - rotations[i + 1][j]) % 4];
            }
        }
        // Last row and last column
        for (int i = 0; i < size - 1; i++) {
            all &= field[size - 1][i][(5 - rotations[size - 1][i]) % 4] == field[size - 1][i + 1][(7 - rotations[size - 1][i + 1]) % 4];
            all &= field[i][size - 1][(6 - rotations[i][size - 1]) % 4] == field[i + 1][size - 1][(4 - rotations[i + 1][size - 1]) % 4];
        }

        return all;
    }

}
