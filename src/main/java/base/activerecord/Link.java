/*
 * Active record for one row of links. Instances are immutable; insert writes one row,
 * toutesLesLiaisons reads every row back in id order, and updateDifference writes edited copies
 * back. Every query goes through BaseDeDonnees, so without an open base insert gives false, the
 * listing is empty and updateDifference gives null.
 */
package base.activerecord;

import base.BaseDeDonnees;

import java.sql.SQLException;
import java.util.ArrayList;

import main.donnees.Donnees;

/**
 * Une liaison entre deux mots, donnés par leur nom (type frch pour un mot français et son
 * idéogramme), rangée dans la table links.
 */
public class Link {

    /**
     * This column order is the order Exporter writes and Importer reads back.
     */
    public static final String TOUTES = "SELECT id, type, mot1, mot2 FROM links ORDER BY id";

    private final int id;
    private final String type;
    private final String mot1;
    private final String mot2;

    public Link(String type, String mot1, String mot2) {
        // Id 0 is only a placeholder: insert(false) sends null so the base picks the id.
        this(0, type, mot1, mot2);
    }

    public Link(int id, String type, String mot1, String mot2) {
        this.id = id;
        this.type = type;
        this.mot1 = mot1;
        this.mot2 = mot2;
    }

    /**
     * Enregistre la liaison. Avec avecId elle garde son id, sinon la base la numérote. Rend false
     * quand la base la refuse.
     */
    public boolean insert(boolean avecId) {
        // executer gives 1 for a stored row, so a refusal such as a duplicate id (-1) yields
        // false.
        return BaseDeDonnees.executer("INSERT INTO links (id, type, mot1, mot2) VALUES (?, ?, ?, ?)",
                avecId ? id : null, type, mot1, mot2) == 1;
    }

    public static Object[] toutesLesLiaisons() {
        try {
            // The id column comes back as text and is parsed; the stream yields Link objects typed
            // as Object.
            return BaseDeDonnees.lire(TOUTES).stream().map(l -> new Link(Integer.parseInt(l[0]), l[1], l[2], l[3])).toArray();
        } catch (SQLException ex) {
            return new Object[0];
        }
    }

    /**
     * Met à jour chaque ligne de même id qui diffère de la liaison donnée et rend ces liaisons ;
     * null sans base.
     */
    public static ArrayList<String> updateDifference(Link[] liaisons) {
        // Checked first, so no statement is attempted without a connection.
        if (!Donnees.isModeBdd()) {
            return null;
        }
        ArrayList<String> misAJour = new ArrayList<>();
        for (Link l : liaisons) {
            // The row-value IS NOT comparison treats two nulls as equal, so a row whose values
            // already match is left alone and not reported. An id absent from the table changes
            // nothing either.
            if (BaseDeDonnees.executer("UPDATE links SET type = ?2, mot1 = ?3, mot2 = ?4 WHERE id = ?1"
                    + " AND (type, mot1, mot2) IS NOT (?2, ?3, ?4)", l.id, l.type, l.mot1, l.mot2) > 0) {
                misAJour.add(l.toString());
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

    public String getMot1() {
        return mot1;
    }

    public String getMot2() {
        return mot2;
    }

    @Override
    public String toString() {
        return "Liaison n°" + id + " (" + type + ") : " + mot1 + " - " + mot2;
    }
}
