/*
 * Static guards that either throw IllegalArgumentException naming the argument or return the value
 * unchanged, so a check can wrap an assignment.
 */
package util;

/**
 * Argument checks that return the checked value.
 */
public final class Checks {

    private Checks() {
    }

    public static String checkText(final String value, final String name) {
        // Whitespace-only text counts as blank, so "  " fails. The original, untrimmed value is
        // what gets returned.
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(name + " may not be blank");
        }
        return value;
    }

    public static int checkNumber(final int value, final String name) {
        // Zero passes; only negative values fail.
        if (value < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
        return value;
    }
}
