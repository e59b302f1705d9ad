package app.solver;

/**
 * The system a row belongs to; only handed through the row and variable updates.
 */
public class LinearSystem {
}
