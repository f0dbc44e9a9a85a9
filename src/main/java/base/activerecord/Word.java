/*
 * Active record for one row of words, built like Link but with five columns: nom, phonetique and
 * genre beside the language code in type. insert stores a word, and tousLesMots lists every row by
 * id. updateDifference writes back the words whose id exists and whose values changed, and reports
 * them through toString. Every call relies on BaseDeDonnees having an open connection.
 */
package base.activerecord;

import base.BaseDeDonnees;

import java.sql.SQLException;
import java.util.ArrayList;

import main.donnees.Donnees;

/**
 * Un mot d'une langue (type fr, de, en ou ch), rangé dans la table words.
 */
public class Word {

    /**
     * Exporter uses the same column order, and so does Importer when it splits a line back into a
     * Word.
     */
    public static final String TOUS = "SELECT id, type, nom, phonetique, genre FROM words ORDER BY id";

    private final int id;
    private final String type;
    private final String nom;
    private final String phonetique;
    private final String genre;

    public Word(String type, String nom, String phonetique, String genre) {
        // Placeholder id 0, replaced by the base when the word is inserted with avecId false.
        this(0, type, nom, phonetique, genre);
    }

    public Word(int id, String type, String nom, String phonetique, String genre) {
        this.id = id;
        this.type = type;
        this.nom = nom;
        this.phonetique = phonetique;
        this.genre = genre;
    }

    /**
     * Enregistre le mot. Avec avecId il garde son id, sinon la base le numérote. Rend false quand
     * la base le refuse.
     */
    public boolean insert(boolean avecId) {
        // When the id is sent as null, SQLite picks one more than the largest id, so after id 7
        // the next word gets 8.
        return BaseDeDonnees.executer("INSERT INTO words (id, type, nom, phonetique, genre) VALUES (?, ?, ?, ?, ?)",
                avecId ? id : null, type, nom, phonetique, genre) == 1;
    }

    public static Object[] tousLesMots() {
        try {
            // Rows become Word objects, with the text id parsed back to int; a query error yields
            // an empty array.
            return BaseDeDonnees.lire(TOUS).stream().map(l -> new Word(Integer.parseInt(l[0]), l[1], l[2], l[3], l[4])).toArray();
        } catch (SQLException ex) {
            return new Object[0];
        }
    }

    /**
     * Met à jour chaque ligne de même id qui diffère du mot donné et rend ces mots ; null sans
     * base.
     */
    public static ArrayList<String> updateDifference(Word[] mots) {
        if (!Donnees.isModeBdd()) {
            return null;
        }
        ArrayList<String> misAJour = new ArrayList<>();
        for (Word m : mots) {
            // ?1 to ?5 are bound to id, type, nom, phonetique and genre. A word whose row is
            // already identical matches no row, so executer returns 0 and the word is not listed.
            // Null values compare as equal here.
            if (BaseDeDonnees.executer("UPDATE words SET type = ?2, nom = ?3, phonetique = ?4, genre = ?5 WHERE id = ?1"
                    + " AND (type, nom, phonetique, genre) IS NOT (?2, ?3, ?4, ?5)", m.id, m.type, m.nom, m.phonetique, m.genre) > 0) {
                misAJour.add(m.toString());
            }
        }
        return misAJour;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNom() {
        return nom;
    }

    public String getPhonetique() {
        return phonetique;
    }

    public String getGenre() {
        return genre;
    }

    @Override
    public String toString() {
        // Empty fields still print their separator, as in "Mot n°2 (ch) : 猫, māo, " for a word
        // without a genre.
        return "Mot n°" + id + " (" + type + ") : " + nom + ", " + phonetique + ", " + genre;
    }
}
