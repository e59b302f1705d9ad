/*
 * Goal row for the solver that keeps member variables in an array ordered by ascending priority,
 * where each variable carries its own vector of MAX_VARIABLES floats. addToGoal and removeFromGoal
 * maintain the list and each variable's inGoal flag. updateFromRow folds a pivot row into the
 * goal. getPivotCandidate picks, among members whose highest non-zero entry is negative, the one
 * whose vector is smallest when compared from the top index down. The single cursor object is
 * scratch state shared by these methods and toString.
 */
package app.solver;

import java.util.Arrays;
import java.util.Comparator;

public class PriorityGoalRow extends ArrayRow {
    /**
     * Slots 0 to size-1 hold the members sorted by priority.
     */
    public SolverVariable[] variables = new SolverVariable[128];
    /**
     * sortBuffer is scratch space for re-sorting and is kept at least as long as variables.
     */
    public SolverVariable[] sortBuffer = new SolverVariable[128];
    public int size = 0;
    public Cursor cursor = new Cursor(this);

    @Override
    public String toString() {
        // Prints the constant, then each member's vector and priority through the shared cursor.
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < size; i++) {
            SolverVariable v = variables[i];
            cursor.variable = v;
            result += cursor + " ";
        }
        return result;
    }

    @Override
    public void clear() {
        // Resets only the member count and the constant. Former members' inGoal flags and row
        // registrations are not touched.
        size = 0;
        constantValue = 0.0f;
    }

    /**
     * Holder for the variable currently being read or written. The row passed to the constructor
     * is not stored.
     */
    public class Cursor {
        public SolverVariable variable;

        public Cursor(PriorityGoalRow row) {}

        @Override
        public String toString() {
            String result = "[ ";
            if (variable != null) {
                for (int i = 0; i < SolverVariable.MAX_VARIABLES; i++) {
                    result += variable.vector[i] + " ";
                }
            }
            // With no variable set, this prints "[ ] null".
            result += "] " + variable;
            return result;
        }
    }

    public PriorityGoalRow(Cache cache) {
        super(cache);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    public final void addToGoal(SolverVariable variable) {
        // Capacity doubles when full: for example, the 129th member grows variables from 128 to
        // 256 slots.
        if(size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortBuffer = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = variable;
        size = size + 1;
        // Appending keeps the order unless the newcomer's priority is lower than the previous last
        // one. For example, priorities 1, 3 and then 2 give 1, 3, 2, which the sort turns into 1,
        // 2, 3.
        if (size > 1 && variables[size - 2].priority > variable.priority) {
            for (int i = 0; i < size; i++) {
                sortBuffer[i] = variables[i];
            }
            // The sort runs on a copy of the first size entries, which is then copied back.
            // Arrays.sort on objects is stable, so equal priorities keep their insertion order.
            Arrays.sort(sortBuffer, 0, size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable o1, SolverVariable o2) {
                    return o1.priority - o2.priority;
                }
            });
            for (int i = 0; i < size; i++) {
                variables[i] = sortBuffer[i];
            }
        }
        // Registering this row with the variable lets the variable's later updateFromRow or
        // updateConstant reach this goal. addRow ignores a repeat.
        variable.inGoal = true;
        variable.addRow(this);
    }

    public final void removeFromGoal(SolverVariable variable) {
        // Removes only the first identical entry, shifting later ones left to keep the order. An
        // absent variable is a no-op.
        for (int i = 0; i < size; i++) {
            if (variables[i] == variable) {
                for (int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public void updateFromRow(LinearSystem system, ArrayRow row, boolean removeRow) {
        // A row without a variable has nothing to pivot on and leaves the goal unchanged.
        SolverVariable pivotCandidate = row.variable;
        if (pivotCandidate == null) {
            return;
        }
        ArrayRow.VariablePool pool = row.variablePool;
        int k = pool.getCurrentSize();
        for (int i = 0; i < k; i++) {
            SolverVariable variable = pool.getVariable(i);
            float value = pool.getVariableValue(i);
            cursor.variable = variable;
            boolean isImpossible = true;
            // For a member, value times the pivot's vector is added to its own vector, and entries
            // below 0.0001 in magnitude are zeroed. If every entry ends at zero, the variable
            // leaves the goal. For example, a pivot vector with 1 at index 2, a value of 2 and a
            // member entry of -2 at index 2 cancel out.
            if (variable.inGoal) {
                for (int j = 0; j < SolverVariable.MAX_VARIABLES; j++) {
                    float goalSolverVariableValue = cursor.variable.vector[j];
                    cursor.variable.vector[j] = goalSolverVariableValue + (value * pivotCandidate.vector[j]);
                    if (Math.abs(cursor.variable.vector[j]) < 0.0001f) {
                        cursor.variable.vector[j] = 0;
                    } else {
                        isImpossible = false;
                    }
                }
                if (isImpossible) {
                    removeFromGoal(cursor.variable);
                }
                // Clearing the flag keeps an existing member from being re-added below.
                isImpossible = false;
            } else {
                // A non-member's vector is overwritten with value times the pivot's vector, with
                // tiny products set to zero. The flag stays true, so the variable then joins the
                // goal.
                for (int j = 0; j < SolverVariable.MAX_VARIABLES; j++) {
                    float addedValue = pivotCandidate.vector[j];
                    if (addedValue != 0) {
                        float newSolverVariableValue = (value * addedValue);
                        if (Math.abs(newSolverVariableValue) < 0.0001f) {
                            newSolverVariableValue = 0;
                        }
                        cursor.variable.vector[j]
                                = newSolverVariableValue;
                    } else {
                        cursor.variable.vector[j] = 0;
                    }
                }
            }
            if (isImpossible) {
                addToGoal(variable);
            }
            // The row's constant is added once per pool entry, scaled by that entry's coefficient.
            // For example, a constant of 3 with coefficients 2 and -1 adds 3.
            constantValue += row.constantValue * value;
        }
        // Last of all, the pivot variable itself leaves the goal.
        removeFromGoal(pivotCandidate);
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        int pivotSuspect = -1;
        SolverVariable pivotSuspectVariable = null;
        for (int i = 0; i < size; i++) {
            SolverVariable variable = variables[i];
            // avoid is indexed by each member's priority, so it needs an entry for the largest
            // priority present. Members whose priority is flagged are skipped.
            if (avoid[variable.priority]) {
                continue;
            }

            cursor.variable = variable;
            if (pivotSuspect == -1) {
                // The first non-zero entry, from the highest index down, must be negative
                boolean found = false;
                for (int k = SolverVariable.MAX_VARIABLES - 1; k >= 0; k--) {
                    float val = cursor.variable.vector[k];
                    if (val > 0) {
                        break;
                    } else if (val < 0) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    pivotSuspect = i;
                    pivotSuspectVariable = cursor.variable;
                }
            } else {
                // The first differing entry, from the highest index down, must be smaller
                boolean found = false;
                for (int k = SolverVariable.MAX_VARIABLES - 1; k >= 0; k--) {
                    float current = pivotSuspectVariable.vector[k];
                    float candidate = cursor.variable.vector[k];
                    if (candidate == current) {
                        continue;
                    }
                    // For example, a suspect with vector[8]=0 and vector[7]=-2 is replaced by a
                    // member with vector[8]=0 and vector[7]=-3, but not by one with vector[8]=1.
                    // Identical vectors keep the earlier suspect.
                    if (candidate < current) {
                        found = true;
                        break;
                    } else {
                        break;
                    }
                }
                if (found) {
                    pivotSuspect = i;
                    pivotSuspectVariable = cursor.variable;
                }
            }
        }
        // Returns null when no eligible member has a negative highest non-zero entry.
        if (pivotSuspect == -1) {
            return null;
        }
        return variables[pivotSuspect];
    }

    @Override
    public void initialize(SolverVariable variable) {
        // dimension must lie between 0 and MAX_VARIABLES-1. For example, dimension 3 gives 1.0 at
        // index 3 and zeros elsewhere before the variable joins the goal.
        cursor.variable = variable;
        Arrays.fill(cursor.variable.vector, 0.0f);
        cursor.variable.vector[variable.dimension] = 1.0f;
        addToGoal(variable);
    }
}
