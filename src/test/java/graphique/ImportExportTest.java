/*
 * Drives the import/export panel end to end. It exports the base to the text files in the working
 * directory, reopens an empty base, imports them back and compares every record by its text form.
 * It then checks a missing file and an unreadable line.
 */
package graphique;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.BaseDeDonnees;
import base.activerecord.Link;
import base.activerecord.Word;
import base.io.Exporter;
import base.io.Importer;

import graphique.options.PanImportExport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import main.Main;

import org.junit.jupiter.api.Test;

class ImportExportTest extends Essais {

    static void lancer(PanImportExport panneau, String bouton) throws Exception {
        // The click runs on the event thread and the panel's thread t is joined, so the work is
        // over before anything is checked.
        SwingUtilities.invokeAndWait(((JButton) champ(panneau, bouton))::doClick);
        panneau.t.join();
    }

    static String[] contenu() {
        // Words come first and links second, each as its toString, so ids and every field are
        // compared.
        return VocabulaireTest.lignes(Stream.of(Word.tousLesMots(), Link.toutesLesLiaisons()).flatMap(Arrays::stream).toArray());
    }

    @Test
    void unExportPuisUnImportDansUneBaseVideRendLesMemesLignes() throws Exception {
        new Word("fr", "chat", "ʃa", "m").insert(false);
        new Word("ch", "猫", "māo", "").insert(false);
        // The base assigns the ids here: 1 and 2 for the words, 1 for the link.
        new Link("frch", "chat", "猫").insert(false);
        String[] avant = contenu();
        Main.fenetre = new Fenetre();
        PanImportExport panneau = Main.fenetre.getPanImportExport();
        JLabel etat = champ(panneau, "labQuery");
        JProgressBar barre = champ(panneau, "jProgressBar1");

        lancer(panneau, "exporter");
        assertEquals("Exportation terminée !", etat.getText());
        // The tab-separated line follows Exporter's format; strip drops the final line break.
        assertEquals("1\tfrch\tchat\t猫", Files.readString(Path.of(Exporter.FICHIER_LIAISONS)).strip());

        // This second file starts empty, so the import has to rebuild all three rows with their
        // original ids.
        BaseDeDonnees.ouvrir(dossier.resolve("vide.db").toString());
        barre.setValue(0);
        lancer(panneau, "importer");
        assertEquals("Importation terminée !", etat.getText());
        assertEquals(100, barre.getValue());
        // Two words and one link were read.
        assertEquals(3, Importer.compteur);
        assertArrayEquals(avant, contenu());

        // A second import finds every id taken, so each insert is refused and the content stays
        // the same.
        lancer(panneau, "importer");
        assertArrayEquals(avant, contenu());
    }

    @Test
    void unFichierManquantTermineLImportSansRien() throws Exception {
        // Without either file both lists are empty and the total is zero, so no row is inserted,
        // yet the import still reports that it finished.
        Files.deleteIfExists(Path.of(Exporter.FICHIER_MOTS));
        Files.deleteIfExists(Path.of(Exporter.FICHIER_LIAISONS));
        Main.fenetre = new Fenetre();
        PanImportExport panneau = Main.fenetre.getPanImportExport();
        lancer(panneau, "importer");
        assertEquals("Importation terminée !", ((JLabel) champ(panneau, "labQuery")).getText());
        assertEquals(0, contenu().length);
    }

    @Test
    void uneLigneIllisibleRendLeBoutonImporter() throws Exception {
        // The blank second line splits into a single empty column, so Integer.parseInt throws
        // NumberFormatException. The panel is then expected to re-enable its import button and
        // show no completion message.
        Files.writeString(Path.of(Exporter.FICHIER_MOTS), "1\tfr\tchat\tʃa\tm\n\n");
        Main.fenetre = new Fenetre();
        PanImportExport panneau = Main.fenetre.getPanImportExport();
        lancer(panneau, "importer");
        assertTrue(((JButton) champ(panneau, "importer")).isEnabled());
        assertEquals("", ((JLabel) champ(panneau, "labQuery")).getText());
    }
}
