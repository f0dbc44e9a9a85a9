/*
 * Maps nine fixed color names to the colors given, in order, so a palette is built from one
 * positional list.
 */
package main.donnees;

import java.awt.Color;
import java.util.HashMap;

/**
 * Une palette des panneaux : chaque couleur sous la clé que lisent leurs méthodes
 * activerContraste.
 */
public class Contraste {

    private static final String[] CLES = {
        "fond", "textFieldFond", "textField", "labelResultats", "labelTitre", "label", "bouton", "boutonFond", "table"
    };

    public final HashMap<String, Color> couleurs = new HashMap<>();

    /**
     * Les couleurs dans l'ordre de CLES.
     */
    public Contraste(Color... valeurs) {
        for (int i = 0; i < CLES.length; i++) {
            // Passing fewer than nine colors throws ArrayIndexOutOfBoundsException; extra colors
            // are ignored.
            couleurs.put(CLES[i], valeurs[i]);
        }
    }
}
