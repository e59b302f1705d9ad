/*
 * Drives the priority goal row and ArrayRow through small systems built by hand: the goal's
 * variables are kept sorted by priority, a pivot is chosen, a row definition is substituted into
 * every row that holds its variable, and a known value is folded into rows. Each variable is made
 * with a priority and a dimension, and its vector has nine slots, as the test arrays show.
 */
package app.solver;

import static org.junit.Assert.*;

import org.junit.Test;

public class SolverTest {
    private final LinearSystem sys = new LinearSystem();
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty goal row.
     */
    private final PriorityGoalRow goal = new PriorityGoalRow(new Cache());

    private SolverVariable var(int priority, int dimension) {
        SolverVariable v = new SolverVariable(0);
        v.priority = priority;
        v.dimension = dimension;
        return v;
    }

    @Test
    public void initializeKeepsUnitVectorsSortedByPriority() {
        for (int i = 0; i < 130; i++) {
            SolverVariable v = var(200 - i, i % 9);
            // Priorities run from 200 down to 71, and the slot after the dimension is set to 7;
            // initialize must reset the vector to a unit vector on the variable's dimension.
            v.vector[(i + 1) % 9] = 7;
            goal.initialize(v);
        }
        assertEquals(130, goal.size);
        for (int i = 0; i < 130; i++) {
            SolverVariable v = goal.variables[i];
            // Variables are added in falling priority but read back in rising priority: index i
            // holds priority 71 + i, so the last one added (i = 129, priority 71) ends up first.
            assertEquals(71 + i, v.priority);
            float[] unit = new float[9];
            unit[v.dimension] = 1;
            assertArrayEquals(unit, v.vector, 0);
            assertTrue(v.inGoal);
            assertSame(goal, v.rowRefs[0]);
        }
    }

    @Test
    public void pivotCandidateIsSmallestNegativeNotAvoided() {
        float[][] vectors = {{-5, 1}, {5, -1}, {-3, -1}, {0, 0, -2}};
        SolverVariable[] vs = new SolverVariable[4];
        for (int i = 0; i < 4; i++) {
            goal.initialize(vs[i] = var(i, 0));
            // The vector is set after initialize, because initialize resets it to a unit vector.
            vs[i].vector = java.util.Arrays.copyOf(vectors[i], 9);
        }
        // The avoid array is indexed by priority, and here priorities 0 to 3 match the array
        // indexes. The expected picks are these: vs3 first, whose only entry, -2, sits in the
        // highest slot; then vs2 over vs1, which tie at -1 in slot 1 and differ in slot 0 (-3
        // against 5). vs0 is never picked even though it holds -5, because its slot 1 entry is
        // positive.
        assertSame(vs[3], goal.getPivotCandidate(sys, new boolean[4]));
        assertSame(vs[2], goal.getPivotCandidate(sys, new boolean[] {false, false, false, true}));
        assertSame(vs[1], goal.getPivotCandidate(sys, new boolean[] {false, false, true, true}));
        assertNull(goal.getPivotCandidate(sys, new boolean[] {false, true, true, true}));
    }

    @Test
    public void updateFromRowSubstitutesDefinition() {
        SolverVariable a = var(0, 0), q = var(1, 2), p = var(2, 2), x = var(3, 0);
        goal.initialize(a);
        goal.initialize(q);
        goal.initialize(p);
        ArrayRow other = new ArrayRow(new Cache());
        other.initialize(p);
        other.variablePool.add(p, 1);
        x.vector[0] = x.vector[2] = 9;
        ArrayRow def = new ArrayRow(new Cache());
        def.variable = p;
        def.constantValue = 3;
        def.variablePool.add(x, 2);
        def.variablePool.add(a, 1);
        def.variablePool.add(q, -0.99995f);
        // def reads p = 3 + 2x + a - 0.99995q. In the goal, q's slot 2 becomes 1 - 0.99995 =
        // 0.00005 and q is expected to leave the goal, so a result that close to zero counts as
        // zero there. x enters the goal with 2 times p's unit vector, {0, 0, 2}, and its earlier
        // 9s are not kept.
        p.updateFromRow(sys, def);
        assertEquals(2, goal.size);
        assertSame(a, goal.variables[0]);
        assertSame(x, goal.variables[1]);
        assertArrayEquals(new float[] {1, 0, 1, 0, 0, 0, 0, 0, 0}, a.vector, 0);
        assertArrayEquals(new float[] {0, 0, 2, 0, 0, 0, 0, 0, 0}, x.vector, 0);
        assertFalse(p.inGoal || q.inGoal);
        assertTrue(x.inGoal);
        // The expected constant, 3 times 2.00005, is def's constant times 2 + 1 - 0.99995; the
        // tolerance allows for float rounding.
        assertEquals(3 * 2.00005f, goal.constantValue, 1e-4);
        // other held p with coefficient 2 (1 from initialize plus 1 added), so it gains 2 × 3 = 6,
        // x becomes 2 × 2 = 4, and p's term is gone.
        assertEquals(6, other.constantValue, 0);
        assertEquals(3, other.variablePool.getCurrentSize());
        assertEquals(-1, other.variablePool.indexOf(p));
        assertEquals(4, other.variablePool.getVariableValue(other.variablePool.indexOf(x)), 0);
        // p must no longer be registered with any row, neither the goal nor other.
        assertEquals(0, p.rowCount);
    }

    @Test
    public void updateConstantFoldsValueIntoRows() {
        SolverVariable x = var(0, 0), y = var(1, 0);
        ArrayRow r = new ArrayRow(new Cache());
        r.initialize(x);
        r.variablePool.add(x, 1);
        r.variablePool.add(y, 3);
        r.constantValue = 1;
        ArrayRow without = new ArrayRow(new Cache());
        without.initialize(y);
        x.addRow(without);
        x.updateConstant(sys, 5);
        // r held x with coefficient 2, so its constant becomes 1 + 2 × 5 = 11 and only the y term
        // is left.
        assertEquals(11, r.constantValue, 0);
        assertEquals(1, r.variablePool.getCurrentSize());
        assertSame(y, r.variablePool.getVariable(0));
        assertEquals(0, without.constantValue, 0);
        assertEquals(1, without.variablePool.getCurrentSize());
        // x is expected to hold no rows afterwards, even though without was registered with x and
        // never held an x term.
        assertEquals(0, x.rowCount);
    }
}
