/*
 * Holds the state shared across the program: the two palettes and the current one, and the running
 * query count. Its flags are worked out on each call, from Options or from the state of the base.
 */
package main.donnees;

import base.BaseDeDonnees;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Données partagées par tout le programme : la palette en cours, le compte des requêtes et les
 * réglages lus dans les options.
 */
public class Donnees {

    /**
     * La palette normale garde l'aspect donné par initComponents : titres verts sur le fond
     * habituel.
     */
    public static final Contraste NORMAL = new Contraste(
            UIManager.getColor("Panel.background"),
            UIManager.getColor("TextField.background"),
            UIManager.getColor("TextField.foreground"),
            UIManager.getColor("Label.foreground"),
            new Color(0, 102, 0),
            UIManager.getColor("Label.foreground"),
            UIManager.getColor("Button.foreground"),
            UIManager.getColor("Button.background"),
            UIManager.getColor("Table.foreground"));

    /**
     * The argument order follows the keys of Contraste: black backgrounds, yellow text, cyan
     * titles and white labels.
     */
    public static final Contraste FORT = new Contraste(
            Color.BLACK, Color.BLACK, Color.YELLOW, Color.YELLOW, Color.CYAN, Color.WHITE, Color.YELLOW, Color.BLACK, Color.YELLOW);

    /**
     * Fenetre compares this field with NORMAL by reference to pick the other palette.
     */
    public static Contraste contraste = NORMAL;

    /**
     * BaseDeDonnees.preparer increases it for every statement it prepares, table creation
     * included.
     */
    public static int nombreTotalRequetes = 0;

    public static boolean isModeVerbeux() {
        // Only the exact value "oui" turns it on; a missing key gives null and so false.
        return "oui".equals(Options.getValue("modeverbeux"));
    }

    public static boolean isVoice() {
        return "oui".equals(Options.getValue("voice"));
    }

    public static boolean isModeBdd() {
        // True only while BaseDeDonnees holds a connection.
        return BaseDeDonnees.estOuverte();
    }
}
