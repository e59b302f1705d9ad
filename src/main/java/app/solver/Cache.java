package app.solver;

/**
 * Shared solver cache; rows are only handed it at construction.
 */
public class Cache {
}
