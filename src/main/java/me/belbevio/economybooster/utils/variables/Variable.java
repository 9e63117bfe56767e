package me.belbevio.economybooster.utils.variables;

/**
 * A placeholder name and how to compute its text from a value. The name is matched literally,
 * braces included.
 */
public interface Variable<T> {

    /**
     * Get the name of the variable
     *
     * @return the name
     */
    String getName();

    /**
     * Get the replacement of the variable
     *
     * @return the replacement
     */
    String getReplacement(T value);

}
