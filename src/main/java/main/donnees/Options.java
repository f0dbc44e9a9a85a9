/*
 * Keeps key/value settings in a Properties object loaded from options.properties in the working
 * directory. The object is written back to the file in full after every change. charger must run
 * before getValue returns anything, and Donnees reads modeverbeux and voice from here.
 */
package main.donnees;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Réglages du programme, gardés dans le fichier options.properties du dossier de lancement.
 */
public class Options {

    public static final String FICHIER = "options.properties";

    private static final Properties valeurs = new Properties();

    /**
     * Lit le fichier ; sans fichier, les réglages restent vides.
     */
    public static void charger() {
        // Cleared first, so reloading drops keys the file no longer holds.
        valeurs.clear();
        try (Reader lecteur = Files.newBufferedReader(Path.of(FICHIER))) {
            valeurs.load(lecteur);
        } catch (NoSuchFileException ex) {
            Logger.getLogger(Options.class.getName()).log(Level.INFO, "Pas encore de fichier {0}.", FICHIER);
        } catch (IOException ex) {
            Logger.getLogger(Options.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static String getValue(String cle) {
        // Gives null for a key that was never set.
        return valeurs.getProperty(cle);
    }

    /**
     * Garde la valeur et réécrit aussitôt le fichier.
     */
    public static void addValue(String cle, String valeur) {
        valeurs.setProperty(cle, valeur);
        try (Writer ecrivain = Files.newBufferedWriter(Path.of(FICHIER))) {
            // The whole set is rewritten each time, not just the key that changed.
            valeurs.store(ecrivain, null);
        } catch (IOException ex) {
            Logger.getLogger(Options.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
