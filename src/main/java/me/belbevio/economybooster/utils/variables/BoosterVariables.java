package me.belbevio.economybooster.utils.variables;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.utils.Utils;

public class BoosterVariables {

    /**
     * HashSet, so replacement order is unspecified. A replacement value that contains another
     * placeholder may or may not be expanded.
     */
    private static final Set<Variable<Booster>> VARIABLES = new HashSet<>();

    /**
     * Register a variable
     *
     * @param variable to register
     * @return the variable
     */
    public static Variable<Booster> register(Variable<Booster> variable) {
        VARIABLES.add(variable);
        return variable;
    }

    /**
     * Replace all variables in a string
     *
     * @param booster the booster to get the values
     * @param string to format
     * @return the replaced string
     */
    public static String replace(Booster booster, String string) {
        // The booster must not be null, because every registered variable calls a method on it.
        for (Variable<Booster> variable : VARIABLES) {
            // Literal replacement of every occurrence, with no regex. For example, "{owner}
            // {owner}" has both replaced.
            string = string.replace(variable.getName(), variable.getReplacement(booster));
        }

        return string;
    }

    /**
     * Get all registered variables
     *
     * @return all variables
     */
    public static Collection<Variable<Booster>> getVariables() {
        // A read-only view over the live set, so later registrations show through.
        return Collections.unmodifiableSet(VARIABLES);
    }

    /**
     * {owner} Get the owner of the booster
     *
     */
    public static final Variable<Booster> OWNER = BoosterVariables.register(new Variable<Booster>() {

        @Override
        public String getName() {
            return "{owner}";
        }

        @Override
        public String getReplacement(Booster value) {
            return value.getOwner();
        }
    });

    /**
     * {booster} Get the multiplier of the booster
     *
     */
    public static final Variable<Booster> BOOSTER = BoosterVariables.register(new Variable<Booster>() {

        @Override
        public String getName() {
            return "{booster}";
        }

        @Override
        public String getReplacement(Booster value) {
            return String.valueOf(value.getMultiplier());
        }
    });

    /**
     * {remaining_time} Get the remaining time of a booster
     *
     */
    public static final Variable<Booster> REMAINING_TIME = BoosterVariables.register(new Variable<Booster>() {

        @Override
        public String getName() {
            return "{remaining_time}";
        }

        @Override
        public String getReplacement(Booster value) {
            return Utils.msToString(value.getRemainingTime());
        }
    });

    /**
     * {creation_date} Get the creation date of the booster
     *
     */
    public static final Variable<Booster> CREATION_DATE = BoosterVariables.register(new Variable<Booster>() {
        // A single instance is shared by all calls.
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");

        @Override
        public String getName() {
            return "{creation_date}";
        }

        @Override
        public String getReplacement(Booster value) {
            return dateFormat.format(value.getCreationDate());
        }
    });
}
