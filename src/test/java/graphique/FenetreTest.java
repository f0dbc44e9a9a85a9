/*
 * Checks the window: the contrast toggle by button and by typed command, saving options and
 * reading them back after a reload, and pasting from the clipboard into the word form.
 */
package graphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphique.modifications.PanAjoutMots;
import graphique.modifications.PanM;
import graphique.options.PanOptions;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import main.donnees.Donnees;
import main.donnees.Options;

import org.junit.jupiter.api.Test;

class FenetreTest extends Essais {

    @Test
    void leContrasteRecoloreChaquePanneauEtRevient() throws Exception {
        Fenetre f = new Fenetre();
        JTabbedPane onglets = champ(f, "onglets");
        // There are six tabs, and the loops below walk them by index.
        assertEquals(6, onglets.getTabCount());

        ((JButton) champ(f, "boutonContraste")).doClick();
        for (int i = 0; i < 6; i++) {
            // After one click every panel uses the background of Donnees.FORT, which is black.
            assertEquals(Color.BLACK, onglets.getComponentAt(i).getBackground(), onglets.getTitleAt(i));
        }

        PanM panM = champ(f, "panM");
        JTextField saisie = champ(panM, "saisie");
        saisie.setText("contraste");
        // The typed command switches the palette back to NORMAL. The green title (0, 102, 0) and
        // the normal backgrounds show that the panels were recolored again, which also leaves the
        // static palette at NORMAL for the other tests.
        saisie.postActionEvent();
        JLabel titre = champ((PanAjoutMots) champ(f, "panAjoutMots"), "jLabel5");
        assertEquals(new Color(0, 102, 0), titre.getForeground());
        for (int i = 0; i < 6; i++) {
            assertEquals(Donnees.NORMAL.couleurs.get("fond"), onglets.getComponentAt(i).getBackground(), onglets.getTitleAt(i));
        }
    }

    @Test
    void lesOptionsSauveesReviennentApresRedemarrage() throws Exception {
        PanOptions panneau = new PanOptions();
        ((JCheckBox) champ(panneau, "checkVerbeux")).setSelected(true);
        ((JCheckBox) champ(panneau, "checkVoice")).setSelected(false);
        ((JButton) champ(panneau, "boutonSauve")).doClick();

        // Reloading from the file before building a new panel shows that the choices came back
        // from options.properties.
        Options.charger();
        PanOptions apres = new PanOptions();
        assertTrue(((JCheckBox) champ(apres, "checkVerbeux")).isSelected());
        assertFalse(((JCheckBox) champ(apres, "checkVoice")).isSelected());
        // options.properties sits in the working directory and outlives the test, so verbose mode
        // is turned off again for the other tests.
        Options.addValue("modeverbeux", "non");
    }

    @Test
    void collerDonneLeTexteDuPressePapiers() throws Exception {
        Clipboard pressePapiers = Toolkit.getDefaultToolkit().getSystemClipboard();
        PanAjoutMots panneau = new PanAjoutMots();
        pressePapiers.setContents(new StringSelection("chat"), null);
        ((JButton) champ(panneau, "collerPhonetique")).doClick();
        // The paste button fills only the phonetic field and leaves the name empty.
        assertEquals("chat", ((JTextField) champ(panneau, "saisiePhonetique")).getText());
        assertEquals("", ((JTextField) champ(panneau, "saisieNom")).getText());

        // A clipboard that offers no flavors makes getData throw UnsupportedFlavorException, so
        // ModifPressPap yields "" and the field is emptied.
        pressePapiers.setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[0];
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return false;
            }

            public Object getTransferData(DataFlavor flavor) {
                return null;
            }
        }, null);
        ((JButton) champ(panneau, "collerPhonetique")).doClick();
        assertEquals("", ((JTextField) champ(panneau, "saisiePhonetique")).getText());
    }
}
