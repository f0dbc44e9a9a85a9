/*
 * Reads both export files whole, then inserts every word before any link, each with the id from
 * its first column. The progress bar of the window's import panel moves after every line. A
 * missing or unreadable file counts as an empty list, and rows whose id is taken are refused by
 * insert(true) without notice.
 */
package base.io;

import base.activerecord.Link;
import base.activerecord.Word;

import graphique.options.PanImportExport;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import main.Main;

/**
 * Relit les fichiers de l'Exporter et enregistre chaque ligne avec son propre id : une ligne dont
 * l'id est déjà pris est refusée par la base.
 */
public class Importer {

    /**
     * Lignes lues depuis le début de l'import en cours.
     */
    public static int compteur = 0;

    public static void importer() {
        List<String> mots = lire(Exporter.FICHIER_MOTS);
        List<String> liaisons = lire(Exporter.FICHIER_LIAISONS);
        // When both files are empty total is 0, but then neither loop runs, so the divisions below
        // never meet it.
        int total = mots.size() + liaisons.size();
        PanImportExport panneau = Main.fenetre.getPanImportExport();
        panneau.setValueBar(0);
        for (String ligne : mots) {
            // The -1 limit keeps trailing empty columns: "2\tch\t猫\tmāo\t" gives five parts with
            // genre "", whereas the default split would drop it and colonnes[4] would fail.
            String[] colonnes = ligne.split(Exporter.SEPARATEUR, -1);
            new Word(Integer.parseInt(colonnes[0]), colonnes[1], colonnes[2], colonnes[3], colonnes[4]).insert(true);
            compteur++;
            // Integer progress: with 3 lines in all the bar goes to 33, 66 and then 100.
            panneau.setValueBar(compteur * 100 / total);
        }
        for (String ligne : liaisons) {
            String[] colonnes = ligne.split(Exporter.SEPARATEUR, -1);
            new Link(Integer.parseInt(colonnes[0]), colonnes[1], colonnes[2], colonnes[3]).insert(true);
            compteur++;
            panneau.setValueBar(compteur * 100 / total);
        }
        panneau.setValueBar(100);
    }

    private static List<String> lire(String fichier) {
        try {
            return Files.readAllLines(Path.of(fichier), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(Importer.class.getName()).log(Level.WARNING, "Fichier illisible : {0}", ex.toString());
            return List.of();
        }
    }
}
