/*
 * Dumps the two tables into tab-separated UTF-8 text files by running each listing query through
 * BaseDeDonnees.lire and joining the columns of each row. The column order of Link.TOUTES and
 * Word.TOUS becomes the file format that Importer parses.
 */
package base.io;

import base.BaseDeDonnees;
import base.activerecord.Link;
import base.activerecord.Word;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Écrit les liaisons et les mots dans deux fichiers texte UTF-8 du dossier de lancement : une
 * ligne par enregistrement, ses colonnes séparées par des tabulations, id en premier.
 */
public class Exporter {

    public static final String FICHIER_LIAISONS = "liaisons.txt";
    public static final String FICHIER_MOTS = "mots.txt";
    public static final String SEPARATEUR = "\t";

    public static void exporterLiaison() throws UnsupportedEncodingException, FileNotFoundException, SQLException {
        exporter(Link.TOUTES, FICHIER_LIAISONS);
    }

    public static void exporterMot() throws UnsupportedEncodingException, FileNotFoundException, SQLException {
        exporter(Word.TOUS, FICHIER_MOTS);
    }

    private static void exporter(String requete, String fichier) throws UnsupportedEncodingException, FileNotFoundException, SQLException {
        // The rows are read before the file is opened, so a failing query leaves any earlier file
        // untouched.
        ArrayList<String[]> lignes = BaseDeDonnees.lire(requete);
        // PrintWriter creates or empties the file in the working directory.
        try (PrintWriter sortie = new PrintWriter(fichier, "UTF-8")) {
            for (String[] ligne : lignes) {
                // The row [1, frch, chat, 猫] becomes the line "1\tfrch\tchat\t猫".
                sortie.println(String.join(SEPARATEUR, ligne));
            }
        }
    }
}
