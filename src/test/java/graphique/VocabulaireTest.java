/*
 * Exercises the editing panels against the base created for each test: adding a word from the
 * form, the optimized form adding two words and their link, and the lfrch command. It also covers
 * loading, saving and searching in the modification table, and the rules on ids, on query counting
 * and on running without a base. Results are compared through the toString of the rows read back.
 */
package graphique;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.BaseDeDonnees;
import base.activerecord.Link;
import base.activerecord.Word;

import graphique.modifications.PanAjoutMots;
import graphique.modifications.PanAjoutOptimise;
import graphique.modifications.PanM;
import graphique.modifications.PanModification;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import main.donnees.Donnees;
import main.donnees.Options;

import org.junit.jupiter.api.Test;

class VocabulaireTest extends Essais {

    static String[] lignes(Object[] enregistrements) {
        // Turns records into their toString lines, so whole tables can be compared as string
        // arrays.
        return Arrays.stream(enregistrements).map(Object::toString).toArray(String[]::new);
    }

    @Test
    void ajoutDUnMotDansLaLangueChoisie() throws Exception {
        PanAjoutMots panneau = new PanAjoutMots();
        ((JComboBox<?>) champ(panneau, "jComboBox1")).setSelectedIndex(1);
        ((JTextField) champ(panneau, "saisieNom")).setText("Katze");
        ((JTextField) champ(panneau, "saisiePhonetique")).setText("ˈkat͡sə");
        ((JTextField) champ(panneau, "saisieGenre")).setText("f");
        // Index 1 in the language list is German, so the word is stored with type de and, being
        // the first row, with id 1.
        assertEquals("Mot ajouté avec succès.", cliquer(champ(panneau, "ajouter")));
        assertArrayEquals(new String[] {"Mot n°1 (de) : Katze, ˈkat͡sə, f"}, lignes(Word.tousLesMots()));

        ((JTextField) champ(panneau, "saisieGenre")).setText("");
        // With the gender field empty the form refuses the word, and the table still holds a
        // single row.
        assertEquals("Erreur: champs vides.", cliquer(champ(panneau, "ajouter")));
        assertEquals(1, Word.tousLesMots().length);
    }

    @Test
    void ajoutOptimiseDeDeuxMotsEtDeLeurLiaison() throws Exception {
        PanAjoutOptimise panneau = new PanAjoutOptimise();
        ((JComboBox<?>) champ(panneau, "choixLangue2")).setSelectedIndex(3);
        JTable table = champ(panneau, "jTable1");
        // Rows 0 to 3 of column 1 take the French word, its phonetics, its gender and the Chinese
        // word; index 3, chosen above, is Chinese.
        String[] valeurs = {"chat", "ʃa", "m", "猫"};
        for (int i = 0; i < valeurs.length; i++) {
            table.setValueAt(valeurs[i], i, 1);
        }
        // Le français reste choisi d'office, le pinyin est encore en saisie et le genre vide.
        table.editCellAt(4, 1);
        ((JTextField) table.getEditorComponent()).setText("māo");
        // The expected rows show that validation took the text left in the open cell editor.
        assertEquals("Insert with success !", cliquer(champ(panneau, "boutonValider")));
        assertArrayEquals(new String[] {"Mot n°1 (fr) : chat, ʃa, m", "Mot n°2 (ch) : 猫, māo, "}, lignes(Word.tousLesMots()));
        assertArrayEquals(new String[] {"Liaison n°1 (frch) : chat - 猫"}, lignes(Link.toutesLesLiaisons()));
    }

    @Test
    void laCommandeLfrchAjouteLesDeuxMotsEtLaLiaison() throws Exception {
        // This panel handles the command without any window.
        PanM panneau = new PanM(null);
        JTextField saisie = champ(panneau, "saisie");
        // As the expected rows show, the fields after the command name are the gender, the French
        // word, its phonetics, the Chinese word and the pinyin; the Chinese word gets no gender.
        saisie.setText("lfrch;m;chat;ʃa;猫;māo");
        saisie.postActionEvent();
        assertArrayEquals(new String[] {"Mot n°1 (fr) : chat, ʃa, m", "Mot n°2 (ch) : 猫, māo, "}, lignes(Word.tousLesMots()));
        assertArrayEquals(new String[] {"Liaison n°1 (frch) : chat - 猫"}, lignes(Link.toutesLesLiaisons()));
        // The result label is HTML and ends with the report of the link insertion.
        assertTrue(((JLabel) champ(panneau, "res")).getText().endsWith("Ajout de la liaison à la base ...  OK.<br/></html>"));
    }

