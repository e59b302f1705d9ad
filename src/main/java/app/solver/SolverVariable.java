/*
 * Solver variable that is ordered by priority and holds a vector of MAX_VARIABLES floats that goal
 * rows read and write. It also keeps a list of the rows that refer to it. Rows register through
 * addRow. updateConstant and updateFromRow push a change to every registered row and then empty
 * the list, so a row must register again to hear about later changes. reset returns the object to
 * its unassigned state.
 */
package app.solver;

import java.util.Arrays;

public class SolverVariable implements Comparable {
    public static int uniqueIdCounter = 1;
    static final int MAX_VARIABLES = 9;
    public boolean updated = false;

    private static final int TYPE_UNASSIGNED = -1;
    /**
     * -1 marks priority and pivotIndex as not yet assigned.
     */
    public int priority = TYPE_UNASSIGNED;
    public int pivotIndex = TYPE_UNASSIGNED;
    public float[] weights = new float[MAX_VARIABLES];
    public float value;

    public int dimension = 0;
    public int type;
    public float[] vector = new float[MAX_VARIABLES];
    /**
     * The first rowCount entries are live. The array starts at 16 slots and doubles when full.
     */
    public ArrayRow[] rowRefs = new ArrayRow[16];
    public int rowCount = 0;
    public int rowUseCount = 0;
    public boolean inGoal;

    public final void addRow(ArrayRow row) {
        // Rows are compared by identity, so each row is listed at most once. The 17th distinct row
        // grows the array from 16 to 32 slots.
        for (int i = 0; i < rowCount; i++) {
            if (rowRefs[i] == row) {
                return;
            }
        }
        if (rowCount >= rowRefs.length) {
            rowRefs = Arrays.copyOf(rowRefs, rowRefs.length * 2);
        }
        rowRefs[rowCount] = row;
        rowCount++;
    }

    public final void removeRow(ArrayRow row) {
        int count = rowCount;
        // Removes only the first identical entry, shifting later ones left. An unknown row leaves
        // the list unchanged.
        for (int i = 0; i < count; i++) {
            if (rowRefs[i] == row) {
                for (int j = i; j < count - 1; j++) {
                    rowRefs[j] = rowRefs[j + 1];
                }
                rowCount--;
                break;
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        // Orders by ascending priority. Comparing against anything other than a SolverVariable
        // throws ClassCastException.
        return priority - ((SolverVariable) o).priority;
    }

    public void reset() {
        type = 5;
        dimension = 0;
        priority = TYPE_UNASSIGNED;
        pivotIndex = TYPE_UNASSIGNED;
        value = 0;
        updated = false;
        // Nulling the used slots drops references to old rows before the object is reused.
        for (int i = 0; i < rowCount; i++) {
            rowRefs[i] = null;
        }
        rowCount = 0;
        rowUseCount = 0;
        inGoal = false;
        Arrays.fill(vector, 0f);
    }

    public void updateConstant(LinearSystem system, float value) {
        // Stores the fixed value, clears pivotIndex and has every registered row substitute this
        // variable, then empties the list.
        this.value = value;
        updated = true;
        pivotIndex = TYPE_UNASSIGNED;
        for (int i = 0; i < rowCount; i++) {
            ArrayRow arrayRow = rowRefs[i];
            arrayRow.updateFromConstantVariable(system, this, false);
        }
        rowCount = 0;
    }

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void updateFromRow(LinearSystem system, ArrayRow row) {
        // The count is read up front, so rows registered while the loop runs are not visited and
        // are dropped by the reset that follows.
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            ArrayRow arrayRow = rowRefs[i];
            arrayRow.updateFromRow(system, row, false);
        }
        rowCount = 0;
    }

    @Override
    public String toString() {
        // Prints only the priority, which is what the goal row's debug output shows after each
        // vector.
        return "" + priority;
    }
}
