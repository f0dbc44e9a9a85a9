/*
 * JUnit base class that gives each test its own empty SQLite file in a temporary directory. It
 * also offers helpers to read private Swing fields and to press a button whose handler opens a
 * message dialog.
 */
package graphique;

import base.BaseDeDonnees;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base des essais : une base vide par essai, et l'accès aux composants des panneaux.
 */
abstract class Essais {

    @TempDir
    Path dossier;

    @BeforeEach
    void ouvrirUneBaseVide() {
        // ouvrir replaces the static connection, so each test starts on a fresh file with both
        // tables empty.
        BaseDeDonnees.ouvrir(dossier.resolve("essai.db").toString());
    }

    @SuppressWarnings("unchecked")
    static <T> T champ(Object objet, String nom) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        Field f = objet.getClass().getDeclaredField(nom);
        f.setAccessible(true);
        return (T) f.get(objet);
    }

    /**
     * Clique sur le bouton comme l'utilisateur, puis ferme le dialogue qu'il ouvre et rend son
     * message.
     */
    static String cliquer(AbstractButton bouton) throws Exception {
        // The click runs later on the event thread, because a modal dialog would block the caller
        // until it closed.
        SwingUtilities.invokeLater(bouton::doClick);
        // Polls up to 200 times at 50 ms, about ten seconds in all, before failing.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane message = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    // Disposing on the event thread closes the modal dialog and lets the click
                    // handler return.
                    SwingUtilities.invokeAndWait(w::dispose);
                    return message.getMessage().toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Aucun dialogue ouvert.");
    }
}