    @Test
    void laModificationChargeSauveEtCherche() throws Exception {
        new Word("fr", "chat", "ʃa", "m").insert(false);
        new Word("fr", "chien", "ʃjɛ̃", "m").insert(false);
        new Link("frch", "chat", "猫").insert(false);
        PanModification panneau = new PanModification();
        JTable table = champ(panneau, "jTable1");

        ((JButton) champ(panneau, "jButton1")).doClick();
        // Once the words are loaded, row 1 column 2 holds the name of word 2.
        table.editCellAt(1, 2);
        ((JTextField) table.getEditorComponent()).setText("loup");
        String message = cliquer(champ(panneau, "jButton3"));
        // The save message lists only the changed word, after its dash.
        assertTrue(message.endsWith("-\n\tMot n°2 (fr) : loup, ʃjɛ̃, m\n"), message);
        assertArrayEquals(new String[] {"Mot n°1 (fr) : chat, ʃa, m", "Mot n°2 (fr) : loup, ʃjɛ̃, m"}, lignes(Word.tousLesMots()));

        ((JButton) champ(panneau, "jButton2")).doClick();
        // After the links are loaded, column 2 of row 0 is mot1 of link 1.
        table.setValueAt("chaton", 0, 2);
        assertTrue(cliquer(champ(panneau, "jButton3")).endsWith("-\n\tLiaison n°1 (frch) : chaton - 猫\n"));
        // Saving again with nothing changed lists nothing, because updateDifference skips
        // identical rows.
        assertTrue(cliquer(champ(panneau, "jButton3")).endsWith("-\n"));

        JTextField chercher = champ(panneau, "chercher");
        chercher.setText("chaton");
        // An exact match: link 1 now holds chaton.
        assertEquals("Trouvé !\nID=1\n", cliquer(champ(panneau, "jButton4")));
        chercher.setText("chat");
        // Word 1 is still named chat, yet the search reports nothing.
        assertEquals("Erreur, non trouvé.", cliquer(champ(panneau, "jButton4")));
        chercher.setText("");
        // Empty input gets its own message.
        assertEquals("Erreur, champ de saisie vide.", cliquer(champ(panneau, "jButton4")));
    }

    @Test
    void unIdDejaPrisEstRefuse() {
        assertTrue(new Word(7, "fr", "chat", "ʃa", "m").insert(true));
        // Id 7 is already taken, so the primary key refuses the second word.
        assertFalse(new Word(7, "en", "cat", "kæt", "").insert(true));
        // Without an id the base picks one above the largest, here 8.
        assertTrue(new Word("en", "cat", "kæt", "").insert(false));
        assertArrayEquals(new String[] {"Mot n°7 (fr) : chat, ʃa, m", "Mot n°8 (en) : cat, kæt, "}, lignes(Word.tousLesMots()));
    }

    @Test
    void chaqueRequeteEstCompteeEtAfficheeEnModeVerbeux() {
        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        Options.addValue("modeverbeux", "oui");
        // The counter is static and shared between tests, so the test compares against its own
        // starting value.
        int avant = Donnees.nombreTotalRequetes;
        try {
            // Autoflush on the capture makes sure the echoed line is there when it is read.
            System.setOut(new PrintStream(capture, true));
            new Link("frch", "chat", "猫").insert(false);
        } finally {
            System.setOut(sortie);
            // Restored in finally, so a failing insert cannot leave System.out or verbose mode
            // changed for the other tests.
            Options.addValue("modeverbeux", "non");
        }
        // One insert is exactly one prepared statement.
        assertEquals(avant + 1, Donnees.nombreTotalRequetes);
        assertTrue(capture.toString().startsWith("INSERT INTO links"));
    }

    @Test
    void sansBaseLesAjoutsEchouentEtLesListesSontVides() {
        // The parent folder does not exist, so SQLite cannot create the file and ouvrir leaves no
        // connection.
        BaseDeDonnees.ouvrir(dossier.resolve("absent/essai.db").toString());
        assertFalse(Donnees.isModeBdd());
        assertFalse(new Word("fr", "chat", "ʃa", "m").insert(false));
        assertEquals(0, Word.tousLesMots().length);
        assertEquals(0, Link.toutesLesLiaisons().length);
        // With no base, updateDifference answers null rather than an empty list.
        assertNull(Word.updateDifference(new Word[] {new Word(1, "fr", "chat", "ʃa", "m")}));
    }
}
