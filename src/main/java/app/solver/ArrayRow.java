package app.solver;

import java.util.ArrayList;

/**
 * A row reads variable = constantValue + sum(value_i * variable_i) over the variables in its pool.
 */
public class ArrayRow {
    // The variable this row defines; null while the row has no pivot.
    public SolverVariable variable = null;
    /**
     * Constant term of the row; clear() sets it back to 0.
     */
    public float constantValue = 0;
    public VariablePool variablePool;

    /**
     * Terms kept as two parallel lists in insertion order; a variable is held at most once.
     */
    public static class VariablePool {
        private final ArrayList<SolverVariable> variables = new ArrayList<>();
        private final ArrayList<Float> values = new ArrayList<>();

        public int getCurrentSize() {
            return variables.size();
        }

        public SolverVariable getVariable(int i) {
            return variables.get(i);
        }

        public float getVariableValue(int i) {
            return values.get(i);
        }

        /**
         * Returns -1 when the variable is not held.
         */
        public int indexOf(SolverVariable variable) {
            return variables.indexOf(variable);
        }

        /**
         * Adds to the variable's coefficient, appending it when new; a term that sums to zero is
         * dropped.
         */
        public void add(SolverVariable variable, float value) {
            // Merging keeps each variable at most once: coefficient 2 plus 3 gives 5, while 2 plus
            // -2 drops the term.
            int index = variables.indexOf(variable);
            if (index == -1) {
                // A zero coefficient for a new variable is never stored, so no exact-zero term
                // enters the pool.
                if (value != 0) {
                    variables.add(variable);
                    values.add(value);
                }
                return;
            }
            float sum = values.get(index) + value;
            if (sum == 0) {
                remove(index);
            } else {
                values.set(index, sum);
            }
        }

        /**
         * Removes the term at index and returns its coefficient.
         */
        public float remove(int index) {
            // Both lists lose the same index so they stay parallel.
            variables.remove(index);
            return values.remove(index);
        }

        public void clear() {
            variables.clear();
            values.clear();
        }
    }

    public ArrayRow(Cache cache) {
        // The cache is not kept; the pool is owned by the row.
        variablePool = new VariablePool();
    }

    public void clear() {
        variable = null;
        variablePool.clear();
        constantValue = 0;
    }

    public boolean isEmpty() {
        // A row with a pivot variable is not empty, even with no terms and a zero constant.
        return variable == null && constantValue == 0 && variablePool.getCurrentSize() == 0;
    }

    /**
     * The row becomes 1 x variable and is registered with it.
     */
    public void initialize(SolverVariable variable) {
        // Earlier terms and constant are dropped before the unit term is added.
        clear();
        variablePool.add(variable, 1);
        variable.addRow(this);
    }

    /**
     * Replaces the term of definition.variable by c times its definition, c being the term's
     * coefficient; a row not holding that variable is left unchanged.
     */
    public void updateFromRow(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        SolverVariable defined = definition.variable;
        int index = variablePool.indexOf(defined);
        if (index == -1) {
            return;
        }
        // Example: row 2 + 3p, definition p = 1 + 2x; c is 3, and the row becomes 5 + 6x.
        float c = variablePool.remove(index);
        constantValue += c * definition.constantValue;
        VariablePool pool = definition.variablePool;
        for (int i = 0; i < pool.getCurrentSize(); i++) {
            SolverVariable v = pool.getVariable(i);
            variablePool.add(v, c * pool.getVariableValue(i));
            v.addRow(this);
        }
        if (removeFromDefinition) {
            // The row no longer holds a term for the defined variable, so it is unregistered from
            // it.
            defined.removeRow(this);
        }
    }

    /**
     * Folds the variable's known value into the constant and drops its term.
     */
    public void updateFromConstantVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        int index = variablePool.indexOf(variable);
        if (index == -1) {
            return;
        }
        float c = variablePool.remove(index);
        // Example: coefficient 3 on a variable whose value is 5 adds 15 to the constant.
        constantValue += c * variable.value;
        if (removeFromDefinition) {
            variable.removeRow(this);
        }
    }

    /**
     * Returns the variable with the most negative coefficient, skipping those whose priority is
     * set in avoid; null when none is negative.
     */
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        SolverVariable candidate = null;
        // Starting at 0 means only strictly negative coefficients qualify; on a tie the earlier
        // term wins.
        float smallest = 0;
        for (int i = 0; i < variablePool.getCurrentSize(); i++) {
            SolverVariable v = variablePool.getVariable(i);
            // avoid is indexed by priority, so it must be longer than every priority in the pool.
            if (avoid[v.priority]) {
                continue;
            }
            float value = variablePool.getVariableValue(i);
            if (value < smallest) {
                smallest = value;
                candidate = v;
            }
        }
        return candidate;
    }
}
