/*
 * Lists the four languages, each as a display name plus a code, in a fixed and immutable order.
 */
package main.donnees;

import java.util.List;

/**
 * Les langues du vocabulaire, dans l'ordre des listes de choix.
 */
public class ListLanguages {

    /**
     * The index order matters: 1 is de and 3 is ch, the choices the tests pick in the language
     * lists.
     */
    public static final List<Langue> listLanguages = List.of(
            new Langue("Français", "fr"),
            new Langue("Allemand", "de"),
            new Langue("Anglais", "en"),
            new Langue("Chinois", "ch"));

    /**
     * Une langue : son nom affiché et son code, qui sert de type aux mots.
     */
    public static class Langue {

        private final String name;
        private final String abbr;

        public Langue(String name, String abbr) {
            this.name = name;
            this.abbr = abbr;
        }

        public String getName() {
            return name;
        }

        /**
         * The code, such as fr or ch, is what a Word stores as its type.
         */
        public String getAbbr() {
            return abbr;
        }
    }
}
