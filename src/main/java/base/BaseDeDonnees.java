/*
 * Keeps one static JDBC connection to a SQLite file and sends every statement through preparer,
 * which refuses to run without a connection, counts the query, optionally echoes it, and then
 * binds the values by position. ouvrir must run first, because until it succeeds executer answers
 * -1 and lire throws. Callers turn those outcomes into false, empty arrays or null. executer is
 * meant for writes and swallows errors, while lire passes the SQLException on to its caller.
 */
package base;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import main.donnees.Donnees;

/**
 * La base SQLite du vocabulaire, ouverte une fois au démarrage. Chaque requête passe par preparer,
 * qui la compte dans Donnees.nombreTotalRequetes et l'affiche en mode verbeux.
 */
public class BaseDeDonnees {

    public static final String FICHIER = "vocabulaire.db";

    /**
     * Both tables are created with IF NOT EXISTS, so opening a file that already holds them keeps
     * its rows. An INTEGER PRIMARY KEY id lets SQLite number a row when the id given is null.
     */
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS words (id INTEGER PRIMARY KEY, type TEXT, nom TEXT, phonetique TEXT, genre TEXT)",
        "CREATE TABLE IF NOT EXISTS links (id INTEGER PRIMARY KEY, type TEXT, mot1 TEXT, mot2 TEXT)"
    };

    /**
     * Null means there is no base; estOuverte, and through it Donnees.isModeBdd, reads this field.
     */
    private static Connection connexion;

    /**
     * Ouvre le fichier et crée les tables manquantes. En cas d'échec, le programme reste sans base.
     */
    public static void ouvrir(String fichier) {
        try {
            connexion = DriverManager.getConnection("jdbc:sqlite:" + fichier);
            for (String table : TABLES) {
                // The creation statements also go through preparer, so they are counted and echoed
                // like any other query.
                try (PreparedStatement requete = preparer(table)) {
                    requete.executeUpdate();
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(BaseDeDonnees.class.getName()).log(Level.SEVERE, "Base de données indisponible.", ex);
            // Reset here so that a failure while creating the tables also leaves the program
            // without a base.
            connexion = null;
        }
    }

    public static boolean estOuverte() {
        return connexion != null;
    }

    /**
     * Rend le nombre de lignes changées, ou -1 quand la base refuse la requête.
     */
    public static int executer(String sql, Object... valeurs) {
        try (PreparedStatement requete = preparer(sql, valeurs)) {
            // For example, an INSERT whose id is already taken raises a constraint error and
            // yields -1 rather than 0.
            return requete.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(BaseDeDonnees.class.getName()).log(Level.WARNING, ex.getMessage());
            return -1;
        }
    }

    /**
     * Rend chaque ligne du résultat, ses colonnes en texte.
     */
    public static ArrayList<String[]> lire(String sql) throws SQLException {
        try (PreparedStatement requete = preparer(sql); ResultSet resultat = requete.executeQuery()) {
            ArrayList<String[]> lignes = new ArrayList<>();
            // Each row array is sized to the column count of the query, 4 for Link.TOUTES and 5
            // for Word.TOUS. getString gives the INTEGER id as text, such as "1".
            int colonnes = resultat.getMetaData().getColumnCount();
            while (resultat.next()) {
                String[] ligne = new String[colonnes];
                for (int i = 0; i < colonnes; i++) {
                    ligne[i] = resultat.getString(i + 1);
                }
                lignes.add(ligne);
            }
            return lignes;
        }
    }

    private static PreparedStatement preparer(String sql, Object... valeurs) throws SQLException {
        if (connexion == null) {
            throw new SQLException("Base de données non ouverte.");
        }
        // The count goes up before the statement is prepared, so a statement that then fails to
        // compile still counts, while a missing connection does not.
        Donnees.nombreTotalRequetes++;
        if (Donnees.isModeVerbeux()) {
            // Prints the SQL followed by the bound values; a link inserted without an id shows
            // [null, frch, chat, 猫].
            System.out.println(sql + " " + Arrays.toString(valeurs));
        }
        PreparedStatement requete = connexion.prepareStatement(sql);
        for (int i = 0; i < valeurs.length; i++) {
            // JDBC parameters start at 1, so valeurs[0] fills the first placeholder, and a
            // numbered placeholder such as ?2 takes the value at that position.
            requete.setObject(i + 1, valeurs[i]);
        }
        return requete;
    }
}
